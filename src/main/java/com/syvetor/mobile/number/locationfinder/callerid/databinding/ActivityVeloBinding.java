/*
 * Wraps the activity_velo layout in typed fields, among them an ImageSpeedometer from the
 * speedviewlib library and two ConstraintLayout containers. inflate builds the tree and passes the
 * root to bind, which finds seven children in a fixed order and throws on the first one missing.
 * clVelometer is not a child: bind casts the root for it, so it and rootView are the same object
 * that getRoot returns.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.anastr.speedviewlib.ImageSpeedometer;
import com.syvetor.mobile.number.locationfinder.callerid.R;

public final class ActivityVeloBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSpeedometer;

  @NonNull
  public final ConstraintLayout clVelometer;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivVelometer;

  @NonNull
  public final Space sp2;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final ImageSpeedometer viewSpeedmeter;

  public ActivityVeloBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSpeedometer, @NonNull ConstraintLayout clVelometer,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivVelometer, @NonNull Space sp2,
      @NonNull TextView tvNum, @NonNull TextView tvStart,
      @NonNull ImageSpeedometer viewSpeedmeter) {
    this.rootView = rootView;
    this.clSpeedometer = clSpeedometer;
    this.clVelometer = clVelometer;
    this.ivBack = ivBack;
    this.ivVelometer = ivVelometer;
    this.sp2 = sp2;
    this.tvNum = tvNum;
    this.tvStart = tvStart;
    this.viewSpeedmeter = viewSpeedmeter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVeloBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVeloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the root; adding is done in the next step, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_velo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVeloBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out here with id naming the missing view; the views after it are
    // not searched.
    missingId: {
      id = R.id.cl_speedometer;
      ConstraintLayout clSpeedometer = ViewBindings.findChildViewById(rootView, id);
      if (clSpeedometer == null) {
        break missingId;
      }

      // The cast comes after only the first lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException before the other six views are checked.
      ConstraintLayout clVelometer = (ConstraintLayout) rootView;

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_velometer;
      ImageView ivVelometer = ViewBindings.findChildViewById(rootView, id);
      if (ivVelometer == null) {
        break missingId;
      }

      id = R.id.sp_2;
      Space sp2 = ViewBindings.findChildViewById(rootView, id);
      if (sp2 == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.view_speedmeter;
      // The generic result is cast to ImageSpeedometer, so a view of another type under this ID
      // throws ClassCastException instead of the missing-view error.
      ImageSpeedometer viewSpeedmeter = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeedmeter == null) {
        break missingId;
      }

      // Reached only when all seven lookups pass; the root is passed as rootView and again as
      // clVelometer.
      return new ActivityVeloBinding((ConstraintLayout) rootView, clSpeedometer, clVelometer, ivBack,
          ivVelometer, sp2, tvNum, tvStart, viewSpeedmeter);
    }
    // Example: if tv_start is absent, the lookups before it passed, id equals R.id.tv_start, and
    // the message names it in the form package:id/tv_start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
