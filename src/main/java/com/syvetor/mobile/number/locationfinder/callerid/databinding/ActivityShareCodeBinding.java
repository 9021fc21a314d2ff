/*
 * Holds typed references to each view with an ID that the share-code screen layout must contain,
 * so callers reach them without repeated lookups. The inflate overloads inflate that layout and
 * pass its root to bind. bind looks up each required ID in a fixed order and either builds the
 * binding through the constructor or throws, naming the first ID it could not find. The ad area is
 * held as a nested binding of its own rather than as a plain view.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.view.CustomLinear;

/**
 * Every field is final and set once by the constructor, so a binding never changes after bind
 * returns it.
 */
public final class ActivityShareCodeBinding implements ViewBinding {
  /**
   * This is the top-level view of the inflated layout. bind casts its argument to
   * ConstraintLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View adDivider;

  @NonNull
  public final CustomLinear banner;

  /**
   * A Barrier is a ConstraintLayout helper that takes its position from the views it references
   * rather than drawing anything.
   */
  @NonNull
  public final Barrier barrierAd;

  @NonNull
  public final ConstraintLayout clCode;

  @NonNull
  public final ConstraintLayout clPermission;

  /**
   * Group is a ConstraintLayout helper, and changing its visibility applies to each view it
   * references.
   */
  @NonNull
  public final Group groupBatteryOptimization;

  @NonNull
  public final Group groupGps;

  @NonNull
  public final Group groupLocation;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivSwitchBatteryOptimization;

  @NonNull
  public final AppCompatImageView ivSwitchGps;

  @NonNull
  public final AppCompatImageView ivSwitchLocation;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * This is a nested binding for the included ad layout, not a plain view, so that layout's own
   * children are reached through this field.
   */
  @NonNull
  public final NativeAdBottomBinding nativeAd;

  @NonNull
  public final AppCompatTextView tvBatteryOptimization;

  @NonNull
  public final AppCompatTextView tvCodeExpire;

  @NonNull
  public final AppCompatTextView tvCopySend;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvGps;

