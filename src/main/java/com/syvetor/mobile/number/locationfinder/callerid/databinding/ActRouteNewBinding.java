/*
 * Binds the act_route_new layout: a ConstraintLayout root and eighteen required children, one of
 * which is itself wrapped in a nested NativeAdBottomBinding. inflate builds the view tree and then
 * hands it to bind, while bind alone serves a root that already exists. bind walks the ids in a
 * set order, with the ad divider first and tv_start last, and throws on the first absent view.
 * After a successful bind, every public field refers to a view inside the same root, and none of
 * them is null.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.view.CustomLinear;

public final class ActRouteNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View adDivider;

  @NonNull
  public final CustomLinear banner;

  /**
   * A ConstraintLayout Barrier is a layout helper, not a drawn view, but bind still requires it to
   * be present.
   */
  @NonNull
  public final Barrier barrierAd;

  @NonNull
  public final MaterialButtonToggleGroup bgMode;

  @NonNull
  public final View bgRouteInfo;

  @NonNull
  public final View bgTop;

  @NonNull
  public final View greenDot;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final MaterialButton ivCycle;

  @NonNull
  public final MaterialButton ivDrive;

  @NonNull
  public final AppCompatImageView ivSwitch;

  @NonNull
  public final MaterialButton ivWalk;

  @NonNull
  public final View lineH;

  /**
   * This field holds a binding object rather than a View, so callers reach the ad views through
   * its own fields.
   */
  @NonNull
  public final NativeAdBottomBinding nativeAd;

  @NonNull
  public final View redDot;

  @NonNull
  public final AppCompatTextView tvEnd;

  @NonNull
  public final AppCompatTextView tvFindRoute;

  @NonNull
  public final AppCompatTextView tvStart;

  /**
   * The constructor only stores what it receives and performs no lookup or check. The references
   * are expected to come from bind, which takes all of them from one root.
   */
  public ActRouteNewBinding(@NonNull ConstraintLayout rootView, @NonNull View adDivider,
      @NonNull CustomLinear banner, @NonNull Barrier barrierAd,
      @NonNull MaterialButtonToggleGroup bgMode, @NonNull View bgRouteInfo, @NonNull View bgTop,
      @NonNull View greenDot, @NonNull AppCompatImageView ivBack, @NonNull MaterialButton ivCycle,
      @NonNull MaterialButton ivDrive, @NonNull AppCompatImageView ivSwitch,
      @NonNull MaterialButton ivWalk, @NonNull View lineH, @NonNull NativeAdBottomBinding nativeAd,
      @NonNull View redDot, @NonNull AppCompatTextView tvEnd,
      @NonNull AppCompatTextView tvFindRoute, @NonNull AppCompatTextView tvStart) {
    this.rootView = rootView;
    this.adDivider = adDivider;
    this.banner = banner;
    this.barrierAd = barrierAd;
    this.bgMode = bgMode;
    this.bgRouteInfo = bgRouteInfo;
    this.bgTop = bgTop;
    this.greenDot = greenDot;
    this.ivBack = ivBack;
    this.ivCycle = ivCycle;
    this.ivDrive = ivDrive;
    this.ivSwitch = ivSwitch;
    this.ivWalk = ivWalk;
    this.lineH = lineH;
    this.nativeAd = nativeAd;
    this.redDot = redDot;
    this.tvEnd = tvEnd;
    this.tvFindRoute = tvFindRoute;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActRouteNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRouteNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false; attaching, when asked for, is done by
    // addView afterwards. For this reason, a null parent combined with attachToParent set to true
    // fails at that addView call.
    View root = inflater.inflate(R.layout.act_route_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRouteNewBinding bind(@NonNull View rootView) {
    int id;
    // Each block updates id before the lookup, so leaving the labeled block keeps the id of the
    // first view not found. The declared type of each local works as a cast: a view with the right
    // id but another class throws ClassCastException instead of reaching the break.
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

      id = R.id.bg_mode;
      MaterialButtonToggleGroup bgMode = ViewBindings.findChildViewById(rootView, id);
      if (bgMode == null) {
        break missingId;
      }

      id = R.id.bg_route_info;
      View bgRouteInfo = ViewBindings.findChildViewById(rootView, id);
      if (bgRouteInfo == null) {
        break missingId;
      }

      id = R.id.bg_top;
      View bgTop = ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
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
      MaterialButton ivCycle = ViewBindings.findChildViewById(rootView, id);
      if (ivCycle == null) {
        break missingId;
      }

      id = R.id.iv_drive;
      MaterialButton ivDrive = ViewBindings.findChildViewById(rootView, id);
      if (ivDrive == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      AppCompatImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.iv_walk;
      MaterialButton ivWalk = ViewBindings.findChildViewById(rootView, id);
      if (ivWalk == null) {
        break missingId;
      }

      id = R.id.line_h;
      View lineH = ViewBindings.findChildViewById(rootView, id);
      if (lineH == null) {
        break missingId;
      }

      // Only the presence of the native_ad container is checked here. Its inner views are resolved
      // by NativeAdBottomBinding.bind on the next line.
      id = R.id.native_ad;
      View nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }
      // The nested binding is created before red_dot is looked up. So a missing red_dot is
      // reported only after NativeAdBottomBinding.bind has already run.
      NativeAdBottomBinding binding_nativeAd = NativeAdBottomBinding.bind(nativeAd);

      id = R.id.red_dot;
      View redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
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

      // The root must be a ConstraintLayout for this cast to succeed. The nested binding, not the
      // raw native_ad view, is what gets stored.
      return new ActRouteNewBinding((ConstraintLayout) rootView, adDivider, banner, barrierAd,
          bgMode, bgRouteInfo, bgTop, greenDot, ivBack, ivCycle, ivDrive, ivSwitch, ivWalk, lineH,
          binding_nativeAd, redDot, tvEnd, tvFindRoute, tvStart);
    }
    // Reached only through a break. For example, a layout without tv_find_route reports that id's
    // full resource name, and tv_start is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
