/*
 * Wraps the act_contact_location layout in an object with one typed field per required child view,
 * so callers reach views without repeated id lookups. Both inflate overloads inflate the layout
 * without attaching it, optionally add it to a parent, and then hand the root to bind. bind looks
 * up each child by id in a fixed order and builds the object through the constructor. The
 * native_ad subtree is wrapped again by NativeAdBigRectBinding.bind. If any required view is
 * absent, bind throws a NullPointerException naming the first missing id rather than returning a
 * partial object.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
 * Instances do nothing beyond exposing views and getRoot, and all construction logic is in the
 * static factories; every field is final and is assigned once.
 */
public final class ActContactLocationBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to ConstraintLayout, so the layout's
   * top-level element must be one or that cast throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout banner;

  @NonNull
  public final View bgTitle;

  /**
   * A ConstraintLayout Group, so changing its visibility changes every view it references together
   * rather than a single child.
   */
  @NonNull
  public final Group groupCopy;

  @NonNull
  public final View infoSurface;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivContact;

  @NonNull
  public final AppCompatImageView ivCopyArrow;

  @NonNull
  public final AppCompatImageView ivNumber;

  @NonNull
  public final AppCompatImageView ivType;

  @NonNull
  public final LottieAnimationView lavGuide;

  /**
   * Holds a nested binding rather than a raw view: bind finds the native_ad view and passes it to
   * NativeAdBigRectBinding.bind, so the ad's children are reached through this object.
   */
  @NonNull
  public final NativeAdBigRectBinding nativeAd;

  @NonNull
  public final AppCompatTextView tvCopy;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvNumber;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvType;

  /**
   * Stores each reference as given without checking it; only bind verifies that every view exists,
   * so calling this directly skips that check.
   */
  public ActContactLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout banner, @NonNull View bgTitle, @NonNull Group groupCopy,
      @NonNull View infoSurface, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivContact, @NonNull AppCompatImageView ivCopyArrow,
      @NonNull AppCompatImageView ivNumber, @NonNull AppCompatImageView ivType,
      @NonNull LottieAnimationView lavGuide, @NonNull NativeAdBigRectBinding nativeAd,
      @NonNull AppCompatTextView tvCopy, @NonNull AppCompatTextView tvLocation,
      @NonNull AppCompatTextView tvNumber, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvType) {
    this.rootView = rootView;
    this.banner = banner;
    this.bgTitle = bgTitle;
    this.groupCopy = groupCopy;
    this.infoSurface = infoSurface;
    this.ivBack = ivBack;
    this.ivContact = ivContact;
    this.ivCopyArrow = ivCopyArrow;
    this.ivNumber = ivNumber;
    this.ivType = ivType;
    this.lavGuide = lavGuide;
    this.nativeAd = nativeAd;
    this.tvCopy = tvCopy;
    this.tvLocation = tvLocation;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  /**
   * Satisfies ViewBinding by returning the same ConstraintLayout that bind was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root's layout_ attributes are not resolved against any container, and
   * nothing is attached.
   */
  @NonNull
  public static ActContactLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActContactLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent; the parent, if any, still supplies LayoutParams.
    View root = inflater.inflate(R.layout.act_contact_location, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActContactLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step sets id before searching, so after a break id holds exactly the failed lookup; if
    // banner is found but bg_title is not, the exception names bg_title and later views are never
    // searched.
    missingId: {
      id = R.id.banner;
      // ViewBindings.findChildViewById searches beneath rootView for the id and returns null when
      // there is no match, which is what the null checks below rely on.
      LinearLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bg_title;
      View bgTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgTitle == null) {
        break missingId;
      }

      id = R.id.group_copy;
      Group groupCopy = ViewBindings.findChildViewById(rootView, id);
      if (groupCopy == null) {
        break missingId;
      }

      id = R.id.info_surface;
      View infoSurface = ViewBindings.findChildViewById(rootView, id);
      if (infoSurface == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_contact;
      AppCompatImageView ivContact = ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.iv_copy_arrow;
      AppCompatImageView ivCopyArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyArrow == null) {
        break missingId;
      }

      id = R.id.iv_number;
      AppCompatImageView ivNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivNumber == null) {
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

      id = R.id.native_ad;
      View nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }
      // The nested binding is built as soon as native_ad is found, before the later lookups, so it
      // exists even if a later view turns out to be missing and bind then throws.
      NativeAdBigRectBinding binding_nativeAd = NativeAdBigRectBinding.bind(nativeAd);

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

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The argument order has to match the constructor's parameters exactly, since many of them
      // share a type and a swapped pair would still compile.
      return new ActContactLocationBinding((ConstraintLayout) rootView, banner, bgTitle, groupCopy,
          infoSurface, ivBack, ivContact, ivCopyArrow, ivNumber, ivType, lavGuide,
          binding_nativeAd, tvCopy, tvLocation, tvNumber, tvTitle, tvType);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message ends in
    // something like id/tv_type instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
