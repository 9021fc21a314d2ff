/*
 * Binds the views of caller_locator_native, whose root is a NativeAdView, into one object of typed
 * references. inflate creates the view tree and calls bind, which searches for each child in order
 * and throws with the resource name of the first one it cannot find. rootView and nativeAdView
 * receive the same root object. A returned instance therefore has every field set.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.view.SARoundRectImageV;

public final class CallerLocatorNativeBinding implements ViewBinding {
  /**
   * The view given to bind; getRoot returns it, and nativeAdView holds the same object.
   */
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final MediaView ivAdMediaview;

  @NonNull
  public final SARoundRectImageV ivAdSmallPic;

  @NonNull
  public final LinearLayout llAdLayer1;

  /**
   * Taken from the root by a cast, not found by id, so it is always the same object as rootView.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView tvAdAdviser;

  @NonNull
  public final TextView tvAdCallToAction;

  @NonNull
  public final TextView tvAdContent;

  @NonNull
  public final TextView tvAdHeadLine;

  @NonNull
  public final TextView tvAdText;

  /**
   * Stores each argument unchanged; null checks happen only in bind.
   */
  public CallerLocatorNativeBinding(@NonNull NativeAdView rootView,
      @NonNull MediaView ivAdMediaview, @NonNull SARoundRectImageV ivAdSmallPic,
      @NonNull LinearLayout llAdLayer1, @NonNull NativeAdView nativeAdView,
      @NonNull TextView tvAdAdviser, @NonNull TextView tvAdCallToAction,
      @NonNull TextView tvAdContent, @NonNull TextView tvAdHeadLine, @NonNull TextView tvAdText) {
    this.rootView = rootView;
    this.ivAdMediaview = ivAdMediaview;
    this.ivAdSmallPic = ivAdSmallPic;
    this.llAdLayer1 = llAdLayer1;
    this.nativeAdView = nativeAdView;
    this.tvAdAdviser = tvAdAdviser;
    this.tvAdCallToAction = tvAdCallToAction;
    this.tvAdContent = tvAdContent;
    this.tvAdHeadLine = tvAdHeadLine;
    this.tvAdText = tvAdText;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static CallerLocatorNativeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallerLocatorNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own NativeAdView root, which bind
    // casts. The later addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.caller_locator_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallerLocatorNativeBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that, after a break, the throw can report which view
    // was absent.
    int id;
    // The first null ends the search. For example, if iv_ad_mediaview is found but iv_ad_small_pic
    // is not, the exception names iv_ad_small_pic and ll_ad_layer1 is never looked up.
    missingId: {
      id = R.id.iv_ad_mediaview;
      MediaView ivAdMediaview = ViewBindings.findChildViewById(rootView, id);
      if (ivAdMediaview == null) {
        break missingId;
      }

      id = R.id.iv_ad_small_pic;
      SARoundRectImageV ivAdSmallPic = ViewBindings.findChildViewById(rootView, id);
      if (ivAdSmallPic == null) {
        break missingId;
      }

      id = R.id.ll_ad_layer1;
      LinearLayout llAdLayer1 = ViewBindings.findChildViewById(rootView, id);
      if (llAdLayer1 == null) {
        break missingId;
      }

      // The ad view is the root itself, so there is no lookup and id is not updated. A root that
      // is not a NativeAdView throws ClassCastException at this cast.
      NativeAdView nativeAdView = (NativeAdView) rootView;

      id = R.id.tv_ad_adviser;
      TextView tvAdAdviser = ViewBindings.findChildViewById(rootView, id);
      if (tvAdAdviser == null) {
        break missingId;
      }

      id = R.id.tv_ad_call_to_action;
      TextView tvAdCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAdCallToAction == null) {
        break missingId;
      }

      id = R.id.tv_ad_content;
      TextView tvAdContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAdContent == null) {
        break missingId;
      }

      id = R.id.tv_ad_head_line;
      TextView tvAdHeadLine = ViewBindings.findChildViewById(rootView, id);
      if (tvAdHeadLine == null) {
        break missingId;
      }

      id = R.id.tv_ad_text;
      TextView tvAdText = ViewBindings.findChildViewById(rootView, id);
      if (tvAdText == null) {
        break missingId;
      }

      return new CallerLocatorNativeBinding((NativeAdView) rootView, ivAdMediaview, ivAdSmallPic,
          llAdLayer1, nativeAdView, tvAdAdviser, tvAdCallToAction, tvAdContent, tvAdHeadLine,
          tvAdText);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
