/*
 * Inflates or wraps the star_short_ad layout, whose root is a NativeAdView, and holds typed
 * references to its button, card, container, images, rating bar and texts. Both inflate overloads
 * end in bind, which looks up nine children by id in a fixed order. It stops at the first one
 * missing and reports it through a NullPointerException. The nativeAdViewAd field is not looked
 * up: it is the root view itself, so it and rootView refer to one object.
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

public final class StarShortAdBinding implements ViewBinding {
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
   * Same object as rootView, filled in by bind from the root rather than from a child lookup.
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
   * Stores the arguments unchecked; only bind makes sure the values are non-null and that
   * nativeAdViewAd matches rootView.
   */
  public StarShortAdBinding(@NonNull NativeAdView rootView, @NonNull Button btnAd,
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
  public static StarShortAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarShortAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here so the only attachment is the addView below. If attachToParent is
    // true and the parent is null, addView throws.
    View root = inflater.inflate(R.layout.star_short_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarShortAdBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so leaving this block by break keeps the first absent id. For
    // example, a missing iv_icon_ad leaves id as R.id.iv_icon_ad and skips the remaining lookups.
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

      // The root is cast here, midway through the lookups. A root that is not a NativeAdView
      // throws ClassCastException even if the later children exist, while a missing earlier child
      // is reported first.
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

      return new StarShortAdBinding((NativeAdView) rootView, btnAd, cardViewAd, clRootShortAd,
          ivIconAd, ivImageAd, nativeAdViewAd, ratingBarAd, ratingNumAd, tvDescribeAd, tvTitleAd);
    }
    // getResourceName turns the numeric id into a package-qualified name like package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
