/*
 * Wraps the item_live_theme_sa layout in a holder of typed references to its root ConstraintLayout
 * and fourteen child views, so callers reach each view without repeated id lookups. The inflate
 * overloads build the view tree, optionally attach it to a parent, and always pass the tree's own
 * root to bind. bind resolves every child by id in a fixed order and constructs the holder only
 * when all of them are found. Otherwise it throws before any holder exists.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.edgelightinglibrary.view.MarqueeWithShapeView;
import com.opensource.svgaplayer.SVGAImageView;
import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.view.FullScreenVideoView;

public final class ItemLiveThemeSaBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns, so it is the view a container
   * actually shows.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cv;

  @NonNull
  public final AppCompatImageView dial;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivFg;

  @NonNull
  public final AppCompatImageView ivNetTheme;

  @NonNull
  public final ImageView ivTheme;

  @NonNull
  public final ImageView profile;

  @NonNull
  public final AppCompatImageView refuse;

  /**
   * Held like the plain image and text views: this class only stores the reference and performs no
   * setup on it.
   */
  @NonNull
  public final MarqueeWithShapeView shapeView;

  @NonNull
  public final SVGAImageView svgaIv;

  @NonNull
  public final AppCompatImageView touch;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final FullScreenVideoView videoView;

  /**
   * Stores the views exactly as given, with no lookup or checking. bind is the path that
   * guarantees each argument was found under rootView.
   */
  public ItemLiveThemeSaBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cv,
      @NonNull AppCompatImageView dial, @NonNull ImageView ivCheck, @NonNull AppCompatImageView ivFg,
      @NonNull AppCompatImageView ivNetTheme, @NonNull ImageView ivTheme,
      @NonNull ImageView profile, @NonNull AppCompatImageView refuse,
      @NonNull MarqueeWithShapeView shapeView, @NonNull SVGAImageView svgaIv,
      @NonNull AppCompatImageView touch, @NonNull TextView tvName, @NonNull TextView tvNumber,
      @NonNull FullScreenVideoView videoView) {
    this.rootView = rootView;
    this.cv = cv;
    this.dial = dial;
    this.ivCheck = ivCheck;
    this.ivFg = ivFg;
    this.ivNetTheme = ivNetTheme;
    this.ivTheme = ivTheme;
    this.profile = profile;
    this.refuse = refuse;
    this.shapeView = shapeView;
    this.svgaIv = svgaIv;
    this.touch = touch;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveThemeSaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container until
    // the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveThemeSaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root, which bind needs, rather
    // than the parent. The parent is still passed so the root gets matching layout parameters.
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_live_theme_sa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveThemeSaBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id of the view that came
    // back null.
    int id;
    // Lookups run in the order below, and the first null breaks out of this labeled block,
    // skipping the constructor. For example, if cv is found but dial is not, id equals R.id.dial
    // when control reaches the throw.
    missingId: {
      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.dial;
      AppCompatImageView dial = ViewBindings.findChildViewById(rootView, id);
      if (dial == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_fg;
      AppCompatImageView ivFg = ViewBindings.findChildViewById(rootView, id);
      if (ivFg == null) {
        break missingId;
      }

      id = R.id.iv_net_theme;
      AppCompatImageView ivNetTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivNetTheme == null) {
        break missingId;
      }

      id = R.id.iv_theme;
      ImageView ivTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      id = R.id.profile;
      ImageView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.refuse;
      AppCompatImageView refuse = ViewBindings.findChildViewById(rootView, id);
      if (refuse == null) {
        break missingId;
      }

      id = R.id.shape_view;
      MarqueeWithShapeView shapeView = ViewBindings.findChildViewById(rootView, id);
      if (shapeView == null) {
        break missingId;
      }

      id = R.id.svga_iv;
      SVGAImageView svgaIv = ViewBindings.findChildViewById(rootView, id);
      if (svgaIv == null) {
        break missingId;
      }

      id = R.id.touch;
      AppCompatImageView touch = ViewBindings.findChildViewById(rootView, id);
      if (touch == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.video_view;
      FullScreenVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new ItemLiveThemeSaBinding((ConstraintLayout) rootView, cv, dial, ivCheck, ivFg,
          ivNetTheme, ivTheme, profile, refuse, shapeView, svgaIv, touch, tvName, tvNumber,
          videoView);
    }
    // getResourceName turns the numeric id into its readable resource name, so the exception
    // message names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
