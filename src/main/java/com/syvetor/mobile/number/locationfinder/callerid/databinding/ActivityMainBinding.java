/*
 * Binds the views of the activity_main layout to typed, final fields: seven children found by ID,
 * with native_ad wrapped in a NativeAdBottomBinding. The inflate methods inflate the layout and
 * end in bind, while bind alone serves a root inflated elsewhere. bind stops at the first missing
 * ID and throws an exception naming it, and getRoot returns the root ConstraintLayout.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.view.CustomLinear;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomLinear banner;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * A ConstraintLayout Group takes no space of its own; it lets the visibility of the views it
   * references be set together.
   */
  @NonNull
  public final Group groupSmallAd;

  @NonNull
  public final ImageView ivSetting;

  /**
   * A nested binding for the native_ad child, not the View, so its inner views are reached through
   * this object.
   */
  @NonNull
  public final NativeAdBottomBinding nativeAd;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull CustomLinear banner,
      @NonNull ConstraintLayout clTitle, @NonNull Group groupSmallAd, @NonNull ImageView ivSetting,
      @NonNull NativeAdBottomBinding nativeAd, @NonNull TextView tvTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.banner = banner;
    this.clTitle = clTitle;
    this.groupSmallAd = groupSmallAd;
    this.ivSetting = ivSetting;
    this.nativeAd = nativeAd;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but attach stays false so the layout root itself is
    // returned and bound.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out here with id still set to that lookup's ID. If both cl_title
    // and viewPager are missing, cl_title is reported because it is checked first.
    missingId: {
      id = R.id.banner;
      CustomLinear banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.group_small_ad;
      Group groupSmallAd = ViewBindings.findChildViewById(rootView, id);
      if (groupSmallAd == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.native_ad;
      // Fetched as a plain View because NativeAdBottomBinding.bind builds the nested binding from
      // it.
      View nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }
      NativeAdBottomBinding binding_nativeAd = NativeAdBottomBinding.bind(nativeAd);

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must be a ConstraintLayout or this
      // cast throws.
      return new ActivityMainBinding((ConstraintLayout) rootView, banner, clTitle, groupSmallAd,
          ivSetting, binding_nativeAd, tvTitle, viewPager);
    }
    // Converts the numeric ID into its package:type/entry name, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
