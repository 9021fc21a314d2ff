/*
 * Holds typed references to the views of the activity_enter_code layout so that callers reach them
 * as fields instead of looking each one up again. Either inflate overload inflates that layout and
 * passes its root to bind. bind looks up every required child by id in a fixed order and builds
 * the binding only if all of them are found. If any is missing, it throws and names that view. The
 * native_ad area is wrapped in its own NativeAdBottomBinding, so its inner views are reached
 * through that object.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class ActivityEnterCodeBinding implements ViewBinding {
  /**
   * The inflated layout root. bind casts the view it receives to ConstraintLayout, so the layout's
   * top element must be one.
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
  public final View bgTop;

  @NonNull
  public final ConstraintLayout clEnterCode;

  @NonNull
  public final AppCompatEditText et;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivEnterCode;

  @NonNull
  public final AppCompatImageView ivPaste;

  /**
   * A nested binding built from the native_ad child rather than a plain View, so that subtree's
   * views are reached through it.
   */
  @NonNull
  public final NativeAdBottomBinding nativeAd;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvSubmit;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitle1;

  /**
   * Only stores the references, with no lookup or checking. A caller using it directly must pass
   * views that belong to one inflated tree.
   */
  public ActivityEnterCodeBinding(@NonNull ConstraintLayout rootView, @NonNull View adDivider,
      @NonNull CustomLinear banner, @NonNull Barrier barrierAd, @NonNull View bgTop,
      @NonNull ConstraintLayout clEnterCode, @NonNull AppCompatEditText et,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivEnterCode,
      @NonNull AppCompatImageView ivPaste, @NonNull NativeAdBottomBinding nativeAd,
      @NonNull AppCompatTextView tvDes, @NonNull AppCompatTextView tvSubmit,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTitle1) {
    this.rootView = rootView;
    this.adDivider = adDivider;
    this.banner = banner;
    this.barrierAd = barrierAd;
    this.bgTop = bgTop;
    this.clEnterCode = clEnterCode;
    this.et = et;
    this.ivBack = ivBack;
    this.ivEnterCode = ivEnterCode;
    this.ivPaste = ivPaste;
    this.nativeAd = nativeAd;
    this.tvDes = tvDes;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters cannot be applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached but still passes parent, so the root gets layout parameters made for that
    // container. Attaching is then done by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_enter_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first missing
    // view. The order of lookups decides which view is reported when several are absent.
    missingId: {
      id = R.id.ad_divider;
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

      id = R.id.bg_top;
      View bgTop = ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.cl_enter_code;
      ConstraintLayout clEnterCode = ViewBindings.findChildViewById(rootView, id);
      if (clEnterCode == null) {
        break missingId;
      }

      id = R.id.et;
      AppCompatEditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_enter_code;
      AppCompatImageView ivEnterCode = ViewBindings.findChildViewById(rootView, id);
      if (ivEnterCode == null) {
        break missingId;
      }

      id = R.id.iv_paste;
      AppCompatImageView ivPaste = ViewBindings.findChildViewById(rootView, id);
      if (ivPaste == null) {
        break missingId;
      }

      id = R.id.native_ad;
      View nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }
      // Converted right after the container is found, so the constructor receives the nested
      // binding in place of the View.
      NativeAdBottomBinding binding_nativeAd = NativeAdBottomBinding.bind(nativeAd);

      id = R.id.tv_des;
      AppCompatTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      AppCompatTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. If rootView is not a ConstraintLayout,
      // the cast throws ClassCastException here instead of the missing-view error.
      return new ActivityEnterCodeBinding((ConstraintLayout) rootView, adDivider, banner,
          barrierAd, bgTop, clEnterCode, et, ivBack, ivEnterCode, ivPaste, binding_nativeAd, tvDes,
          tvSubmit, tvTitle, tvTitle1);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form. For example, a
    // layout lacking iv_paste reports that entry by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is thrown rather than returned as null, so no caller ever holds a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
