/*
 * Gives typed access to the embedded_native_ad layout, whose root is a CardView holding icon,
 * feature, tag and media views, a rating bar and text views. The inflate overloads inflate the
 * layout and pass its root to bind, which can also be applied to a view already inflated from that
 * layout. bind takes the root itself as adRoot, then looks up thirteen required children in a
 * fixed order; only when all are found does it return a holder, otherwise it throws with the first
 * missing ID's resource name. The mediaView field has the Google Mobile Ads MediaView type, and
 * none of the fields change after construction.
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
import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.view.AutoShrinkText;

public final class EmbeddedNativeAdBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; it refers to the same object as adRoot.
   */
  @NonNull
  public final CardView rootView;

  /**
   * Not looked up by ID: bind sets it to the root view itself, so it is never a separate child.
   */
  @NonNull
  public final CardView adRoot;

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

  /**
   * Typed as the Google Mobile Ads MediaView; bind requires a view of that class under media_view.
   */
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
   * Keeps the references as passed; both rootView and adRoot receive the root when built through
   * bind.
   */
  public EmbeddedNativeAdBinding(@NonNull CardView rootView, @NonNull CardView adRoot,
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
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmbeddedNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root has no container layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmbeddedNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that only attachToParent below decides attachment; a
    // true flag needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.embedded_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmbeddedNativeAdBinding bind(@NonNull View rootView) {
    // Set before each child lookup so that, after a break, it still holds the ID of the view that
    // was not found.
    int id;
    missingId: {
      // The root is cast directly and needs no lookup or null check; a root that is not a CardView
      // fails here with ClassCastException before any child is searched.
      CardView adRoot = (CardView) rootView;
      id = R.id.bt_download;
      // Each lookup's type comes from the variable it is assigned to, so a view of a mismatched
      // class under the ID causes ClassCastException instead of a null result.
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

      // Lookups run in this fixed order, so with several IDs missing only the first one reached is
      // reported.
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

      // The root is passed twice, once as rootView and once as adRoot, so both fields hold the
      // same CardView.
      return new EmbeddedNativeAdBinding((CardView) rootView, adRoot, btDownload, clAd, cvFeature,
          cvIcon, ivFeature, ivIcon, ivTag, line, mediaView, rbRating, tvDescription, tvName,
          tvScore);
    }
    // Turns the stored ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Any absent required child ends bind with this NullPointerException; no partly filled holder
    // is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
