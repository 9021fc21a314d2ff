/*
 * Gives typed access to the fourteen child views of layout item_main_theme_sa, so callers do not
 * have to look each one up by id. The flow runs from inflate to bind to the constructor. inflate
 * builds the view tree. bind searches for each required child by id in a fixed order and either
 * passes all of them to the constructor or throws a NullPointerException naming the first id it
 * could not find. The resulting object holds only references to views in that one tree, and the
 * tree's root must be a ConstraintLayout.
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

/**
 * Instances built through bind have every field non-null, but the public constructor does no
 * checks of its own, so direct callers must supply real views.
 */
public final class ItemMainThemeSaBinding implements ViewBinding {
  /**
   * This is the same object passed to bind, cast to ConstraintLayout. getRoot returns it, and
   * every other field is a view found beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each field from here on holds the view whose id is the snake-case form of its name, for
   * example ivNetTheme for iv_net_theme, as matched in bind.
   */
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
   * Stores references only: it neither checks for null nor verifies that the views belong to
   * rootView.
   */
  public ItemMainThemeSaBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cv,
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

  /**
   * Narrows the View return type of the ViewBinding interface to ConstraintLayout, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root's layout attributes are not applied and the
   * caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ItemMainThemeSaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ItemMainThemeSaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from its layout
    // attributes. Forcing attachToRoot to false makes the call return the inflated root itself
    // rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.item_main_theme_sa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if any required id is not found under rootView. Throws
   * ClassCastException if rootView is not a ConstraintLayout, or if a found view's class does not
   * fit its field's type.
   */
  @NonNull
  public static ItemMainThemeSaBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that was missing.
    int id;
    // Any break jumps past the return to the error code below, so the success return is reached
    // only when every lookup succeeded. Example: if both iv_fg and touch are absent, the break at
    // iv_fg fires first, so the message names iv_fg, not touch.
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

      // Reached only with all fourteen views non-null. The root cast comes last, so a root of the
      // wrong type fails only after all ids were found.
      return new ItemMainThemeSaBinding((ConstraintLayout) rootView, cv, dial, ivCheck, ivFg,
          ivNetTheme, ivTheme, profile, refuse, shapeView, svgaIv, touch, tvName, tvNumber,
          videoView);
    }
    // getResourceName gives the full name in package:type/entry form, so the message identifies
    // the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
