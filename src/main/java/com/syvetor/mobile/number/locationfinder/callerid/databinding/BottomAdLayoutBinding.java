/*
 * Binds the views of bottom_ad_layout, whose root is a NativeAdView, into one object of typed
 * references. Either inflate method inflates the layout and passes the result to bind. bind
 * searches for each named child in order, stops at the first one that is absent, and throws with
 * that view's resource name. The root is kept in two fields, rootView and nativeAdViewAd, which
 * refer to the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.syvetor.mobile.number.locationfinder.callerid.R;

public final class BottomAdLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this reference; nativeAdViewAd points at the same view.
   */
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final Button btnAd;

  @NonNull
  public final CardView cardViewAd;

  @NonNull
  public final CardView cvMediaViewAd;

  @NonNull
  public final ImageView ivIconAd;

  @NonNull
  public final ImageView ivImageAd;

  @NonNull
  public final MediaView mediaViewAd;

  /**
   * Not found by id: bind fills it with the root cast to NativeAdView, so it equals rootView.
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
   * The constructor stores its arguments as given and does no null checks; bind performs those
   * before calling it.
   */
  public BottomAdLayoutBinding(@NonNull NativeAdView rootView, @NonNull Button btnAd,
      @NonNull CardView cardViewAd, @NonNull CardView cvMediaViewAd, @NonNull ImageView ivIconAd,
      @NonNull ImageView ivImageAd, @NonNull MediaView mediaViewAd,
      @NonNull NativeAdView nativeAdViewAd, @NonNull RatingBar ratingBarAd,
      @NonNull TextView ratingNumAd, @NonNull TextView tvDescribeAd,
      @NonNull TextView tvTitleAd) {
    this.rootView = rootView;
    this.btnAd = btnAd;
    this.cardViewAd = cardViewAd;
    this.cvMediaViewAd = cvMediaViewAd;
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
  public static BottomAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root keeps whatever layout params
    // inflation gives it without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not the parent, and bind gets
    // the NativeAdView. Passing attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottom_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomAdLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search, so a break leaves it naming the view that was not found;
    // for example, if btn_ad is found but cardView_ad is not, the message reports cardView_ad.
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

      id = R.id.cv_mediaView_ad;
      CardView cvMediaViewAd = ViewBindings.findChildViewById(rootView, id);
      if (cvMediaViewAd == null) {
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

      // The ad view is the root itself, so it needs no search and leaves id unchanged. The cast
      // throws ClassCastException if the root is another type, before the rating and text lookups
      // run.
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

      return new BottomAdLayoutBinding((NativeAdView) rootView, btnAd, cardViewAd, cvMediaViewAd,
          ivIconAd, ivImageAd, mediaViewAd, nativeAdViewAd, ratingBarAd, ratingNumAd, tvDescribeAd,
          tvTitleAd);
    }
    // Reached only through a break; the resource name lets the message identify the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
