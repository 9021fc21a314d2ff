/*
 * Binds the views of bottom_title_top_ad_layout, rooted at a NativeAdView, into one object of
 * typed references. It has the same fields as the plain bottom ad binding plus clBgAd and
 * ivFeature. inflate produces the view tree and passes its root to bind. bind finds each child by
 * id in a fixed order, and any missing one ends the search with a NullPointerException naming that
 * id. The root is stored both as rootView and as nativeAdViewAd, so the two fields always hold the
 * same object.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.syvetor.mobile.number.locationfinder.callerid.R;

public final class BottomTitleTopAdLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this reference, which bind also stores in nativeAdViewAd.
   */
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final Button btnAd;

  @NonNull
  public final CardView cardViewAd;

  /**
   * A ConstraintLayout found by the cl_bg_ad id inside the ad view; like the others, it is checked
   * for null before the object is built.
   */
  @NonNull
  public final ConstraintLayout clBgAd;

  @NonNull
  public final CardView cvMediaViewAd;

  @NonNull
  public final ImageView ivFeature;

  @NonNull
  public final ImageView ivIconAd;

  @NonNull
  public final ImageView ivImageAd;

  @NonNull
  public final MediaView mediaViewAd;

  /**
   * Holds the root itself rather than a looked-up child, so it can never differ from rootView.
   */
  @NonNull
  public final NativeAdView nativeAdViewAd;

  @NonNull
  public final RatingBar ratingBarAd;

  @NonNull
  public final TextView ratingNumAd;

  @NonNull
  public final TextView tvDescribeAd;

  @NonNull
  public final TextView tvTitleAd;

  /**
   * The constructor only assigns fields; non-null is guaranteed only when the instance comes from
   * bind.
   */
  public BottomTitleTopAdLayoutBinding(@NonNull NativeAdView rootView, @NonNull Button btnAd,
      @NonNull CardView cardViewAd, @NonNull ConstraintLayout clBgAd,
      @NonNull CardView cvMediaViewAd, @NonNull ImageView ivFeature,
      @NonNull ImageView ivIconAd, @NonNull ImageView ivImageAd, @NonNull MediaView mediaViewAd,
      @NonNull NativeAdView nativeAdViewAd, @NonNull RatingBar ratingBarAd,
      @NonNull TextView ratingNumAd, @NonNull TextView tvDescribeAd,
      @NonNull TextView tvTitleAd) {
    this.rootView = rootView;
    this.btnAd = btnAd;
    this.cardViewAd = cardViewAd;
    this.clBgAd = clBgAd;
    this.cvMediaViewAd = cvMediaViewAd;
    this.ivFeature = ivFeature;
    this.ivIconAd = ivIconAd;
    this.ivImageAd = ivImageAd;
    this.mediaViewAd = mediaViewAd;
    this.nativeAdViewAd = nativeAdViewAd;
    this.ratingBarAd = ratingBarAd;
    this.ratingNumAd = ratingNumAd;
    this.tvDescribeAd = tvDescribeAd;
    this.tvTitleAd = tvTitleAd;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomTitleTopAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomTitleTopAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root that bind expects.
    // The optional manual addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_title_top_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomTitleTopAdLayoutBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing id survives the break and reaches the error
    // message.
    int id;
    // Lookups run top to bottom and the first null breaks out; for example, if cl_bg_ad is
    // missing, cv_mediaView_ad and every later view are never searched, and the message names
    // cl_bg_ad.
    missingId: {
      id = R.id.btn_ad;
      Button btnAd = ViewBindings.findChildViewById(rootView, id);
      if (btnAd == null) {
        break missingId;
      }

      id = R.id.cardView_ad;
      CardView cardViewAd = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAd == null) {
        break missingId;
      }

      id = R.id.cl_bg_ad;
      ConstraintLayout clBgAd = ViewBindings.findChildViewById(rootView, id);
      if (clBgAd == null) {
        break missingId;
      }

      id = R.id.cv_mediaView_ad;
      CardView cvMediaViewAd = ViewBindings.findChildViewById(rootView, id);
      if (cvMediaViewAd == null) {
        break missingId;
      }

      id = R.id.iv_feature;
      ImageView ivFeature = ViewBindings.findChildViewById(rootView, id);
      if (ivFeature == null) {
        break missingId;
      }

      id = R.id.iv_icon_ad;
      ImageView ivIconAd = ViewBindings.findChildViewById(rootView, id);
      if (ivIconAd == null) {
        break missingId;
      }

      id = R.id.iv_image_ad;
      ImageView ivImageAd = ViewBindings.findChildViewById(rootView, id);
      if (ivImageAd == null) {
        break missingId;
      }

      id = R.id.mediaView_ad;
      MediaView mediaViewAd = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewAd == null) {
        break missingId;
      }

      // No search is needed because the ad view is the root, so id is left at the previous lookup.
      // A root of any other type throws ClassCastException here.
      NativeAdView nativeAdViewAd = (NativeAdView) rootView;

      id = R.id.rating_bar_ad;
      RatingBar ratingBarAd = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarAd == null) {
        break missingId;
      }

      id = R.id.rating_num_ad;
      TextView ratingNumAd = ViewBindings.findChildViewById(rootView, id);
      if (ratingNumAd == null) {
        break missingId;
      }

      id = R.id.tv_describe_ad;
      TextView tvDescribeAd = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribeAd == null) {
        break missingId;
      }

      id = R.id.tv_title_ad;
      TextView tvTitleAd = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAd == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all fields passed here are non-null.
      return new BottomTitleTopAdLayoutBinding((NativeAdView) rootView, btnAd, cardViewAd, clBgAd,
          cvMediaViewAd, ivFeature, ivIconAd, ivImageAd, mediaViewAd, nativeAdViewAd, ratingBarAd,
          ratingNumAd, tvDescribeAd, tvTitleAd);
    }
    // getResourceName converts the stored id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
