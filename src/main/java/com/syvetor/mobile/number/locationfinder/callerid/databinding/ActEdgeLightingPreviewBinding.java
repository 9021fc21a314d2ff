/*
 * Holds typed references to the root and 23 child views of the act_edge_lighting_preview layout,
 * among them buttons, images, a progress bar, a video view, an SVGA player view and a
 * MarqueeWithShapeView. Callers get an instance from inflate, which builds the layout and passes
 * its root to bind, or they call bind directly on a tree that is already inflated. bind looks up
 * every child by ID in one fixed sequence and fails on the first one that is absent. It builds the
 * holder only when all of them are found. Each field is final and assigned once, so the references
 * stay tied to the tree they were read from.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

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

public final class ActEdgeLightingPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btApply;

  @NonNull
  public final Button btEdit;

  @NonNull
  public final Button btOnlyApply;

  @NonNull
  public final AppCompatImageView dial;

  @NonNull
  public final MarqueeWithShapeView edgeLighting;

  /**
   * Guidelines are invisible ConstraintLayout anchors that position other views. They are bound
   * like any other child, so they must exist in the layout.
   */
  @NonNull
  public final Guideline gl0;

  @NonNull
  public final Guideline gl1;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to all the views it
   * references, so toggling this field shows or hides a whole set of views at once.
   */
  @NonNull
  public final Group groupEdit;

  @NonNull
  public final Group groupProgress;

  @NonNull
  public final AppCompatImageView ibBack;

  @NonNull
  public final ImageButton ibDelete;

  /**
   * Despite the ib prefix, this field is a text view, so code using it works with TextView methods
   * rather than ImageButton ones.
   */
  @NonNull
  public final AppCompatTextView ibEdit;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final AppCompatImageView ivProgressBg;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatImageView refuse;

  @NonNull
  public final SVGAImageView svgaIv;

  @NonNull
  public final AppCompatTextView tvApplied;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final AppCompatTextView tvProgress;

  @NonNull
  public final VideoView videoView;

  /**
   * Several parameters share a type: the three Buttons, the two Guidelines, and tvName with
   * tvNumber. Swapping any of them still compiles but binds fields to the wrong views, so this
   * order must match the call in bind.
   */
  public ActEdgeLightingPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull Button btApply,
      @NonNull Button btEdit, @NonNull Button btOnlyApply, @NonNull AppCompatImageView dial,
      @NonNull MarqueeWithShapeView edgeLighting, @NonNull Guideline gl0, @NonNull Guideline gl1,
      @NonNull Group groupEdit, @NonNull Group groupProgress, @NonNull AppCompatImageView ibBack,
      @NonNull ImageButton ibDelete, @NonNull AppCompatTextView ibEdit, @NonNull ImageView ivBg,
      @NonNull ImageView ivProfile, @NonNull AppCompatImageView ivProgressBg,
      @NonNull ProgressBar progress, @NonNull AppCompatImageView refuse,
      @NonNull SVGAImageView svgaIv, @NonNull AppCompatTextView tvApplied,
      @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull AppCompatTextView tvProgress,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.btApply = btApply;
    this.btEdit = btEdit;
    this.btOnlyApply = btOnlyApply;
    this.dial = dial;
    this.edgeLighting = edgeLighting;
    this.gl0 = gl0;
    this.gl1 = gl1;
    this.groupEdit = groupEdit;
    this.groupProgress = groupProgress;
    this.ibBack = ibBack;
    this.ibDelete = ibDelete;
    this.ibEdit = ibEdit;
    this.ivBg = ivBg;
    this.ivProfile = ivProfile;
    this.ivProgressBg = ivProgressBg;
    this.progress = progress;
    this.refuse = refuse;
    this.svgaIv = svgaIv;
    this.tvApplied = tvApplied;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvProgress = tvProgress;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActEdgeLightingPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached and the caller must place it, for
    // example through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEdgeLightingPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below attaches the view, not the inflater. With attachToParent true the parent
    // must be non-null, or that call throws.
    View root = inflater.inflate(R.layout.act_edge_lighting_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActEdgeLightingPreviewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the same order as the constructor parameters. id is reassigned before
    // each one, so it always names the view being looked for when a break happens.
    missingId: {
      id = R.id.bt_apply;
      Button btApply = ViewBindings.findChildViewById(rootView, id);
      if (btApply == null) {
        break missingId;
      }

      id = R.id.bt_edit;
      Button btEdit = ViewBindings.findChildViewById(rootView, id);
      if (btEdit == null) {
        break missingId;
      }

      id = R.id.bt_only_apply;
      Button btOnlyApply = ViewBindings.findChildViewById(rootView, id);
      if (btOnlyApply == null) {
        break missingId;
      }

      id = R.id.dial;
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

      id = R.id.group_edit;
      Group groupEdit = ViewBindings.findChildViewById(rootView, id);
      if (groupEdit == null) {
        break missingId;
      }

      id = R.id.group_progress;
      Group groupProgress = ViewBindings.findChildViewById(rootView, id);
      if (groupProgress == null) {
        break missingId;
      }

      id = R.id.ib_back;
      AppCompatImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_delete;
      ImageButton ibDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibDelete == null) {
        break missingId;
      }

      id = R.id.ib_edit;
      AppCompatTextView ibEdit = ViewBindings.findChildViewById(rootView, id);
      if (ibEdit == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.iv_progress_bg;
      AppCompatImageView ivProgressBg = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressBg == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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

      id = R.id.tv_applied;
      AppCompatTextView tvApplied = ViewBindings.findChildViewById(rootView, id);
      if (tvApplied == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // Worked case: if the layout lacked tv_name, every lookup from bt_apply through tv_applied
      // succeeds and this one returns null. The break leaves id set to R.id.tv_name, the exception
      // names that ID, and later views are never checked.
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      AppCompatTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other type
      // throws ClassCastException here.
      return new ActEdgeLightingPreviewBinding((ConstraintLayout) rootView, btApply, btEdit,
          btOnlyApply, dial, edgeLighting, gl0, gl1, groupEdit, groupProgress, ibBack, ibDelete,
          ibEdit, ivBg, ivProfile, ivProgressBg, progress, refuse, svgaIv, tvApplied, tvName,
          tvNumber, tvProgress, videoView);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. It throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
