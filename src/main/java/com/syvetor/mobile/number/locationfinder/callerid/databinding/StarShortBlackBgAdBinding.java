/*
 * Inflates or wraps the star_short_black_bg_ad layout, whose root is a NativeAdView, and binds a
 * button, a card, a ConstraintLayout, two images, a rating bar and two text views. Both inflate
 * paths call bind, which searches for nine children by id in a fixed order. It builds the binding
 * only if all are found, and otherwise throws a NullPointerException naming the first missing id.
 * nativeAdViewAd is the root itself, not a separate child.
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

import com.google.android.gms.ads.nativead.NativeAdView;
import com.syvetor.mobile.number.locationfinder.callerid.R;

public final class StarShortBlackBgAdBinding implements ViewBinding {
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final Button btnAd;

  @NonNull
  public final CardView cardViewAd;

  @NonNull
  public final ConstraintLayout clRootShortAd;

  @NonNull
  public final ImageView ivIconAd;

  @NonNull
  public final ImageView ivImageAd;

  /**
   * Holds the root cast to NativeAdView, so it is the same instance as rootView.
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
   * Assigns each argument directly; non-null values and the match between nativeAdViewAd and
   * rootView come only from bind.
   */
  public StarShortBlackBgAdBinding(@NonNull NativeAdView rootView, @NonNull Button btnAd,
      @NonNull CardView cardViewAd, @NonNull ConstraintLayout clRootShortAd,
      @NonNull ImageView ivIconAd, @NonNull ImageView ivImageAd,
      @NonNull NativeAdView nativeAdViewAd, @NonNull RatingBar ratingBarAd,
      @NonNull TextView ratingNumAd, @NonNull TextView tvDescribeAd, @NonNull TextView tvTitleAd) {
    this.rootView = rootView;
    this.btnAd = btnAd;
    this.cardViewAd = cardViewAd;
    this.clRootShortAd = clRootShortAd;
    this.ivIconAd = ivIconAd;
    this.ivImageAd = ivImageAd;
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
  public static StarShortBlackBgAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarShortBlackBgAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding to it is left to addView, which fails on
    // a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.star_short_black_bg_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarShortBlackBgAdBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view being searched, so a break reports the first gap. If every child
    // but tv_title_ad is present, all earlier lookups run and the error names R.id.tv_title_ad.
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

      id = R.id.cl_root_short_ad;
      ConstraintLayout clRootShortAd = ViewBindings.findChildViewById(rootView, id);
      if (clRootShortAd == null) {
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

      // Casting the root at this point means a root of another type throws ClassCastException
      // before the rating bar and text lookups run.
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

      // Only reached when all nine lookups found a view. The root goes in twice: once as rootView
      // and again as nativeAdViewAd.
      return new StarShortBlackBgAdBinding((NativeAdView) rootView, btnAd, cardViewAd,
          clRootShortAd, ivIconAd, ivImageAd, nativeAdViewAd, ratingBarAd, ratingNumAd,
          tvDescribeAd, tvTitleAd);
    }
    // Converts the failing id into its full resource name so the exception text shows which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
