/*
 * Binds the frag_hardware_info layout, whose root is a NestedScrollView, to three PhoneInfoView
 * fields. inflate builds the view tree and passes its root to bind. bind looks up camera_info,
 * cpu_info and screen_info in that order and throws a NullPointerException naming the first id it
 * does not find, so a binding exists only when all three are present.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.view.PhoneInfoView;

public final class FragHardwareInfoBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final PhoneInfoView cameraInfo;

  @NonNull
  public final PhoneInfoView cpuInfo;

  @NonNull
  public final PhoneInfoView screenInfo;

  public FragHardwareInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull PhoneInfoView cameraInfo, @NonNull PhoneInfoView cpuInfo,
      @NonNull PhoneInfoView screenInfo) {
    this.rootView = rootView;
    this.cameraInfo = cameraInfo;
    this.cpuInfo = cpuInfo;
    this.screenInfo = screenInfo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragHardwareInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragHardwareInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; when attachToParent is true it must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.frag_hardware_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragHardwareInfoBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // All three lookups share one exit. For example, if cpu_info is absent, camera_info has
    // already been found, screen_info is never checked, and the message names cpu_info.
    missingId: {
      id = R.id.camera_info;
      PhoneInfoView cameraInfo = ViewBindings.findChildViewById(rootView, id);
      if (cameraInfo == null) {
        break missingId;
      }

      id = R.id.cpu_info;
      PhoneInfoView cpuInfo = ViewBindings.findChildViewById(rootView, id);
      if (cpuInfo == null) {
        break missingId;
      }

      id = R.id.screen_info;
      PhoneInfoView screenInfo = ViewBindings.findChildViewById(rootView, id);
      if (screenInfo == null) {
        break missingId;
      }

      // If the layout root is not a NestedScrollView, this cast fails with a ClassCastException
      // rather than the missing-view error.
      return new FragHardwareInfoBinding((NestedScrollView) rootView, cameraInfo, cpuInfo,
          screenInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