  @NonNull
  public final AppCompatTextView tvInviteCode;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvMyCode;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Stores the given references exactly as passed, with no lookups or checks. The parameters
   * follow the order in which bind finds the views.
   */
  public ActivityShareCodeBinding(@NonNull ConstraintLayout rootView, @NonNull View adDivider,
      @NonNull CustomLinear banner, @NonNull Barrier barrierAd,
      @NonNull ConstraintLayout clCode, @NonNull ConstraintLayout clPermission,
      @NonNull Group groupBatteryOptimization, @NonNull Group groupGps, @NonNull Group groupLocation,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivSwitchBatteryOptimization,
      @NonNull AppCompatImageView ivSwitchGps, @NonNull AppCompatImageView ivSwitchLocation,
      @NonNull View line1, @NonNull View line2, @NonNull NativeAdBottomBinding nativeAd,
      @NonNull AppCompatTextView tvBatteryOptimization, @NonNull AppCompatTextView tvCodeExpire,
      @NonNull AppCompatTextView tvCopySend, @NonNull AppCompatTextView tvDes,
      @NonNull AppCompatTextView tvGps, @NonNull AppCompatTextView tvInviteCode,
      @NonNull AppCompatTextView tvLocation, @NonNull AppCompatTextView tvMyCode,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.adDivider = adDivider;
    this.banner = banner;
    this.barrierAd = barrierAd;
    this.clCode = clCode;
    this.clPermission = clPermission;
    this.groupBatteryOptimization = groupBatteryOptimization;
    this.groupGps = groupGps;
    this.groupLocation = groupLocation;
    this.ivBack = ivBack;
    this.ivSwitchBatteryOptimization = ivSwitchBatteryOptimization;
    this.ivSwitchGps = ivSwitchGps;
    this.ivSwitchLocation = ivSwitchLocation;
    this.line1 = line1;
    this.line2 = line2;
    this.nativeAd = nativeAd;
    this.tvBatteryOptimization = tvBatteryOptimization;
    this.tvCodeExpire = tvCodeExpire;
    this.tvCopySend = tvCopySend;
    this.tvDes = tvDes;
    this.tvGps = tvGps;
    this.tvInviteCode = tvInviteCode;
    this.tvLocation = tvLocation;
    this.tvMyCode = tvMyCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the ViewBinding return type to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityShareCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root itself is returned while parent, when given, still
    // supplies layout parameters. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_share_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing ID still throws even though the root is already
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityShareCodeBinding bind(@NonNull View rootView) {
    // id always holds the ID of the latest lookup, so after a break it names the view that was
    // missing.
    int id;
    // This is a labeled block. Each failed lookup breaks out to the error code after it, and the
    // only normal exit is the return at its end.
    missingId: {
      id = R.id.ad_divider;
      // findChildViewById searches the views under rootView. Because its return type is generic,
      // the assignment casts, and a view of another type under this ID throws ClassCastException.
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

      id = R.id.cl_code;
      ConstraintLayout clCode = ViewBindings.findChildViewById(rootView, id);
      if (clCode == null) {
        break missingId;
      }

      id = R.id.cl_permission;
      ConstraintLayout clPermission = ViewBindings.findChildViewById(rootView, id);
      if (clPermission == null) {
        break missingId;
      }

      id = R.id.group_battery_optimization;
      Group groupBatteryOptimization = ViewBindings.findChildViewById(rootView, id);
      if (groupBatteryOptimization == null) {
        break missingId;
      }

      id = R.id.group_gps;
      Group groupGps = ViewBindings.findChildViewById(rootView, id);
      if (groupGps == null) {
        break missingId;
      }

      id = R.id.group_location;
      Group groupLocation = ViewBindings.findChildViewById(rootView, id);
      if (groupLocation == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_switch_battery_optimization;
      AppCompatImageView ivSwitchBatteryOptimization = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchBatteryOptimization == null) {
        break missingId;
      }

      id = R.id.iv_switch_gps;
      AppCompatImageView ivSwitchGps = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchGps == null) {
        break missingId;
      }

      id = R.id.iv_switch_location;
      AppCompatImageView ivSwitchLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchLocation == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.native_ad;
      // Looked up as a plain View because this ID marks an included layout whose contents are
      // handled by NativeAdBottomBinding.
      View nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }
      // This call runs before the later lookups. A failure inside it therefore surfaces before any
      // of the views below are checked.
      NativeAdBottomBinding binding_nativeAd = NativeAdBottomBinding.bind(nativeAd);

      id = R.id.tv_battery_optimization;
      AppCompatTextView tvBatteryOptimization = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryOptimization == null) {
        break missingId;
      }

      id = R.id.tv_code_expire;
      AppCompatTextView tvCodeExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeExpire == null) {
        break missingId;
      }

      id = R.id.tv_copy_send;
      AppCompatTextView tvCopySend = ViewBindings.findChildViewById(rootView, id);
      if (tvCopySend == null) {
        break missingId;
      }

      id = R.id.tv_des;
      AppCompatTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_gps;
      AppCompatTextView tvGps = ViewBindings.findChildViewById(rootView, id);
      if (tvGps == null) {
        break missingId;
      }

      id = R.id.tv_invite_code;
      AppCompatTextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_my_code;
      AppCompatTextView tvMyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded.
      return new ActivityShareCodeBinding((ConstraintLayout) rootView, adDivider, banner,
          barrierAd, clCode, clPermission, groupBatteryOptimization, groupGps, groupLocation,
          ivBack, ivSwitchBatteryOptimization, ivSwitchGps, ivSwitchLocation, line1, line2,
          binding_nativeAd, tvBatteryOptimization, tvCodeExpire, tvCopySend, tvDes, tvGps,
          tvInviteCode, tvLocation, tvMyCode, tvTitle);
    }
    // getResourceName gives the full resource name. For example, if only tv_des is absent, the
    // block breaks there and the message ends with the package name followed by :id/tv_des.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the first missing one are never tried, so only one ID is reported even when
    // several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
