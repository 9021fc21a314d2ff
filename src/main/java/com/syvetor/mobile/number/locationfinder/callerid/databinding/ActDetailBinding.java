/*
 * Wraps the act_detail layout in an object with a typed field for each required child view,
 * covering action rows, info rows, spacing views, an ad container and a nested bottom ad binding.
 * Both inflate overloads inflate the layout unattached, optionally add it to a parent, and then
 * delegate to bind. bind resolves every id in a fixed sequence and passes the results to the
 * constructor in matching order. The native_ad_big subtree is wrapped again through
 * NativeAdBottomBinding.bind. If any required view is absent, bind throws a NullPointerException
 * carrying that view's resource name, so a binding is only ever returned complete.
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

import com.airbnb.lottie.LottieAnimationView;
import com.syvetor.mobile.number.locationfinder.callerid.R;

/**
 * All fields are final and assigned once in the constructor; apart from getRoot, behaviour is in
 * the static factories, which are the intended way to obtain an instance.
 */
public final class ActDetailBinding implements ViewBinding {
  /**
   * bind casts the incoming root to ConstraintLayout, so the act_detail layout must have one as
   * its top-level element, or construction fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout rather than a plain View, so bind's lookup must find a
   * ConstraintLayout at that id for the assignment to hold.
   */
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
  public final View bgCall;

  @NonNull
  public final View bgInfo;

  @NonNull
  public final View bgSms;

  @NonNull
  public final View bgTitle;

  /**
   * Declared as a FrameLayout, so callers can add child views into it directly through the
   * ViewGroup API.
   */
  @NonNull
  public final FrameLayout bigBanner;

  /**
   * Like groupInfo below, a ConstraintLayout Group: setting its visibility applies to every view
   * it references at once, so toggling one group shows or hides a whole block.
   */
  @NonNull
  public final Group groupCopy;

  @NonNull
  public final Group groupInfo;

  @NonNull
  public final View infoSurface;

  @NonNull
  public final AppCompatImageView ivAdd;

  /**
   * Unlike the other icons, this is declared as a plain ImageView, so code that needs
   * AppCompatImageView-specific methods cannot use this field without a cast.
   */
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
  public final LottieAnimationView lavGuide;

  @NonNull
  public final View lineInfo;

  /**
   * A Space view takes up layout room but draws nothing; spaceMap has the same type and is bound
   * the same way.
   */
  @NonNull
  public final Space mapBottom;

  /**
   * A nested binding for the native_ad_big subtree, built in bind by NativeAdBottomBinding.bind,
   * so the ad's child views are reached through this object.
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
  public final AppCompatTextView tvCall;

  @NonNull
  public final AppCompatTextView tvCopy;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvNumber;

  @NonNull
  public final AppCompatTextView tvSms;

  /**
   * Declared as a plain TextView, unlike the AppCompatTextView fields around it; bind's typed
   * lookup assigns it to that type.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvType;

  /**
   * Takes every reference in the same order bind supplies them and performs no null or type checks
   * itself; only bind checks that each view is present.
   */
  public ActDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout adView,
      @NonNull View anchor, @NonNull View bgAd, @NonNull View bgAdd, @NonNull View bgBlock,
      @NonNull View bgCall, @NonNull View bgInfo, @NonNull View bgSms, @NonNull View bgTitle,
      @NonNull FrameLayout bigBanner, @NonNull Group groupCopy, @NonNull Group groupInfo,
      @NonNull View infoSurface, @NonNull AppCompatImageView ivAdd, @NonNull ImageView ivBack,
      @NonNull AppCompatImageView ivBlock, @NonNull AppCompatImageView ivCall,
      @NonNull AppCompatImageView ivCopyArrow, @NonNull AppCompatImageView ivMyLocation,
      @NonNull AppCompatImageView ivNumber, @NonNull AppCompatImageView ivSms,
      @NonNull AppCompatImageView ivType, @NonNull LottieAnimationView lavGuide,
      @NonNull View lineInfo, @NonNull Space mapBottom, @NonNull NativeAdBottomBinding nativeAdBig,
      @NonNull Space spaceMap, @NonNull AppCompatTextView tvAdd, @NonNull AppCompatTextView tvBlock,
      @NonNull AppCompatTextView tvCall, @NonNull AppCompatTextView tvCopy,
      @NonNull AppCompatTextView tvLocation, @NonNull AppCompatTextView tvNumber,
      @NonNull AppCompatTextView tvSms, @NonNull TextView tvTitle, @NonNull AppCompatTextView tvType) {
    this.rootView = rootView;
    this.adView = adView;
    this.anchor = anchor;
    this.bgAd = bgAd;
    this.bgAdd = bgAdd;
    this.bgBlock = bgBlock;
    this.bgCall = bgCall;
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
    this.lavGuide = lavGuide;
    this.lineInfo = lineInfo;
    this.mapBottom = mapBottom;
    this.nativeAdBig = nativeAdBig;
    this.spaceMap = spaceMap;
    this.tvAdd = tvAdd;
    this.tvBlock = tvBlock;
    this.tvCall = tvCall;
    this.tvCopy = tvCopy;
    this.tvLocation = tvLocation;
    this.tvNumber = tvNumber;
    this.tvSms = tvSms;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  /**
   * Returns the ConstraintLayout that bind received, satisfying the ViewBinding contract.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ parameters are not resolved against any
   * container, and the result stays unattached.
   */
  @NonNull
  public static ActDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the act_detail root itself, which bind
    // needs, rather than the parent; the parent only contributes LayoutParams.
    View root = inflater.inflate(R.layout.act_detail, parent, false);
    // When attachToParent is true the parent must not be null, since addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is set before every lookup, so a break leaves it on the failed view; if adView and anchor
    // exist but bg_ad does not, the exception names bg_ad and the remaining views are never looked
    // up.
    missingId: {
      id = R.id.adView;
      // findChildViewById searches beneath rootView and yields null when the id is absent; its
      // generic return is assigned to the declared field type.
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

      id = R.id.bg_call;
      View bgCall = ViewBindings.findChildViewById(rootView, id);
      if (bgCall == null) {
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
      // ivBack is looked up as a plain ImageView, matching its field type.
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

      id = R.id.lav_guide;
      LottieAnimationView lavGuide = ViewBindings.findChildViewById(rootView, id);
      if (lavGuide == null) {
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
      View nativeAdBig = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdBig == null) {
        break missingId;
      }
      // The raw native_ad_big view is turned into its nested binding right away, before the
      // remaining lookups, so that object is built even when a later view is missing and bind
      // throws.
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

      id = R.id.tv_call;
      AppCompatTextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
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

      // Reached only when every lookup succeeded; the argument list must follow the constructor's
      // parameter order, because many parameters are plain View or AppCompatTextView and a swapped
      // pair would compile but wire the wrong views.
      return new ActDetailBinding((ConstraintLayout) rootView, adView, anchor, bgAd, bgAdd,
          bgBlock, bgCall, bgInfo, bgSms, bgTitle, bigBanner, groupCopy, groupInfo, infoSurface,
          ivAdd, ivBack, ivBlock, ivCall, ivCopyArrow, ivMyLocation, ivNumber, ivSms, ivType,
          lavGuide, lineInfo, mapBottom, binding_nativeAdBig, spaceMap, tvAdd, tvBlock, tvCall,
          tvCopy, tvLocation, tvNumber, tvSms, tvTitle, tvType);
    }
    // getResourceName converts the numeric id into package:type/entry form, so the thrown message
    // names the view, for example ending in id/tv_sms, rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
