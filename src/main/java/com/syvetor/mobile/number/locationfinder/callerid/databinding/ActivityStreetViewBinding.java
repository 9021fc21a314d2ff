/*
 * Gives typed references to the views of the activity_street_view layout, so callers use fields
 * instead of repeated ID lookups. Both inflate overloads build the view tree and pass its root to
 * bind, which finds each required child in a fixed order and throws as soon as one is missing. A
 * binding returned by bind or inflate therefore has every field set, and getRoot returns the same
 * ConstraintLayout that the caller shows or attaches.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syvetor.mobile.number.locationfinder.callerid.R;

/**
 * bind is the path that checks the layout; the public constructor stores whatever it receives
 * without checks, 19 references in all.
 */
public final class ActivityStreetViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgErrorAsv;

  @NonNull
  public final View bgLoading;

  @NonNull
  public final AppCompatImageButton btnBackAsv;

  @NonNull
  public final ImageButton btnFullScreenSwitcherAsv;

  @NonNull
  public final Group groupFailAsv;

  @NonNull
  public final Group groupLoading;

  @NonNull
  public final AppCompatImageView ivFailAsv;

  @NonNull
  public final ImageButton ivMyLocation;

  @NonNull
  public final LottieAnimationView lavLoading;

  /**
   * Same object as rootView: bind takes it by casting the root itself rather than by searching the
   * root's children.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FragmentContainerView mapContainerAsv;

  @NonNull
  public final FrameLayout streetViewContainer;

  @NonNull
  public final AppCompatTextView titleAsv;

  @NonNull
  public final ConstraintLayout titleBarContainerAsv;

  @NonNull
  public final AppCompatTextView tvFailAsv;

  @NonNull
  public final TextView tvHintSelectOtherAsv;

  @NonNull
  public final AppCompatTextView tvLoading;

  @NonNull
  public final WebView webview;

  public ActivityStreetViewBinding(@NonNull ConstraintLayout rootView, @NonNull View bgErrorAsv,
      @NonNull View bgLoading, @NonNull AppCompatImageButton btnBackAsv,
      @NonNull ImageButton btnFullScreenSwitcherAsv, @NonNull Group groupFailAsv,
      @NonNull Group groupLoading, @NonNull AppCompatImageView ivFailAsv,
      @NonNull ImageButton ivMyLocation, @NonNull LottieAnimationView lavLoading,
      @NonNull ConstraintLayout main, @NonNull FragmentContainerView mapContainerAsv,
      @NonNull FrameLayout streetViewContainer, @NonNull AppCompatTextView titleAsv,
      @NonNull ConstraintLayout titleBarContainerAsv, @NonNull AppCompatTextView tvFailAsv,
      @NonNull TextView tvHintSelectOtherAsv, @NonNull AppCompatTextView tvLoading,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.bgErrorAsv = bgErrorAsv;
    this.bgLoading = bgLoading;
    this.btnBackAsv = btnBackAsv;
    this.btnFullScreenSwitcherAsv = btnFullScreenSwitcherAsv;
    this.groupFailAsv = groupFailAsv;
    this.groupLoading = groupLoading;
    this.ivFailAsv = ivFailAsv;
    this.ivMyLocation = ivMyLocation;
    this.lavLoading = lavLoading;
    this.main = main;
    this.mapContainerAsv = mapContainerAsv;
    this.streetViewContainer = streetViewContainer;
    this.titleAsv = titleAsv;
    this.titleBarContainerAsv = titleBarContainerAsv;
    this.tvFailAsv = tvFailAsv;
    this.tvHintSelectOtherAsv = tvHintSelectOtherAsv;
    this.tvLoading = tvLoading;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStreetViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStreetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root matching layout params;
    // attaching is left to the next step, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_street_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStreetViewBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so when the block is left early it still names the view
    // that was not found.
    int id;
    // Each step sets id, searches under the root and breaks on the first null, so no later view is
    // looked up after a failure.
    missingId: {
      id = R.id.bgErrorAsv;
      View bgErrorAsv = ViewBindings.findChildViewById(rootView, id);
      if (bgErrorAsv == null) {
        break missingId;
      }

      id = R.id.bgLoading;
      View bgLoading = ViewBindings.findChildViewById(rootView, id);
      if (bgLoading == null) {
        break missingId;
      }

      id = R.id.btn_back_asv;
      AppCompatImageButton btnBackAsv = ViewBindings.findChildViewById(rootView, id);
      if (btnBackAsv == null) {
        break missingId;
      }

      id = R.id.btnFullScreenSwitcherAsv;
      // findChildViewById is generic, so its result is cast to the declared type here, and a view
      // of another type under this ID throws ClassCastException instead of the missing-view error.
      ImageButton btnFullScreenSwitcherAsv = ViewBindings.findChildViewById(rootView, id);
      if (btnFullScreenSwitcherAsv == null) {
        break missingId;
      }

      id = R.id.group_fail_asv;
      Group groupFailAsv = ViewBindings.findChildViewById(rootView, id);
      if (groupFailAsv == null) {
        break missingId;
      }

      id = R.id.group_loading;
      Group groupLoading = ViewBindings.findChildViewById(rootView, id);
      if (groupLoading == null) {
        break missingId;
      }

      id = R.id.iv_fail_asv;
      AppCompatImageView ivFailAsv = ViewBindings.findChildViewById(rootView, id);
      if (ivFailAsv == null) {
        break missingId;
      }

      id = R.id.ivMyLocation;
      ImageButton ivMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivMyLocation == null) {
        break missingId;
      }

      id = R.id.lav_loading;
      LottieAnimationView lavLoading = ViewBindings.findChildViewById(rootView, id);
      if (lavLoading == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after the nine lookups above have passed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mapContainerAsv;
      FragmentContainerView mapContainerAsv = ViewBindings.findChildViewById(rootView, id);
      if (mapContainerAsv == null) {
        break missingId;
      }

      id = R.id.street_view_container;
      FrameLayout streetViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (streetViewContainer == null) {
        break missingId;
      }

      id = R.id.title_asv;
      AppCompatTextView titleAsv = ViewBindings.findChildViewById(rootView, id);
      if (titleAsv == null) {
        break missingId;
      }

      id = R.id.title_bar_container_asv;
      ConstraintLayout titleBarContainerAsv = ViewBindings.findChildViewById(rootView, id);
      if (titleBarContainerAsv == null) {
        break missingId;
      }

      id = R.id.tv_fail_asv;
      AppCompatTextView tvFailAsv = ViewBindings.findChildViewById(rootView, id);
      if (tvFailAsv == null) {
        break missingId;
      }

      id = R.id.tvHintSelectOtherAsv;
      TextView tvHintSelectOtherAsv = ViewBindings.findChildViewById(rootView, id);
      if (tvHintSelectOtherAsv == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      AppCompatTextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all 17 lookups succeed; the root is passed twice, once as rootView and
      // once as main.
      return new ActivityStreetViewBinding((ConstraintLayout) rootView, bgErrorAsv, bgLoading,
          btnBackAsv, btnFullScreenSwitcherAsv, groupFailAsv, groupLoading, ivFailAsv, ivMyLocation,
          lavLoading, main, mapContainerAsv, streetViewContainer, titleAsv, titleBarContainerAsv,
          tvFailAsv, tvHintSelectOtherAsv, tvLoading, webview);
    }
    // Example: if only the webview is absent, every earlier lookup passed and id still equals
    // R.id.webview, so getResourceName gives a name of the form package:id/webview for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning a partial binding is what lets every field keep its
    // @NonNull promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
