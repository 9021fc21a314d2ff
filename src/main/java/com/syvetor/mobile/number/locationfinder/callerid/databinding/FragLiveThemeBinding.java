/*
 * Binds the frag_live_theme layout, a ConstraintLayout root, to typed fields. These cover a
 * LinearLayout, a plain View, a Group, a SwitchCompat, two text views, a RecyclerView and an
 * included section with id native_ad. inflate passes the inflated root to bind, which resolves
 * each id in a fixed order and throws a NullPointerException naming the first missing one. The
 * included section is not kept as a plain view. It is wrapped in its own NativeAdBottomBinding, so
 * its children are reached through that nested binding.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvetor.mobile.number.locationfinder.callerid.R;

public final class FragLiveThemeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout banner;

  @NonNull
  public final View bgPermission;

  @NonNull
  public final Group groupPermission;

  /**
   * A nested binding built from the view with id native_ad, rather than that view itself.
   */
  @NonNull
  public final NativeAdBottomBinding nativeAd;

  @NonNull
  public final RecyclerView rvTheme;

  @NonNull
  public final SwitchCompat switchPermission;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final TextView tvPermissionName;

  public FragLiveThemeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout banner,
      @NonNull View bgPermission, @NonNull Group groupPermission,
      @NonNull NativeAdBottomBinding nativeAd, @NonNull RecyclerView rvTheme,
      @NonNull SwitchCompat switchPermission, @NonNull TextView tvPermission,
      @NonNull TextView tvPermissionName) {
    this.rootView = rootView;
    this.banner = banner;
    this.bgPermission = bgPermission;
    this.groupPermission = groupPermission;
    this.nativeAd = nativeAd;
    this.rvTheme = rvTheme;
    this.switchPermission = switchPermission;
    this.tvPermission = tvPermission;
    this.tvPermissionName = tvPermissionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragLiveThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragLiveThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; when attachToParent is true it must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.frag_live_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragLiveThemeBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Lookups run in declaration order. For example, if rv_theme is missing, banner through
    // native_ad have already been found and the nested binding built, and the message names
    // rv_theme.
    missingId: {
      id = R.id.banner;
      LinearLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bg_permission;
      // Kept as a plain View, so a widget of any type with this id satisfies the lookup.
      View bgPermission = ViewBindings.findChildViewById(rootView, id);
      if (bgPermission == null) {
        break missingId;
      }

      id = R.id.group_permission;
      Group groupPermission = ViewBindings.findChildViewById(rootView, id);
      if (groupPermission == null) {
        break missingId;
      }

      id = R.id.native_ad;
      View nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }
      // The included view is handed to the nested binding's own bind; any exception from that call
      // leaves this method before rv_theme and the later ids are checked.
      NativeAdBottomBinding binding_nativeAd = NativeAdBottomBinding.bind(nativeAd);

      id = R.id.rv_theme;
      RecyclerView rvTheme = ViewBindings.findChildViewById(rootView, id);
      if (rvTheme == null) {
        break missingId;
      }

      id = R.id.switch_permission;
      SwitchCompat switchPermission = ViewBindings.findChildViewById(rootView, id);
      if (switchPermission == null) {
        break missingId;
      }

      id = R.id.tv_permission;
      TextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.tv_permission_name;
      TextView tvPermissionName = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionName == null) {
        break missingId;
      }

      // If the layout root is not a ConstraintLayout, this cast fails with a ClassCastException
      // rather than the missing-view error.
      return new FragLiveThemeBinding((ConstraintLayout) rootView, banner, bgPermission,
          groupPermission, binding_nativeAd, rvTheme, switchPermission, tvPermission,
          tvPermissionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
