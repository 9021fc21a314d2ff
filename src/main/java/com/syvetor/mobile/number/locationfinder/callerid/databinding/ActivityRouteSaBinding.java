/*
 * Binds the activity_route_sa layout to typed fields. inflate builds the view tree from the layout
 * resource and hands its root to bind. bind looks up each required child by id, casts it to the
 * declared widget type and passes all of them to the constructor in a single call. The resulting
 * object holds only final references that are fixed at construction, and getRoot returns the
 * top-level view. Every child is mandatory, so bind either returns a complete binding or throws;
 * it never returns a partly filled one.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.view.CustomLinear;

/**
 * Instances are immutable, but the views they reference live in the hierarchy under rootView, so
 * changing a view through a field changes what that hierarchy shows.
 */
public final class ActivityRouteSaBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomLinear banner;

  @NonNull
  public final View bgRouteInfo;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline glGreen;

  @NonNull
  public final Guideline glInfo;

  @NonNull
  public final Guideline glRed;

  @NonNull
  public final Guideline glTravelMode;

  @NonNull
  public final Guideline glTravelModeEnd;

  @NonNull
  public final Guideline glTravelModeStart;

  @NonNull
  public final View greenDot;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCycle;

  @NonNull
  public final AppCompatImageView ivDrive;

  @NonNull
  public final AppCompatImageView ivSwitch;

  @NonNull
  public final AppCompatImageView ivWalk;

  @NonNull
  public final View lineH;

  /**
   * Holds the binding built by EmbeddedNativeAdBinding.bind for the native_ad_view1 child, not the
   * child View itself.
   */
  @NonNull
  public final EmbeddedNativeAdBinding nativeAdView1;

  @NonNull
  public final View redDot;

  @NonNull
  public final Space space;

  @NonNull
  public final View topBg;

  @NonNull
  public final AppCompatTextView tvEnd;

  @NonNull
  public final AppCompatTextView tvFindRoute;

  @NonNull
  public final AppCompatTextView tvStart;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ActivityRouteSaBinding(@NonNull ConstraintLayout rootView, @NonNull CustomLinear banner,
      @NonNull View bgRouteInfo, @NonNull ConstraintLayout clBg, @NonNull View divider,
      @NonNull Guideline glGreen, @NonNull Guideline glInfo, @NonNull Guideline glRed,
      @NonNull Guideline glTravelMode, @NonNull Guideline glTravelModeEnd,
      @NonNull Guideline glTravelModeStart, @NonNull View greenDot,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivCycle,
      @NonNull AppCompatImageView ivDrive, @NonNull AppCompatImageView ivSwitch,
      @NonNull AppCompatImageView ivWalk, @NonNull View lineH,
      @NonNull EmbeddedNativeAdBinding nativeAdView1, @NonNull View redDot, @NonNull Space space,
      @NonNull View topBg, @NonNull AppCompatTextView tvEnd,
      @NonNull AppCompatTextView tvFindRoute, @NonNull AppCompatTextView tvStart,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.bgRouteInfo = bgRouteInfo;
    this.clBg = clBg;
    this.divider = divider;
    this.glGreen = glGreen;
    this.glInfo = glInfo;
    this.glRed = glRed;
    this.glTravelMode = glTravelMode;
    this.glTravelModeEnd = glTravelModeEnd;
    this.glTravelModeStart = glTravelModeStart;
    this.greenDot = greenDot;
    this.ivBack = ivBack;
    this.ivCycle = ivCycle;
    this.ivDrive = ivDrive;
    this.ivSwitch = ivSwitch;
    this.ivWalk = ivWalk;
    this.lineH = lineH;
    this.nativeAdView1 = nativeAdView1;
    this.redDot = redDot;
    this.space = space;
    this.topBg = topBg;
    this.tvEnd = tvEnd;
    this.tvFindRoute = tvFindRoute;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityRouteSaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteSaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so parent only supplies layout params and the binding attaches the
    // view itself; when attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_route_sa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a child is missing the exception comes after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first id that finds nothing, so if both banner and
   * tv_end were absent the exception would name only banner.
   */
  @NonNull
  public static ActivityRouteSaBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id still set for the error message.
    int id;
    missingId: {
      id = R.id.banner;
      // findChildViewById searches rootView's descendants, not rootView itself, and its generic
      // result is cast on assignment; a view with this id but of another class raises
      // ClassCastException here instead of the missing-view error.
      CustomLinear banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bg_route_info;
      View bgRouteInfo = ViewBindings.findChildViewById(rootView, id);
      if (bgRouteInfo == null) {
        break missingId;
      }

      id = R.id.cl_bg;
      ConstraintLayout clBg = ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.gl_green;
      Guideline glGreen = ViewBindings.findChildViewById(rootView, id);
      if (glGreen == null) {
        break missingId;
      }

      id = R.id.gl_info;
      Guideline glInfo = ViewBindings.findChildViewById(rootView, id);
      if (glInfo == null) {
        break missingId;
      }

      id = R.id.gl_red;
      Guideline glRed = ViewBindings.findChildViewById(rootView, id);
      if (glRed == null) {
        break missingId;
      }

      id = R.id.gl_travel_mode;
      Guideline glTravelMode = ViewBindings.findChildViewById(rootView, id);
      if (glTravelMode == null) {
        break missingId;
      }

      id = R.id.gl_travel_mode_end;
      Guideline glTravelModeEnd = ViewBindings.findChildViewById(rootView, id);
      if (glTravelModeEnd == null) {
        break missingId;
      }

      id = R.id.gl_travel_mode_start;
      Guideline glTravelModeStart = ViewBindings.findChildViewById(rootView, id);
      if (glTravelModeStart == null) {
        break missingId;
      }

      id = R.id.green_dot;
      View greenDot = ViewBindings.findChildViewById(rootView, id);
      if (greenDot == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cycle;
      AppCompatImageView ivCycle = ViewBindings.findChildViewById(rootView, id);
      if (ivCycle == null) {
        break missingId;
      }

      id = R.id.iv_drive;
      AppCompatImageView ivDrive = ViewBindings.findChildViewById(rootView, id);
      if (ivDrive == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      AppCompatImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.iv_walk;
      AppCompatImageView ivWalk = ViewBindings.findChildViewById(rootView, id);
      if (ivWalk == null) {
        break missingId;
      }

      id = R.id.line_h;
      View lineH = ViewBindings.findChildViewById(rootView, id);
      if (lineH == null) {
        break missingId;
      }

      id = R.id.native_ad_view1;
      View nativeAdView1 = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView1 == null) {
        break missingId;
      }
      // Only the presence of native_ad_view1 is checked here; its inner views are resolved by
      // EmbeddedNativeAdBinding.bind, and any exception from that call propagates before the
      // remaining ids are looked up.
      EmbeddedNativeAdBinding binding_nativeAdView1 = EmbeddedNativeAdBinding.bind(nativeAdView1);

      id = R.id.red_dot;
      View redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.top_bg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tv_end;
      AppCompatTextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_find_route;
      AppCompatTextView tvFindRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvFindRoute == null) {
        break missingId;
      }

      id = R.id.tv_start;
      AppCompatTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all the child lookups have passed.
      return new ActivityRouteSaBinding((ConstraintLayout) rootView, banner, bgRouteInfo, clBg,
          divider, glGreen, glInfo, glRed, glTravelMode, glTravelModeEnd, glTravelModeStart,
          greenDot, ivBack, ivCycle, ivDrive, ivSwitch, ivWalk, lineH, binding_nativeAdView1,
          redDot, space, topBg, tvEnd, tvFindRoute, tvStart, tvTitle);
    }
    // getResourceName returns the package:type/entry form, so a missing banner produces a message
    // ending in com.syvetor.mobile.number.locationfinder.callerid:id/banner.
    String missingId = rootView.getResources().getResourceName(id);
    // This unchecked exception needs no try block in callers of inflate or bind, so a broken
    // layout fails at the point of binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
