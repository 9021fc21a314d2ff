/*
 * Wraps the views of the act_caller_locator layout in one object so callers reach each child
 * through a typed final field instead of repeated lookups. Both inflate overloads build the view
 * tree and hand its root to bind, which finds every required child by id in a fixed order, stops
 * at the first one absent, and either constructs the binding or throws an exception naming that
 * id. The root must be a SlidingUpPanelLayout, and it is held twice, as rootPanel and supLayout.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Every field is final and set once by the constructor, and the class is final, so an instance
 * never changes which views it points to.
 */
public final class ActCallerLocatorBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it, and bind passes the same object here and as supLayout.
   */
  @NonNull
  public final SlidingUpPanelLayout rootPanel;

  @NonNull
  public final View bgEt;

  @NonNull
  public final View bgTitle;

  @NonNull
  public final LinearLayout clContactContent;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final ImageView ivAddEdit;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivContactEntrance;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final ImageView ivSlider;

  @NonNull
  public final LinearLayout layoutAddEdit;

  @NonNull
  public final LinearLayout layoutBlock;

  @NonNull
  public final LinearLayout layoutCall;

  @NonNull
  public final LinearLayout layoutHasNumber1;

  @NonNull
  public final LinearLayout layoutHasNumber2;

  @NonNull
  public final RelativeLayout layoutIsdCode;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final LinearLayout layoutSMS;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same instance as
   * rootPanel and a change made through either field shows in both.
   */
  @NonNull
  public final SlidingUpPanelLayout supLayout;

  @NonNull
  public final TextView tvAddEdit;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvIsdCode;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSMS;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final AppCompatTextView tvSearchBig;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the given references without checking them; the NonNull annotations are advisory, so a
   * caller going around bind must supply every view itself. The parameter order matches the call
   * at the end of bind, which is the only caller in the shown code.
   */
  public ActCallerLocatorBinding(@NonNull SlidingUpPanelLayout rootPanel, @NonNull View bgEt,
      @NonNull View bgTitle, @NonNull LinearLayout clContactContent, @NonNull EditText etNumber,
      @NonNull ImageView ivAddEdit, @NonNull ImageView ivBack,
      @NonNull AppCompatImageView ivContactEntrance, @NonNull AppCompatImageView ivHead,
      @NonNull ImageView ivLoading, @NonNull ImageView ivRemove, @NonNull ImageView ivSlider,
      @NonNull LinearLayout layoutAddEdit, @NonNull LinearLayout layoutBlock,
      @NonNull LinearLayout layoutCall, @NonNull LinearLayout layoutHasNumber1,
      @NonNull LinearLayout layoutHasNumber2, @NonNull RelativeLayout layoutIsdCode,
      @NonNull LinearLayout layoutLoading, @NonNull LinearLayout layoutSMS,
      @NonNull ScrollView scrollView, @NonNull SlidingUpPanelLayout supLayout,
      @NonNull TextView tvAddEdit, @NonNull TextView tvBlock, @NonNull TextView tvCall,
      @NonNull TextView tvIsdCode, @NonNull TextView tvLoading, @NonNull TextView tvLoc,
      @NonNull TextView tvMobile, @NonNull TextView tvName, @NonNull TextView tvSMS,
      @NonNull TextView tvSearch, @NonNull AppCompatTextView tvSearchBig,
      @NonNull TextView tvTitle) {
    this.rootPanel = rootPanel;
    this.bgEt = bgEt;
    this.bgTitle = bgTitle;
    this.clContactContent = clContactContent;
    this.etNumber = etNumber;
    this.ivAddEdit = ivAddEdit;
    this.ivBack = ivBack;
    this.ivContactEntrance = ivContactEntrance;
    this.ivHead = ivHead;
    this.ivLoading = ivLoading;
    this.ivRemove = ivRemove;
    this.ivSlider = ivSlider;
    this.layoutAddEdit = layoutAddEdit;
    this.layoutBlock = layoutBlock;
    this.layoutCall = layoutCall;
    this.layoutHasNumber1 = layoutHasNumber1;
    this.layoutHasNumber2 = layoutHasNumber2;
    this.layoutIsdCode = layoutIsdCode;
    this.layoutLoading = layoutLoading;
    this.layoutSMS = layoutSMS;
    this.scrollView = scrollView;
    this.supLayout = supLayout;
    this.tvAddEdit = tvAddEdit;
    this.tvBlock = tvBlock;
    this.tvCall = tvCall;
    this.tvIsdCode = tvIsdCode;
    this.tvLoading = tvLoading;
    this.tvLoc = tvLoc;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvSMS = tvSMS;
    this.tvSearch = tvSearch;
    this.tvSearchBig = tvSearchBig;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the top of the bound tree, the view the ViewBinding contract exposes for showing or
   * attaching the layout.
   */
  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    return rootPanel;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is returned
   * detached.
   */
  @NonNull
  public static ActCallerLocatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is then called on it
   * directly; with a null parent only false is usable.
   */
  @NonNull
  public static ActCallerLocatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching on its own, so it returns the layout's own
    // root rather than the parent, while a given parent still supplies layout params for that
    // root.
    View root = inflater.inflate(R.layout.act_caller_locator, parent, false);
    // Adding after inflation attaches the root to the parent just as the inflater would, but keeps
    // root pointing at the layout's top view for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a child is missing the exception is thrown even though
    // the root was already added to parent.
    return bind(root);
  }

  /**
   * Finds each required child under rootView and returns a binding holding all of them; any absent
   * id aborts with NullPointerException, and a view of a different type than its field fails with
   * ClassCastException at the assignment, since findChildViewById returns whatever type the caller
   * asks for.
   */
  @NonNull
  public static ActCallerLocatorBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named.
    int id;
    // Every null check breaks out of this block and skips the return, so reaching the code after
    // the block always means a lookup failed, with id holding that lookup's id.
    missingId: {
      id = R.id.bg_et;
      // The lookup searches the children of rootView, not rootView itself, so a required id placed
      // on the root would count as missing.
      View bgEt = ViewBindings.findChildViewById(rootView, id);
      if (bgEt == null) {
        break missingId;
      }

      id = R.id.bg_title;
      View bgTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgTitle == null) {
        break missingId;
      }

      id = R.id.cl_contact_content;
      LinearLayout clContactContent = ViewBindings.findChildViewById(rootView, id);
      if (clContactContent == null) {
        break missingId;
      }

      id = R.id.etNumber;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.ivAddEdit;
      ImageView ivAddEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivAddEdit == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_contact_entrance;
      AppCompatImageView ivContactEntrance = ViewBindings.findChildViewById(rootView, id);
      if (ivContactEntrance == null) {
        break missingId;
      }

      id = R.id.ivHead;
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ivRemove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.iv_slider;
      ImageView ivSlider = ViewBindings.findChildViewById(rootView, id);
      if (ivSlider == null) {
        break missingId;
      }

      id = R.id.layoutAddEdit;
      LinearLayout layoutAddEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddEdit == null) {
        break missingId;
      }

      id = R.id.layoutBlock;
      LinearLayout layoutBlock = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlock == null) {
        break missingId;
      }

      id = R.id.layoutCall;
      LinearLayout layoutCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutCall == null) {
        break missingId;
      }

      id = R.id.layoutHasNumber1;
      LinearLayout layoutHasNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHasNumber1 == null) {
        break missingId;
      }

      id = R.id.layoutHasNumber2;
      LinearLayout layoutHasNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHasNumber2 == null) {
        break missingId;
      }

      id = R.id.layoutIsdCode;
      RelativeLayout layoutIsdCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutIsdCode == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layoutSMS;
      LinearLayout layoutSMS = ViewBindings.findChildViewById(rootView, id);
      if (layoutSMS == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast here, after the preceding lookups; if it is not a SlidingUpPanelLayout
      // this throws ClassCastException, but only when every earlier view was found, since a
      // missing one breaks out first.
      SlidingUpPanelLayout supLayout = (SlidingUpPanelLayout) rootView;

      // Lookups resume with id reassigned, so a failure from here on reports its own view and not
      // the last id checked before the cast.
      id = R.id.tvAddEdit;
      TextView tvAddEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvAddEdit == null) {
        break missingId;
      }

      id = R.id.tvBlock;
      TextView tvBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tvCall;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tvIsdCode;
      TextView tvIsdCode = ViewBindings.findChildViewById(rootView, id);
      if (tvIsdCode == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvLoc;
      TextView tvLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoc == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSMS;
      TextView tvSMS = ViewBindings.findChildViewById(rootView, id);
      if (tvSMS == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_big;
      AppCompatTextView tvSearchBig = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchBig == null) {
        break missingId;
      }

      // Last required view; once it is found no break is possible and the constructor below always
      // runs.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast a second time for rootPanel; this cannot fail because the same cast
      // already succeeded for supLayout.
      return new ActCallerLocatorBinding((SlidingUpPanelLayout) rootView, bgEt, bgTitle,
          clContactContent, etNumber, ivAddEdit, ivBack, ivContactEntrance, ivHead, ivLoading,
          ivRemove, ivSlider, layoutAddEdit, layoutBlock, layoutCall, layoutHasNumber1,
          layoutHasNumber2, layoutIsdCode, layoutLoading, layoutSMS, scrollView, supLayout,
          tvAddEdit, tvBlock, tvCall, tvIsdCode, tvLoading, tvLoc, tvMobile, tvName, tvSMS,
          tvSearch, tvSearchBig, tvTitle);
    }
    // Example: if the layout had no view with id tvLoc, the checks stop at that lookup with id set
    // to R.id.tvLoc, and getResourceName turns it into a name of the form package:id/tvLoc for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull result of bind true: callers get either
    // a fully populated binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
