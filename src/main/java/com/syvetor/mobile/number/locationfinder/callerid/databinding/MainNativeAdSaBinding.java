/*
 * Binds the main_native_ad_sa layout, whose root is a NativeAdView, to typed fields for its media
 * view, small picture, layer container and six text views. inflate creates the tree and defers to
 * bind, which searches the root's descendants for nine ids in a fixed order. If all nine are
 * found, bind builds the binding. Otherwise it throws a NullPointerException naming the first id
 * that was missing. The root is cast to NativeAdView twice, and both results are stored, so
 * rootView and nativeAdView refer to one object.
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

public final class MainNativeAdSaBinding implements ViewBinding {
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final MediaView ivAdMediaview;

  @NonNull
  public final SARoundRectImageV ivAdSmallPic;

  @NonNull
  public final LinearLayout llAdLayer1;

  /**
   * Same object as rootView. It comes from casting the root, not from a child lookup, so it can
   * never be missing.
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
  public final TextView tvAdNo;

  @NonNull
  public final TextView tvAdText;

  public MainNativeAdSaBinding(@NonNull NativeAdView rootView, @NonNull MediaView ivAdMediaview,
      @NonNull SARoundRectImageV ivAdSmallPic, @NonNull LinearLayout llAdLayer1,
      @NonNull NativeAdView nativeAdView, @NonNull TextView tvAdAdviser,
      @NonNull TextView tvAdCallToAction, @NonNull TextView tvAdContent,
      @NonNull TextView tvAdHeadLine, @NonNull TextView tvAdNo, @NonNull TextView tvAdText) {
    this.rootView = rootView;
    this.ivAdMediaview = ivAdMediaview;
    this.ivAdSmallPic = ivAdSmallPic;
    this.llAdLayer1 = llAdLayer1;
    this.nativeAdView = nativeAdView;
    this.tvAdAdviser = tvAdAdviser;
    this.tvAdCallToAction = tvAdCallToAction;
    this.tvAdContent = tvAdContent;
    this.tvAdHeadLine = tvAdHeadLine;
    this.tvAdNo = tvAdNo;
    this.tvAdText = tvAdText;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainNativeAdSaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainNativeAdSaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself, so root is always the NativeAdView from
    // the layout. attachToParent set to true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.main_native_ad_sa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainNativeAdSaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Nine lookups follow, and the first null breaks out with id still set to the failing view,
      // which fixes which name the error reports.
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

      // This cast happens after the first three lookups succeed. A root that is not a NativeAdView
      // throws ClassCastException here instead of the missing-view error.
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

      id = R.id.tv_ad_no;
      TextView tvAdNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAdNo == null) {
        break missingId;
      }

      id = R.id.tv_ad_text;
      TextView tvAdText = ViewBindings.findChildViewById(rootView, id);
      if (tvAdText == null) {
        break missingId;
      }

      // Casting the same root again means the first and fifth constructor arguments are identical.
      return new MainNativeAdSaBinding((NativeAdView) rootView, ivAdMediaview, ivAdSmallPic,
          llAdLayer1, nativeAdView, tvAdAdviser, tvAdCallToAction, tvAdContent, tvAdHeadLine,
          tvAdNo, tvAdText);
    }
    // Runs only after a break. The message is built from the resource name of whichever id was
    // assigned last, for example one ending in id/tv_ad_no when that view alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
