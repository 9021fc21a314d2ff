/*
 * Caches the thirteen child views of the native_ad_big_rect layout together with its NativeAdView
 * root so an ad can be filled in by field. Both inflate variants create the layout and hand its
 * root to bind. bind resolves each required child by ID, then either constructs the binding or
 * throws with the resource name of the first missing ID. When built by bind, the root appears
 * twice, as rootView and as adRoot.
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

public final class NativeAdBigRectBinding implements ViewBinding {
  @NonNull
  public final NativeAdView rootView;

  /**
   * Set by bind from the same view as rootView, so the two fields refer to one object.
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
   * Assigns fields without any check; nothing here requires adRoot and rootView to be the same
   * view, and only bind guarantees that.
   */
  public NativeAdBigRectBinding(@NonNull NativeAdView rootView, @NonNull NativeAdView adRoot,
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
   * Delegates with a null parent and no attachment, leaving the root unattached.
   */
  @NonNull
  public static NativeAdBigRectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, or addView throws NullPointerException.
   */
  @NonNull
  public static NativeAdBigRectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false at inflation, so the returned view is the layout root and not
    // parent.
    View root = inflater.inflate(R.layout.native_ad_big_rect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attachment, so a missing view leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static NativeAdBigRectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a NativeAdView throws ClassCastException
      // even when every child exists.
      NativeAdView adRoot = (NativeAdView) rootView;

      id = R.id.bt_download;
      // A null result means no view below the root carries this ID; a matching view of another
      // class throws ClassCastException at this assignment.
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

      // Casts the same view again, so rootView and adRoot end up identical.
      return new NativeAdBigRectBinding((NativeAdView) rootView, adRoot, btDownload, clAd,
          cvFeature, cvIcon, ivFeature, ivIcon, ivTag, line, mediaView, rbRating, tvDescription,
          tvName, tvScore);
    }
    // Looks up the readable resource name of the ID left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required view; no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
