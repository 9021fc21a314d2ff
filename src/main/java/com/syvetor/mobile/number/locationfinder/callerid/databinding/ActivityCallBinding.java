/*
 * Binds the activity_call layout to typed fields. inflate builds the view tree and passes its root
 * to bind. bind looks up thirty-four required views in a fixed order and stores them, with the
 * root, in one object whose fields never change. The native_ad entry is not kept as a plain view:
 * bind wraps it in its own NativeAdBottomBinding, and the fields of that nested layout are reached
 * through it. The first missing view stops the lookups and makes bind throw, so every instance has
 * all fields non-null.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.view.CustomLinear;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityCallBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a root of another type throws ClassCastException
   * instead of the missing-view message.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View adDivider;

  @NonNull
  public final CustomLinear banner;

  /**
   * A Barrier is a ConstraintLayout helper that positions itself from the views it references. It
   * is still a View with an ID, so bind finds it like any other child.
   */
  @NonNull
  public final Barrier barrierAd;

  @NonNull
  public final View bgDialpad;

  @NonNull
  public final View bgDialpadClose;

  @NonNull
  public final View bgDialpadMask;

  @NonNull
  public final View bgSearchMask;

  /**
   * Lookups search the whole subtree under the root. A view nested inside containers like these is
   * therefore bound the same way as a direct child.
   */
  @NonNull
  public final ConstraintLayout clDialpad;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final View fgDialpad;

  /**
   * A ConstraintLayout Group applies visibility to the views it references as a set. The three
   * Group fields hold the helpers themselves, not the views they reference.
   */
  @NonNull
  public final Group groupContact;

  @NonNull
  public final Group groupDialpad;

  @NonNull
  public final Group groupSearch;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final AppCompatImageView ivCreateContact;

  @NonNull
  public final AppCompatImageView ivDialpad;

  @NonNull
  public final AppCompatImageView ivDialpadCall;

  @NonNull
  public final AppCompatImageView ivDialpadClose;

  @NonNull
  public final AppCompatImageView ivDialpadDelete;

  @NonNull
  public final AppCompatImageView ivEditContact;

  @NonNull
  public final AppCompatImageView ivMain;

  @NonNull
  public final AppCompatImageView ivTheme;

  @NonNull
  public final View line;

  /**
   * Holds the binding of the nested layout rather than a View. bind builds it from the view found
   * under the ID native_ad.
   */
  @NonNull
  public final NativeAdBottomBinding nativeAd;

  @NonNull
  public final RecyclerView rvDialpad;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final View touchCreateContact;

  @NonNull
  public final View touchEditContact;

  @NonNull
  public final AppCompatTextView tvCreateContact;

  @NonNull
  public final AppCompatTextView tvCreateShortcut;

  @NonNull
  public final AppCompatTextView tvEditContact;

  @NonNull
  public final AppCompatTextView tvSearchContent;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters are stored without checks, in the same order bind passes its arguments. Several
   * parameters share a type, such as the eight AppCompatImageView ones. Swapping two of those in a
   * call would still compile but would bind the wrong views, so changes here must keep the order
   * aligned with bind.
   */
  public ActivityCallBinding(@NonNull ConstraintLayout rootView, @NonNull View adDivider,
      @NonNull CustomLinear banner, @NonNull Barrier barrierAd, @NonNull View bgDialpad,
      @NonNull View bgDialpadClose, @NonNull View bgDialpadMask, @NonNull View bgSearchMask,
      @NonNull ConstraintLayout clDialpad, @NonNull ConstraintLayout clSearch,
      @NonNull View fgDialpad, @NonNull Group groupContact, @NonNull Group groupDialpad,
      @NonNull Group groupSearch, @NonNull MagicIndicator indicator,
      @NonNull AppCompatImageView ivCreateContact, @NonNull AppCompatImageView ivDialpad,
      @NonNull AppCompatImageView ivDialpadCall, @NonNull AppCompatImageView ivDialpadClose,
      @NonNull AppCompatImageView ivDialpadDelete, @NonNull AppCompatImageView ivEditContact,
      @NonNull AppCompatImageView ivMain, @NonNull AppCompatImageView ivTheme, @NonNull View line,
      @NonNull NativeAdBottomBinding nativeAd, @NonNull RecyclerView rvDialpad,
      @NonNull RecyclerView rvSearch, @NonNull HorizontalScrollView scrollView,
      @NonNull View touchCreateContact, @NonNull View touchEditContact,
      @NonNull AppCompatTextView tvCreateContact, @NonNull AppCompatTextView tvCreateShortcut,
      @NonNull AppCompatTextView tvEditContact, @NonNull AppCompatTextView tvSearchContent,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.adDivider = adDivider;
    this.banner = banner;
    this.barrierAd = barrierAd;
    this.bgDialpad = bgDialpad;
    this.bgDialpadClose = bgDialpadClose;
    this.bgDialpadMask = bgDialpadMask;
    this.bgSearchMask = bgSearchMask;
    this.clDialpad = clDialpad;
    this.clSearch = clSearch;
    this.fgDialpad = fgDialpad;
    this.groupContact = groupContact;
    this.groupDialpad = groupDialpad;
    this.groupSearch = groupSearch;
    this.indicator = indicator;
    this.ivCreateContact = ivCreateContact;
    this.ivDialpad = ivDialpad;
    this.ivDialpadCall = ivDialpadCall;
    this.ivDialpadClose = ivDialpadClose;
    this.ivDialpadDelete = ivDialpadDelete;
    this.ivEditContact = ivEditContact;
    this.ivMain = ivMain;
    this.ivTheme = ivTheme;
    this.line = line;
    this.nativeAd = nativeAd;
    this.rvDialpad = rvDialpad;
    this.rvSearch = rvSearch;
    this.scrollView = scrollView;
    this.touchCreateContact = touchCreateContact;
    this.touchEditContact = touchEditContact;
    this.tvCreateContact = tvCreateContact;
    this.tvCreateShortcut = tvCreateShortcut;
    this.tvEditContact = tvEditContact;
    this.tvSearchContent = tvSearchContent;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the call returns the layout's own root, which bind
    // needs, rather than the parent. The parent, if any, still supplies layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_call, parent, false);
    // Passing true with a null parent throws NullPointerException when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallBinding bind(@NonNull View rootView) {
    // id is updated before each lookup. When a lookup fails and the block is left, id still names
    // the failed view for the message at the end.
    int id;
    missingId: {
      // Lookups run in the order below, and only the first missing view is reported. If both line
      // and view_pager are absent, for example, the message names line and view_pager is never
      // searched.
      id = R.id.ad_divider;
      View adDivider = ViewBindings.findChildViewById(rootView, id);
      if (adDivider == null) {
        break missingId;
      }

      id = R.id.banner;
      // CustomLinear is bound by type like the other views. If the view with this ID has a
      // different class, the assignment fails at runtime, whereas a missing view gives null.
      CustomLinear banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.barrier_ad;
      Barrier barrierAd = ViewBindings.findChildViewById(rootView, id);
      if (barrierAd == null) {
        break missingId;
      }

      id = R.id.bg_dialpad;
      View bgDialpad = ViewBindings.findChildViewById(rootView, id);
      if (bgDialpad == null) {
        break missingId;
      }

      id = R.id.bg_dialpad_close;
      View bgDialpadClose = ViewBindings.findChildViewById(rootView, id);
      if (bgDialpadClose == null) {
        break missingId;
      }

      id = R.id.bg_dialpad_mask;
      View bgDialpadMask = ViewBindings.findChildViewById(rootView, id);
      if (bgDialpadMask == null) {
        break missingId;
      }

      id = R.id.bg_search_mask;
      View bgSearchMask = ViewBindings.findChildViewById(rootView, id);
      if (bgSearchMask == null) {
        break missingId;
      }

      id = R.id.cl_dialpad;
      ConstraintLayout clDialpad = ViewBindings.findChildViewById(rootView, id);
      if (clDialpad == null) {
        break missingId;
      }

      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.fg_dialpad;
      View fgDialpad = ViewBindings.findChildViewById(rootView, id);
      if (fgDialpad == null) {
        break missingId;
      }

      id = R.id.group_contact;
      // Group helpers have IDs in the layout like ordinary views, so they are found and
      // null-checked the same way.
      Group groupContact = ViewBindings.findChildViewById(rootView, id);
      if (groupContact == null) {
        break missingId;
      }

      id = R.id.group_dialpad;
      Group groupDialpad = ViewBindings.findChildViewById(rootView, id);
      if (groupDialpad == null) {
        break missingId;
      }

      id = R.id.group_search;
      Group groupSearch = ViewBindings.findChildViewById(rootView, id);
      if (groupSearch == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_create_contact;
      AppCompatImageView ivCreateContact = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateContact == null) {
        break missingId;
      }

      id = R.id.iv_dialpad;
      AppCompatImageView ivDialpad = ViewBindings.findChildViewById(rootView, id);
      if (ivDialpad == null) {
        break missingId;
      }

      id = R.id.iv_dialpad_call;
      AppCompatImageView ivDialpadCall = ViewBindings.findChildViewById(rootView, id);
      if (ivDialpadCall == null) {
        break missingId;
      }

      id = R.id.iv_dialpad_close;
      AppCompatImageView ivDialpadClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialpadClose == null) {
        break missingId;
      }

      id = R.id.iv_dialpad_delete;
      AppCompatImageView ivDialpadDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDialpadDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit_contact;
      AppCompatImageView ivEditContact = ViewBindings.findChildViewById(rootView, id);
      if (ivEditContact == null) {
        break missingId;
      }

      id = R.id.iv_main;
      AppCompatImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.iv_theme;
      AppCompatImageView ivTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.native_ad;
      // The included layout's root is first found as a plain View. That way its absence is
      // reported through the same missing-ID message as every other view.
      View nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }
      // This runs outside the null-check pattern. Any exception thrown inside
      // NativeAdBottomBinding.bind leaves this method directly instead of reaching the message at
      // the end, and the remaining lookups never run.
      NativeAdBottomBinding binding_nativeAd = NativeAdBottomBinding.bind(nativeAd);

      id = R.id.rv_dialpad;
      RecyclerView rvDialpad = ViewBindings.findChildViewById(rootView, id);
      if (rvDialpad == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.touch_create_contact;
      View touchCreateContact = ViewBindings.findChildViewById(rootView, id);
      if (touchCreateContact == null) {
        break missingId;
      }

      id = R.id.touch_edit_contact;
      View touchEditContact = ViewBindings.findChildViewById(rootView, id);
      if (touchEditContact == null) {
        break missingId;
      }

      id = R.id.tv_create_contact;
      AppCompatTextView tvCreateContact = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateContact == null) {
        break missingId;
      }

      id = R.id.tv_create_shortcut;
      AppCompatTextView tvCreateShortcut = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateShortcut == null) {
        break missingId;
      }

      id = R.id.tv_edit_contact;
      AppCompatTextView tvEditContact = ViewBindings.findChildViewById(rootView, id);
      if (tvEditContact == null) {
        break missingId;
      }

      id = R.id.tv_search_content;
      AppCompatTextView tvSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchContent == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups returned non-null. binding_nativeAd is passed in
      // place of the raw view, matching the constructor's NativeAdBottomBinding parameter.
      return new ActivityCallBinding((ConstraintLayout) rootView, adDivider, banner, barrierAd,
          bgDialpad, bgDialpadClose, bgDialpadMask, bgSearchMask, clDialpad, clSearch, fgDialpad,
          groupContact, groupDialpad, groupSearch, indicator, ivCreateContact, ivDialpad,
          ivDialpadCall, ivDialpadClose, ivDialpadDelete, ivEditContact, ivMain, ivTheme, line,
          binding_nativeAd, rvDialpad, rvSearch, scrollView, touchCreateContact, touchEditContact,
          tvCreateContact, tvCreateShortcut, tvEditContact, tvSearchContent, viewPager);
    }
    // Resolves the last ID tried into its resource name. For example, if rv_search is absent, id
    // still holds R.id.rv_search and the message ends with :id/rv_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
