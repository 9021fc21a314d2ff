/*
 * Binds the activity_tool layout, whose root is a ScrollView, to typed fields for a back image and
 * five LinearLayout entries. inflate creates the tree and hands the root to bind, which looks up
 * the six children in order and throws with the first missing ID. The root is stored twice, as
 * rootView and as scrollView, and getRoot returns it for the caller to show.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvetor.mobile.number.locationfinder.callerid.R;

public final class ActivityToolBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAdview;

  @NonNull
  public final LinearLayout llCallBlocker;

  @NonNull
  public final LinearLayout llCompass;

  @NonNull
  public final LinearLayout llFlashAlert;

  @NonNull
  public final LinearLayout llSpeedmeter;

  /**
   * Same object as rootView; bind casts the root for this field rather than searching the root's
   * children.
   */
  @NonNull
  public final ScrollView scrollView;

  public ActivityToolBinding(@NonNull ScrollView rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llAdview, @NonNull LinearLayout llCallBlocker,
      @NonNull LinearLayout llCompass, @NonNull LinearLayout llFlashAlert,
      @NonNull LinearLayout llSpeedmeter, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llAdview = llAdview;
    this.llCallBlocker = llCallBlocker;
    this.llCompass = llCompass;
    this.llFlashAlert = llFlashAlert;
    this.llSpeedmeter = llSpeedmeter;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the ScrollView root gets no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding is done in the next step, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this block with id still set to that view's ID, and the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_adview;
      LinearLayout llAdview = ViewBindings.findChildViewById(rootView, id);
      if (llAdview == null) {
        break missingId;
      }

      id = R.id.ll_call_blocker;
      LinearLayout llCallBlocker = ViewBindings.findChildViewById(rootView, id);
      if (llCallBlocker == null) {
        break missingId;
      }

      id = R.id.ll_compass;
      LinearLayout llCompass = ViewBindings.findChildViewById(rootView, id);
      if (llCompass == null) {
        break missingId;
      }

      id = R.id.ll_flash_alert;
      LinearLayout llFlashAlert = ViewBindings.findChildViewById(rootView, id);
      if (llFlashAlert == null) {
        break missingId;
      }

      id = R.id.ll_speedmeter;
      LinearLayout llSpeedmeter = ViewBindings.findChildViewById(rootView, id);
      if (llSpeedmeter == null) {
        break missingId;
      }

      // Cast only after all six lookups pass, so a root of the wrong type throws
      // ClassCastException, not the missing-view error.
      ScrollView scrollView = (ScrollView) rootView;

      return new ActivityToolBinding((ScrollView) rootView, ivBack, llAdview, llCallBlocker,
          llCompass, llFlashAlert, llSpeedmeter, scrollView);
    }
    // Example: with ll_compass absent, id stays R.id.ll_compass and the message names it in the
    // form package:id/ll_compass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
