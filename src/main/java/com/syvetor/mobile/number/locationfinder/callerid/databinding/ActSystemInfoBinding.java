/*
 * Binds the act_system_info layout to typed fields. inflate builds the view tree and passes its
 * root to bind. bind looks up seven required child views by ID and stores them, with the root, in
 * one object whose fields never change. A caller can also call bind directly on a tree it has
 * already inflated. No instance is built unless every lookup succeeds, so code holding one can use
 * each field without null checks.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.view.PhoneInfoView;

public final class ActSystemInfoBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a layout whose root has any other type fails there
   * with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PhoneInfoView batteryInfo;

  @NonNull
  public final PhoneInfoView externalStorageInfo;

  @NonNull
  public final PhoneInfoView internalStorageInfo;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final PhoneInfoView ramInfo;

  @NonNull
  public final View topBg;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Stores each reference without checking it. The non-null guarantee comes from bind, which calls
   * this only after all seven lookups have succeeded.
   */
  public ActSystemInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhoneInfoView batteryInfo, @NonNull PhoneInfoView externalStorageInfo,
      @NonNull PhoneInfoView internalStorageInfo, @NonNull AppCompatImageView ivBack,
      @NonNull PhoneInfoView ramInfo, @NonNull View topBg, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.batteryInfo = batteryInfo;
    this.externalStorageInfo = externalStorageInfo;
    this.internalStorageInfo = internalStorageInfo;
    this.ivBack = ivBack;
    this.ramInfo = ramInfo;
    this.topBg = topBg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSystemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSystemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root, which bind needs, instead
    // of the parent. A given parent still supplies layout params. Attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.act_system_info, parent, false);
    // Passing true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSystemInfoBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up. When a lookup returns null, the break leaves id
    // naming that view, and no later lookups run.
    int id;
    missingId: {
      id = R.id.battery_info;
      PhoneInfoView batteryInfo = ViewBindings.findChildViewById(rootView, id);
      if (batteryInfo == null) {
        break missingId;
      }

      id = R.id.external_storage_info;
      PhoneInfoView externalStorageInfo = ViewBindings.findChildViewById(rootView, id);
      if (externalStorageInfo == null) {
        break missingId;
      }

      id = R.id.internal_storage_info;
      PhoneInfoView internalStorageInfo = ViewBindings.findChildViewById(rootView, id);
      if (internalStorageInfo == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ram_info;
      PhoneInfoView ramInfo = ViewBindings.findChildViewById(rootView, id);
      if (ramInfo == null) {
        break missingId;
      }

      id = R.id.top_bg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActSystemInfoBinding((ConstraintLayout) rootView, batteryInfo,
          externalStorageInfo, internalStorageInfo, ivBack, ramInfo, topBg, tvTitle);
    }
    // Converts the numeric ID into a name of the form package:id/entry. For example, a missing
    // ram_info produces a message ending in :id/ram_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
