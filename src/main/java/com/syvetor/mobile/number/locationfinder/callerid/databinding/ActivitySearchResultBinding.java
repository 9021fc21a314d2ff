/*
 * Binds the search result screen's layout to typed view references, so callers can reach each
 * widget without their own findViewById calls. Either inflate the layout through one of the
 * inflate overloads or pass an already inflated root to bind. bind looks up each required child by
 * id in a fixed order and stores the hits in final fields through the constructor. If any lookup
 * fails, construction stops and an exception names the first missing id. The nested ad layout is
 * bound through NativeAdBottomBinding, so that class's own checks also run during bind.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvetor.mobile.number.locationfinder.callerid.R;

/**
 * Instances are immutable holders: every field is assigned once in the constructor and is
 * annotated non-null.
 */
public final class ActivitySearchResultBinding implements ViewBinding {
  /**
   * The layout's root itself, not a child; bind supplies it by casting the view it was given, and
   * getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adView;

  @NonNull
  public final View anchor;

  @NonNull
  public final View bgAd;

  @NonNull
  public final View bgAdd;

  @NonNull
  public final View bgBlock;

  @NonNull
  public final View bgInfo;

  @NonNull
  public final View bgSms;

  @NonNull
  public final View bgTitle;

  @NonNull
  public final FrameLayout bigBanner;

  /**
   * A ConstraintLayout Group; changing its visibility applies to every view it references, so the
   * copy-related widgets are shown or hidden together through this one handle.
   */
  @NonNull
  public final Group groupCopy;

  /**
   * Same as groupCopy, but covering the info-section widgets.
   */
  @NonNull
  public final Group groupInfo;

  @NonNull
  public final View infoSurface;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBlock;

  @NonNull
  public final AppCompatImageView ivCall;

  @NonNull
  public final AppCompatImageView ivCopyArrow;

  @NonNull
  public final AppCompatImageView ivMyLocation;

  @NonNull
  public final AppCompatImageView ivNumber;

  @NonNull
  public final AppCompatImageView ivSms;

  @NonNull
  public final AppCompatImageView ivType;

  @NonNull
  public final View lineInfo;

  @NonNull
  public final Space mapBottom;

  /**
   * Unlike the other fields this is a nested binding, not a View; its own child views are reached
   * through it, and its root is the view found under the native_ad_big id.
   */
  @NonNull
  public final NativeAdBottomBinding nativeAdBig;

  @NonNull
  public final Space spaceMap;

  @NonNull
  public final AppCompatTextView tvAdd;

  @NonNull
  public final AppCompatTextView tvBlock;

  @NonNull
  public final AppCompatTextView tvCopy;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvNumber;

  @NonNull
  public final AppCompatTextView tvSms;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvType;

