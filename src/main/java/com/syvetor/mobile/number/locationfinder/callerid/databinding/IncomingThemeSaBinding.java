/*
 * Binds the incoming_theme_sa layout, a ConstraintLayout with eighteen named children: image and
 * text views, two guidelines, a group, a video view, an SVGA animation view and a marquee-style
 * edge view. Each inflate overload inflates the layout detached, optionally adds it to a parent,
 * and then calls bind. bind looks up the children one at a time in a fixed order and throws on the
 * first one missing. The returned object only holds references, so any playback or animation state
 * belongs to the views themselves.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.edgelightinglibrary.view.MarqueeWithShapeView;
import com.opensource.svgaplayer.SVGAImageView;
import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.view.FullScreenVideoView;

public final class IncomingThemeSaBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so the layout root has to stay of that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dial;

  /**
   * Typed with MarqueeWithShapeView from com.base.edgelightinglibrary, so the view under
   * edge_lighting in the layout must be of that class.
   */
  @NonNull
  public final MarqueeWithShapeView edgeLighting;

  /**
   * Guidelines are invisible position markers inside a ConstraintLayout; they are bound here like
   * any other view and must exist, or bind throws.
   */
  @NonNull
  public final Guideline gl0;

  @NonNull
  public final Guideline gl1;

  /**
   * A ConstraintLayout Group, so one visibility change on it applies to every view it references.
   */
  @NonNull
  public final Group groupVideo;

  /**
   * Typed as plain ImageView, unlike the AppCompat fields, so bind accepts any ImageView subclass
   * under iv_bg.
   */
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final AppCompatImageView ivCarrier;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final AppCompatImageView refuse;

  /**
   * Typed with SVGAImageView from com.opensource.svgaplayer, so the view under svga_iv must be
   * that class or a subclass.
   */
  @NonNull
  public final SVGAImageView svgaIv;

  @NonNull
  public final AppCompatTextView tvCarrier;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  /**
   * Typed with the project's FullScreenVideoView, so the view under video_view must be of that
   * class.
   */
  @NonNull
  public final FullScreenVideoView videoView;

  /**
   * Keeps all eighteen references exactly as passed, with no null checks; bind is the path that
   * guarantees each one is present.
   */
  public IncomingThemeSaBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView dial,
      @NonNull MarqueeWithShapeView edgeLighting, @NonNull Guideline gl0, @NonNull Guideline gl1,
      @NonNull Group groupVideo, @NonNull ImageView ivBg, @NonNull AppCompatImageView ivCarrier,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivLocation,
      @NonNull ImageView ivProfile, @NonNull AppCompatImageView refuse,
      @NonNull SVGAImageView svgaIv, @NonNull AppCompatTextView tvCarrier,
      @NonNull AppCompatTextView tvLocation, @NonNull TextView tvName, @NonNull TextView tvNumber,
      @NonNull FullScreenVideoView videoView) {
    this.rootView = rootView;
    this.dial = dial;
    this.edgeLighting = edgeLighting;
    this.gl0 = gl0;
    this.gl1 = gl1;
    this.groupVideo = groupVideo;
    this.ivBg = ivBg;
    this.ivCarrier = ivCarrier;
    this.ivClose = ivClose;
    this.ivLocation = ivLocation;
    this.ivProfile = ivProfile;
    this.refuse = refuse;
    this.svgaIv = svgaIv;
    this.tvCarrier = tvCarrier;
    this.tvLocation = tvLocation;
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
  public static IncomingThemeSaBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root is returned detached and without
    // parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncomingThemeSaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout root rather than the
    // parent; this keeps bind working on the right view, and the optional attach follows.
    View root = inflater.inflate(R.layout.incoming_theme_sa, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncomingThemeSaBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before the search, so on a break id identifies the first missing view;
    // views later in the order are not checked.
    missingId: {
      id = R.id.dial;
      // findChildViewById is generic, and the result is converted to the declared type at this
      // assignment, so a view of another class under this id fails here with a ClassCastException
      // rather than returning null.
      AppCompatImageView dial = ViewBindings.findChildViewById(rootView, id);
      if (dial == null) {
        break missingId;
      }

      id = R.id.edge_lighting;
      MarqueeWithShapeView edgeLighting = ViewBindings.findChildViewById(rootView, id);
      if (edgeLighting == null) {
        break missingId;
      }

      id = R.id.gl0;
      Guideline gl0 = ViewBindings.findChildViewById(rootView, id);
      if (gl0 == null) {
        break missingId;
      }

      id = R.id.gl1;
      Guideline gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.group_video;
      Group groupVideo = ViewBindings.findChildViewById(rootView, id);
      if (groupVideo == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_carrier;
      AppCompatImageView ivCarrier = ViewBindings.findChildViewById(rootView, id);
      if (ivCarrier == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_location;
      AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.refuse;
      AppCompatImageView refuse = ViewBindings.findChildViewById(rootView, id);
      if (refuse == null) {
        break missingId;
      }

      id = R.id.svga_iv;
      SVGAImageView svgaIv = ViewBindings.findChildViewById(rootView, id);
      if (svgaIv == null) {
        break missingId;
      }

      id = R.id.tv_carrier;
      AppCompatTextView tvCarrier = ViewBindings.findChildViewById(rootView, id);
      if (tvCarrier == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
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

      // Reached only after all eighteen lookups succeed.
      return new IncomingThemeSaBinding((ConstraintLayout) rootView, dial, edgeLighting, gl0, gl1,
          groupVideo, ivBg, ivCarrier, ivClose, ivLocation, ivProfile, refuse, svgaIv, tvCarrier,
          tvLocation, tvName, tvNumber, videoView);
    }
    // Converts the failing id into text of the form package:id/entry; if refuse were absent, the
    // message would end in id/refuse.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
