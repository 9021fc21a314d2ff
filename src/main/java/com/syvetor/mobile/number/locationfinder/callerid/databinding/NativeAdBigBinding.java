/*
 * Holds direct references to the views of the native_ad_big layout so that ad content can be
 * assigned by field rather than by repeated lookups. Both inflate paths create the layout and pass
 * its root to bind. bind resolves each required child by ID in a fixed order, then either builds
 * the binding or throws with the first ID it could not find. A binding exists only when all twenty
 * children were found, so each field stays non-null for the object's life.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.view.AutoShrinkText;

public final class NativeAdBigBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it receives to
   * NativeAdView only after every child lookup has succeeded.
   */
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final AutoShrinkText btDownload;

  @NonNull
  public final ConstraintLayout clAd;

  @NonNull
  public final CardView cvFeature;

  @NonNull
  public final CardView cvIcon;

  /**
   * A ConstraintLayout Group, so changing its visibility applies to the views it references in the
   * layout rather than to a view of its own.
   */
  @NonNull
  public final Group groupMask;

  @NonNull
  public final ImageView ivFeature;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final View line;

  @NonNull
  public final View maskBg;

  @NonNull
  public final View maskBt;

  @NonNull
  public final View maskDes;

  @NonNull
  public final View maskFeature;

  @NonNull
  public final View maskIcon;

  @NonNull
  public final View maskTitle;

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

  public NativeAdBigBinding(@NonNull NativeAdView rootView, @NonNull AutoShrinkText btDownload,
      @NonNull ConstraintLayout clAd, @NonNull CardView cvFeature, @NonNull CardView cvIcon,
      @NonNull Group groupMask, @NonNull ImageView ivFeature, @NonNull ImageView ivIcon,
      @NonNull ImageView ivTag, @NonNull View line, @NonNull View maskBg, @NonNull View maskBt,
      @NonNull View maskDes, @NonNull View maskFeature, @NonNull View maskIcon,
      @NonNull View maskTitle, @NonNull MediaView mediaView, @NonNull AppCompatRatingBar rbRating,
      @NonNull TextView tvDescription, @NonNull TextView tvName, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.btDownload = btDownload;
    this.clAd = clAd;
    this.cvFeature = cvFeature;
    this.cvIcon = cvIcon;
    this.groupMask = groupMask;
    this.ivFeature = ivFeature;
    this.ivIcon = ivIcon;
    this.ivTag = ivTag;
    this.line = line;
    this.maskBg = maskBg;
    this.maskBt = maskBt;
    this.maskDes = maskDes;
    this.maskFeature = maskFeature;
    this.maskIcon = maskIcon;
    this.maskTitle = maskTitle;
    this.mediaView = mediaView;
    this.rbRating = rbRating;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvScore = tvScore;
  }

  /**
   * Satisfies ViewBinding with the same object held in rootView, typed as NativeAdView so callers
   * need no cast.
   */
  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static NativeAdBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws NullPointerException.
   */
  @NonNull
  public static NativeAdBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment so the returned view is the layout root itself, while
    // parent, if given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.native_ad_big, parent, false);
    if (attachToParent) {
      // addView with no index places the root after parent's existing children.
      parent.addView(root);
    }
    // Binding runs after attachment, so if a required view is missing, the root is already in
    // parent when bind throws.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout and inflates nothing itself; it is the
   * single place where the child views are resolved.
   */
  @NonNull
  public static NativeAdBigBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup, so after a break it names exactly the view that was
    // missing.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return and falling
    // through to the error path; for example, with both iv_icon and tv_name absent, the message
    // names iv_icon because it is looked up first.
    missingId: {
      id = R.id.bt_download;
      // findChildViewById returns null when no view below rootView has the ID; if a view has the
      // ID but the wrong class, the assignment to the declared type throws ClassCastException
      // instead.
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

      id = R.id.group_mask;
      Group groupMask = ViewBindings.findChildViewById(rootView, id);
      if (groupMask == null) {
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

      id = R.id.mask_bg;
      View maskBg = ViewBindings.findChildViewById(rootView, id);
      if (maskBg == null) {
        break missingId;
      }

      id = R.id.mask_bt;
      View maskBt = ViewBindings.findChildViewById(rootView, id);
      if (maskBt == null) {
        break missingId;
      }

      id = R.id.mask_des;
      View maskDes = ViewBindings.findChildViewById(rootView, id);
      if (maskDes == null) {
        break missingId;
      }

      id = R.id.mask_feature;
      View maskFeature = ViewBindings.findChildViewById(rootView, id);
      if (maskFeature == null) {
        break missingId;
      }

      id = R.id.mask_icon;
      View maskIcon = ViewBindings.findChildViewById(rootView, id);
      if (maskIcon == null) {
        break missingId;
      }

      id = R.id.mask_title;
      View maskTitle = ViewBindings.findChildViewById(rootView, id);
      if (maskTitle == null) {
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

      // The root is cast only here, after all twenty lookups, so a missing child is reported
      // before a root of the wrong type would be.
      return new NativeAdBigBinding((NativeAdView) rootView, btDownload, clAd, cvFeature, cvIcon,
          groupMask, ivFeature, ivIcon, ivTag, line, maskBg, maskBt, maskDes, maskFeature, maskIcon,
          maskTitle, mediaView, rbRating, tvDescription, tvName, tvScore);
    }
    // Turns the numeric ID back into its package-qualified resource name so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a fully populated binding or
    // none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