  /**
   * Stores the references without checking them; the non-null guarantee comes from bind, which
   * only calls this after every lookup has succeeded.
   */
  public ActivitySearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adView, @NonNull View anchor, @NonNull View bgAd,
      @NonNull View bgAdd, @NonNull View bgBlock, @NonNull View bgInfo, @NonNull View bgSms,
      @NonNull View bgTitle, @NonNull FrameLayout bigBanner, @NonNull Group groupCopy,
      @NonNull Group groupInfo, @NonNull View infoSurface, @NonNull AppCompatImageView ivAdd,
      @NonNull ImageView ivBack, @NonNull AppCompatImageView ivBlock,
      @NonNull AppCompatImageView ivCall, @NonNull AppCompatImageView ivCopyArrow,
      @NonNull AppCompatImageView ivMyLocation, @NonNull AppCompatImageView ivNumber,
      @NonNull AppCompatImageView ivSms, @NonNull AppCompatImageView ivType,
      @NonNull View lineInfo, @NonNull Space mapBottom, @NonNull NativeAdBottomBinding nativeAdBig,
      @NonNull Space spaceMap, @NonNull AppCompatTextView tvAdd, @NonNull AppCompatTextView tvBlock,
      @NonNull AppCompatTextView tvCopy, @NonNull AppCompatTextView tvLocation,
      @NonNull AppCompatTextView tvNumber, @NonNull AppCompatTextView tvSms,
      @NonNull TextView tvTitle, @NonNull AppCompatTextView tvType) {
    this.rootView = rootView;
    this.adView = adView;
    this.anchor = anchor;
    this.bgAd = bgAd;
    this.bgAdd = bgAdd;
    this.bgBlock = bgBlock;
    this.bgInfo = bgInfo;
    this.bgSms = bgSms;
    this.bgTitle = bgTitle;
    this.bigBanner = bigBanner;
    this.groupCopy = groupCopy;
    this.groupInfo = groupInfo;
    this.infoSurface = infoSurface;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivBlock = ivBlock;
    this.ivCall = ivCall;
    this.ivCopyArrow = ivCopyArrow;
    this.ivMyLocation = ivMyLocation;
    this.ivNumber = ivNumber;
    this.ivSms = ivSms;
    this.ivType = ivType;
    this.lineInfo = lineInfo;
    this.mapBottom = mapBottom;
    this.nativeAdBig = nativeAdBig;
    this.spaceMap = spaceMap;
    this.tvAdd = tvAdd;
    this.tvBlock = tvBlock;
    this.tvCopy = tvCopy;
    this.tvLocation = tvLocation;
    this.tvNumber = tvNumber;
    this.tvSms = tvSms;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout attributes
    // against, so the returned root is unattached and those attributes are not applied until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachment
    // is always done separately below, so the same code serves both attach modes.
    View root = inflater.inflate(R.layout.activity_search_result, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, which the error message below relies on.
    int id;
    // Each lookup breaks out of this labeled block on a null result, skipping the constructor call
    // and falling through to the throw after the block; the return inside the block is reached
    // only if all lookups succeed.
    missingId: {
      id = R.id.adView;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // nothing matches; the result is typed by the assignment target, so a view of another type
      // under this id causes a ClassCastException.
      ConstraintLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.anchor;
      View anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.bg_ad;
      View bgAd = ViewBindings.findChildViewById(rootView, id);
      if (bgAd == null) {
        break missingId;
      }

      id = R.id.bg_add;
      View bgAdd = ViewBindings.findChildViewById(rootView, id);
      if (bgAdd == null) {
        break missingId;
      }

      id = R.id.bg_block;
      View bgBlock = ViewBindings.findChildViewById(rootView, id);
      if (bgBlock == null) {
        break missingId;
      }

      id = R.id.bg_info;
      View bgInfo = ViewBindings.findChildViewById(rootView, id);
      if (bgInfo == null) {
        break missingId;
      }

      id = R.id.bg_sms;
      View bgSms = ViewBindings.findChildViewById(rootView, id);
      if (bgSms == null) {
        break missingId;
      }

      id = R.id.bg_title;
      View bgTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgTitle == null) {
        break missingId;
      }

      id = R.id.big_banner;
      FrameLayout bigBanner = ViewBindings.findChildViewById(rootView, id);
      if (bigBanner == null) {
        break missingId;
      }

      id = R.id.group_copy;
      Group groupCopy = ViewBindings.findChildViewById(rootView, id);
      if (groupCopy == null) {
        break missingId;
      }

      id = R.id.group_info;
      Group groupInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupInfo == null) {
        break missingId;
      }

      id = R.id.info_surface;
      View infoSurface = ViewBindings.findChildViewById(rootView, id);
      if (infoSurface == null) {
        break missingId;
      }

      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_block;
      AppCompatImageView ivBlock = ViewBindings.findChildViewById(rootView, id);
      if (ivBlock == null) {
        break missingId;
      }

      id = R.id.iv_call;
      AppCompatImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_copy_arrow;
      AppCompatImageView ivCopyArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyArrow == null) {
        break missingId;
      }

      id = R.id.iv_my_location;
      AppCompatImageView ivMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivMyLocation == null) {
        break missingId;
      }

      id = R.id.iv_number;
      AppCompatImageView ivNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivNumber == null) {
        break missingId;
      }

      id = R.id.iv_sms;
      AppCompatImageView ivSms = ViewBindings.findChildViewById(rootView, id);
      if (ivSms == null) {
        break missingId;
      }

      id = R.id.iv_type;
      AppCompatImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.line_info;
      View lineInfo = ViewBindings.findChildViewById(rootView, id);
      if (lineInfo == null) {
        break missingId;
      }

      id = R.id.map_bottom;
      Space mapBottom = ViewBindings.findChildViewById(rootView, id);
      if (mapBottom == null) {
        break missingId;
      }

      id = R.id.native_ad_big;
      // Found as a plain View because only its id is checked here; its contents are resolved by
      // the nested bind on the next line.
      View nativeAdBig = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdBig == null) {
        break missingId;
      }
      // The nested bind performs its own required-id checks, so a layout missing one of the ad's
      // inner views fails here even though this view was found.
      NativeAdBottomBinding binding_nativeAdBig = NativeAdBottomBinding.bind(nativeAdBig);

      id = R.id.space_map;
      Space spaceMap = ViewBindings.findChildViewById(rootView, id);
      if (spaceMap == null) {
        break missingId;
      }

      id = R.id.tv_add;
      AppCompatTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_block;
      AppCompatTextView tvBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      AppCompatTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_number;
      AppCompatTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_sms;
      AppCompatTextView tvSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSms == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the root passed to bind to be
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new ActivitySearchResultBinding((ConstraintLayout) rootView, adView, anchor, bgAd,
          bgAdd, bgBlock, bgInfo, bgSms, bgTitle, bigBanner, groupCopy, groupInfo, infoSurface,
          ivAdd, ivBack, ivBlock, ivCall, ivCopyArrow, ivMyLocation, ivNumber, ivSms, ivType,
          lineInfo, mapBottom, binding_nativeAdBig, spaceMap, tvAdd, tvBlock, tvCopy, tvLocation,
          tvNumber, tvSms, tvTitle, tvType);
    }
    // Converts the numeric id of the failed lookup into its resource name, in the form
    // package:id/name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // bind therefore never returns null: a missing view always ends in this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
