/*
 * Holds typed references to each view with an ID that the sign-in screen layout must contain: a
 * name field, character count texts, a start button, and ad areas. inflate inflates the layout and
 * hands its root to bind. bind checks every required ID in order, then builds the binding through
 * the constructor or throws, naming the first missing ID.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.view.CustomLinear;

/**
 * Every field is final and assigned once in the constructor, so the binding is fixed after bind
 * returns.
 */
public final class ActivitySignInBinding implements ViewBinding {
  /**
   * bind casts its argument to this type, so a root that is not a ConstraintLayout throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View adDivider;

  @NonNull
  public final CustomLinear banner;

  @NonNull
  public final Barrier barrierAd;

  @NonNull
  public final View bgEdit;

  @NonNull
  public final AppCompatTextView btnStartSignFl;

  @NonNull
  public final AppCompatEditText etNameSignIn;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivTop;

  /**
   * This is a nested binding for the included ad layout, created in bind from the view found under
   * native_ad.
   */
  @NonNull
  public final NativeAdBottomBinding nativeAd;

  /**
   * Typed as plain TextView, so the view under this ID only has to be a TextView or a subclass of
   * it.
   */
  @NonNull
  public final TextView tvCharCountSignFl;

  @NonNull
  public final TextView tvCharNumMaxSignFl;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Copies the references without checking them. The parameters follow the order bind uses.
   */
  public ActivitySignInBinding(@NonNull ConstraintLayout rootView, @NonNull View adDivider,
      @NonNull CustomLinear banner, @NonNull Barrier barrierAd, @NonNull View bgEdit,
      @NonNull AppCompatTextView btnStartSignFl, @NonNull AppCompatEditText etNameSignIn,
      @NonNull AppCompatImageView ivClear, @NonNull AppCompatImageView ivTop,
      @NonNull NativeAdBottomBinding nativeAd, @NonNull TextView tvCharCountSignFl,
      @NonNull TextView tvCharNumMaxSignFl, @NonNull AppCompatTextView tvDes,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.adDivider = adDivider;
    this.banner = banner;
    this.barrierAd = barrierAd;
    this.bgEdit = bgEdit;
    this.btnStartSignFl = btnStartSignFl;
    this.etNameSignIn = etNameSignIn;
    this.ivClear = ivClear;
    this.ivTop = ivTop;
    this.nativeAd = nativeAd;
    this.tvCharCountSignFl = tvCharCountSignFl;
    this.tvCharNumMaxSignFl = tvCharNumMaxSignFl;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself while still using parent, if any, for layout
    // parameters; attaching happens by hand just below.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing ID throws with the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the block is left early it holds the ID that was not found.
    int id;
    // Each failed lookup breaks to the error code below. Only the final return leaves the block
    // normally.
    missingId: {
      id = R.id.ad_divider;
      // The generic result is cast on assignment, so a view of the wrong type under this ID throws
      // ClassCastException.
      View adDivider = ViewBindings.findChildViewById(rootView, id);
      if (adDivider == null) {
        break missingId;
      }

      id = R.id.banner;
      CustomLinear banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.barrier_ad;
      Barrier barrierAd = ViewBindings.findChildViewById(rootView, id);
      if (barrierAd == null) {
        break missingId;
      }

      id = R.id.bg_edit;
      View bgEdit = ViewBindings.findChildViewById(rootView, id);
      if (bgEdit == null) {
        break missingId;
      }

      id = R.id.btnStartSignFl;
      AppCompatTextView btnStartSignFl = ViewBindings.findChildViewById(rootView, id);
      if (btnStartSignFl == null) {
        break missingId;
      }

      id = R.id.etNameSignIn;
      AppCompatEditText etNameSignIn = ViewBindings.findChildViewById(rootView, id);
      if (etNameSignIn == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_top;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.native_ad;
      View nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }
      // Built before the remaining lookups, so a failure inside this call comes before any later
      // ID is checked.
      NativeAdBottomBinding binding_nativeAd = NativeAdBottomBinding.bind(nativeAd);

      id = R.id.tvCharCountSignFl;
      TextView tvCharCountSignFl = ViewBindings.findChildViewById(rootView, id);
      if (tvCharCountSignFl == null) {
        break missingId;
      }

      id = R.id.tvCharNumMaxSignFl;
      TextView tvCharNumMaxSignFl = ViewBindings.findChildViewById(rootView, id);
      if (tvCharNumMaxSignFl == null) {
        break missingId;
      }

      id = R.id.tv_des;
      AppCompatTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 13 lookups found a view.
      return new ActivitySignInBinding((ConstraintLayout) rootView, adDivider, banner, barrierAd,
          bgEdit, btnStartSignFl, etNameSignIn, ivClear, ivTop, binding_nativeAd, tvCharCountSignFl,
          tvCharNumMaxSignFl, tvDes, tvTitle);
    }
    // For example, if etNameSignIn alone is missing, the message ends with the package name
    // followed by :id/etNameSignIn. The IDs after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
