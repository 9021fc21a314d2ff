/*
 * Caches the NativeAdView root and thirteen child views of the native_ad_bottom layout so ad
 * fields can be set without lookups. Either inflate overload creates the layout and passes its
 * root to bind. bind checks each required child by ID in field order, then builds the binding or
 * throws with the name of the first missing ID. The root is stored both as rootView and as adRoot.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.view.AutoShrinkText;

public final class NativeAdBottomBinding implements ViewBinding {
  @NonNull
  public final NativeAdView rootView;

  /**
   * The same view as rootView when built through bind, kept under a second name.
   */
  @NonNull
  public final NativeAdView adRoot;

  @NonNull
  public final AutoShrinkText btDownload;

  @NonNull
  public final ConstraintLayout clAd;

  @NonNull
  public final CardView cvFeature;

  @NonNull
  public final CardView cvIcon;

  @NonNull
  public final ImageView ivFeature;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final View line;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final AppCompatRatingBar rbRating;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  /**
   * Takes the views as they are; callers of this constructor must ensure they are non-null and
   * that adRoot matches rootView.
   */
  public NativeAdBottomBinding(@NonNull NativeAdView rootView, @NonNull NativeAdView adRoot,
      @NonNull AutoShrinkText btDownload, @NonNull ConstraintLayout clAd,
      @NonNull CardView cvFeature, @NonNull CardView cvIcon, @NonNull ImageView ivFeature,
      @NonNull ImageView ivIcon, @NonNull ImageView ivTag, @NonNull View line,
      @NonNull MediaView mediaView, @NonNull AppCompatRatingBar rbRating,
      @NonNull TextView tvDescription, @NonNull TextView tvName, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.adRoot = adRoot;
    this.btDownload = btDownload;
    this.clAd = clAd;
    this.cvFeature = cvFeature;
    this.cvIcon = cvIcon;
    this.ivFeature = ivFeature;
    this.ivIcon = ivIcon;
    this.ivTag = ivTag;
    this.line = line;
    this.mediaView = mediaView;
    this.rbRating = rbRating;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the caller must add the root to a container if it is to
   * be shown.
   */
  @NonNull
  public static NativeAdBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, or addView fails with
   * NullPointerException.
   */
  @NonNull
  public static NativeAdBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so the result is always the layout root;
    // parent, when present, only supplies layout parameters.
    View root = inflater.inflate(R.layout.native_ad_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attachment, so the root may already sit in parent when bind throws.
    return bind(root);
  }

  @NonNull
  public static NativeAdBottomBinding bind(@NonNull View rootView) {
    // Rewritten before each lookup; after a break it identifies which view was not found.
    int id;
    missingId: {
      // The cast comes first, so a root of the wrong type fails with ClassCastException before any
      // child is checked.
      NativeAdView adRoot = (NativeAdView) rootView;

      id = R.id.bt_download;
      // Null here sends control to the error path; a view with this ID but a different class makes
      // the assignment throw ClassCastException.
      AutoShrinkText btDownload = ViewBindings.findChildViewById(rootView, id);
      if (btDownload == null) {
        break missingId;
      }

      id = R.id.cl_ad;
      ConstraintLayout clAd = ViewBindings.findChildViewById(rootView, id);
      if (clAd == null) {
        break missingId;
      }

      id = R.id.cv_feature;
      CardView cvFeature = ViewBindings.findChildViewById(rootView, id);
      if (cvFeature == null) {
        break missingId;
      }

      id = R.id.cv_icon;
      CardView cvIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvIcon == null) {
        break missingId;
      }

      id = R.id.iv_feature;
      ImageView ivFeature = ViewBindings.findChildViewById(rootView, id);
      if (ivFeature == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.media_view;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.rb_rating;
      AppCompatRatingBar rbRating = ViewBindings.findChildViewById(rootView, id);
      if (rbRating == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // Repeats the cast on the same view, making rootView and adRoot one object.
      return new NativeAdBottomBinding((NativeAdView) rootView, adRoot, btDownload, clAd, cvFeature,
          cvIcon, ivFeature, ivIcon, ivTag, line, mediaView, rbRating, tvDescription, tvName,
          tvScore);
    }
    // Maps the missing numeric ID to its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    // Either every field is filled or the caller receives this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
