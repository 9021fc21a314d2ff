/*
 * Holds typed references to the views of the contact detail layout, so callers can reach them
 * without repeated id lookups. Both inflate methods build R.layout.activity_contact_detail and
 * pass its root to bind. bind finds each required child by id in a fixed order, wraps the view
 * found under R.id.native_ad in its own nested binding, and hands everything to the constructor.
 * The first absent id ends the search with an exception that names that id, so an instance exists
 * only when all 31 children were found. getRoot returns the ScrollView that the layout is rooted
 * at.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.view.AutoShrinkTV2;
import com.syvetor.mobile.number.locationfinder.callerid.view.CustomLinear;

/**
 * Every field is final and is set once by the constructor, so the set of referenced views cannot
 * change after bind returns, even though the views themselves stay mutable.
 */
public final class ActivityContactDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to ScrollView, so the layout must
   * be rooted at one.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final CustomLinear banner;

  @NonNull
  public final View bgBlock;

  @NonNull
  public final View bgCall;

  @NonNull
  public final View bgEdit;

  @NonNull
  public final View bgInfo;

  @NonNull
  public final View bgSms;

  @NonNull
  public final ConstraintLayout clCallLog;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBlock;

  @NonNull
  public final AppCompatImageView ivBlur;

  @NonNull
  public final AppCompatImageView ivCall;

  @NonNull
  public final AppCompatImageView ivCamera;

  @NonNull
  public final AppCompatImageView ivCarrier;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final AppCompatImageView ivSave;

  @NonNull
  public final AppCompatImageView ivSms;

  /**
   * This is not a view but the binding for the included ad layout, built by
   * EmbeddedNativeAdBinding.bind from the view found under R.id.native_ad; that layout's own views
   * are reached through it.
   */
  @NonNull
  public final EmbeddedNativeAdBinding nativeAd;

  @NonNull
  public final RecyclerView rvCallLog;

  @NonNull
  public final View space;

  @NonNull
  public final AppCompatTextView tvAcronym;

  @NonNull
  public final AppCompatTextView tvBlock;

  @NonNull
  public final AppCompatTextView tvCall;

  @NonNull
  public final AppCompatTextView tvCallHistory;

  @NonNull
  public final AppCompatTextView tvCarrier;

  /**
   * Declared as AutoShrinkTV2 rather than a platform text view, so the lookup of R.id.tv_edit in
   * bind requires a view of that class.
   */
  @NonNull
  public final AutoShrinkTV2 tvEdit;

  @NonNull
  public final AppCompatTextView tvFind;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNumber;

  @NonNull
  public final AppCompatTextView tvSms;

  /**
   * Stores references only and checks nothing; the annotations are not enforced at run time, so
   * any caller other than bind must supply non-null views itself.
   */
  public ActivityContactDetailBinding(@NonNull ScrollView rootView, @NonNull CustomLinear banner,
      @NonNull View bgBlock, @NonNull View bgCall, @NonNull View bgEdit, @NonNull View bgInfo,
      @NonNull View bgSms, @NonNull ConstraintLayout clCallLog, @NonNull AppCompatImageView ivAvatar,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivBlock,
      @NonNull AppCompatImageView ivBlur, @NonNull AppCompatImageView ivCall,
      @NonNull AppCompatImageView ivCamera, @NonNull AppCompatImageView ivCarrier,
      @NonNull AppCompatImageView ivEdit, @NonNull AppCompatImageView ivLocation,
      @NonNull AppCompatImageView ivSave, @NonNull AppCompatImageView ivSms,
      @NonNull EmbeddedNativeAdBinding nativeAd, @NonNull RecyclerView rvCallLog,
      @NonNull View space, @NonNull AppCompatTextView tvAcronym, @NonNull AppCompatTextView tvBlock,
      @NonNull AppCompatTextView tvCall, @NonNull AppCompatTextView tvCallHistory,
      @NonNull AppCompatTextView tvCarrier, @NonNull AutoShrinkTV2 tvEdit,
      @NonNull AppCompatTextView tvFind, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvNumber, @NonNull AppCompatTextView tvSms) {
    this.rootView = rootView;
    this.banner = banner;
    this.bgBlock = bgBlock;
    this.bgCall = bgCall;
    this.bgEdit = bgEdit;
    this.bgInfo = bgInfo;
    this.bgSms = bgSms;
    this.clCallLog = clCallLog;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivBlock = ivBlock;
    this.ivBlur = ivBlur;
    this.ivCall = ivCall;
    this.ivCamera = ivCamera;
    this.ivCarrier = ivCarrier;
    this.ivEdit = ivEdit;
    this.ivLocation = ivLocation;
    this.ivSave = ivSave;
    this.ivSms = ivSms;
    this.nativeAd = nativeAd;
    this.rvCallLog = rvCallLog;
    this.space = space;
    this.tvAcronym = tvAcronym;
    this.tvBlock = tvBlock;
    this.tvCall = tvCall;
    this.tvCallHistory = tvCallHistory;
    this.tvCarrier = tvCarrier;
    this.tvEdit = tvEdit;
    this.tvFind = tvFind;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvSms = tvSms;
  }

  /**
   * Overrides the interface method with the narrower ScrollView return type, so callers get the
   * root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container; use the three-argument
   * form when the parent is known.
   */
  @NonNull
  public static ActivityContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params come from it. Attaching is done
    // separately because inflating with attach set to true would return the parent instead of the
    // new root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_contact_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so after any break it still holds the view that was not found.
    // The return inside this block is the only way out that does not throw.
    missingId: {
      id = R.id.banner;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view that has this id but a different class throws ClassCastException here rather than
      // being reported as missing.
      CustomLinear banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Lookups stop at the first failure. If banner is present but bg_block is absent, the break
      // leaves id equal to R.id.bg_block and none of the later ids are checked.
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

      id = R.id.bg_edit;
      View bgEdit = ViewBindings.findChildViewById(rootView, id);
      if (bgEdit == null) {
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

      id = R.id.cl_call_log;
      ConstraintLayout clCallLog = ViewBindings.findChildViewById(rootView, id);
      if (clCallLog == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_block;
      AppCompatImageView ivBlock = ViewBindings.findChildViewById(rootView, id);
      if (ivBlock == null) {
        break missingId;
      }

      id = R.id.iv_blur;
      AppCompatImageView ivBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivBlur == null) {
        break missingId;
      }

      id = R.id.iv_call;
      AppCompatImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      AppCompatImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_carrier;
      AppCompatImageView ivCarrier = ViewBindings.findChildViewById(rootView, id);
      if (ivCarrier == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_location;
      AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_save;
      AppCompatImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.iv_sms;
      AppCompatImageView ivSms = ViewBindings.findChildViewById(rootView, id);
      if (ivSms == null) {
        break missingId;
      }

      id = R.id.native_ad;
      View nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }
      // The nested bind runs immediately, before rv_call_log is looked up, so any failure it
      // raises surfaces ahead of the remaining checks.
      EmbeddedNativeAdBinding binding_nativeAd = EmbeddedNativeAdBinding.bind(nativeAd);

      id = R.id.rv_call_log;
      RecyclerView rvCallLog = ViewBindings.findChildViewById(rootView, id);
      if (rvCallLog == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_acronym;
      AppCompatTextView tvAcronym = ViewBindings.findChildViewById(rootView, id);
      if (tvAcronym == null) {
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

      id = R.id.tv_call_history;
      AppCompatTextView tvCallHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvCallHistory == null) {
        break missingId;
      }

      id = R.id.tv_carrier;
      AppCompatTextView tvCarrier = ViewBindings.findChildViewById(rootView, id);
      if (tvCarrier == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      AutoShrinkTV2 tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_find;
      AppCompatTextView tvFind = ViewBindings.findChildViewById(rootView, id);
      if (tvFind == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      // Reached only after every lookup succeeds; the cast throws ClassCastException if the view
      // passed in is not a ScrollView.
      return new ActivityContactDetailBinding((ScrollView) rootView, banner, bgBlock, bgCall,
          bgEdit, bgInfo, bgSms, clCallLog, ivAvatar, ivBack, ivBlock, ivBlur, ivCall, ivCamera,
          ivCarrier, ivEdit, ivLocation, ivSave, ivSms, binding_nativeAd, rvCallLog, space,
          tvAcronym, tvBlock, tvCall, tvCallHistory, tvCarrier, tvEdit, tvFind, tvName, tvNumber,
          tvSms);
    }
    // getResourceName turns the numeric id into its full resource name; in the bg_block case
    // above, the message ends in id/bg_block rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so callers
    // that want to handle a missing layout view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
