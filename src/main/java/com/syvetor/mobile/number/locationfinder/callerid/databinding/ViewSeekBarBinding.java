/*
 * Binds the view_seek_bar layout, whose root is a ConstraintLayout, to typed fields for its eight
 * child views. Callers either inflate a fresh copy, optionally attaching it to a parent, or bind a
 * view already inflated from this layout. bind checks each child in turn and constructs the
 * binding only once all eight have been found; otherwise it throws, naming the first missing id.
 * getRoot returns the root typed as ConstraintLayout, so callers can use its layout API without
 * casting.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvetor.mobile.number.locationfinder.callerid.R;

public final class ViewSeekBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group groupNumber;

  @NonNull
  public final AppCompatImageView ivCircle;

  @NonNull
  public final AppCompatImageView ivCircleBig;

  @NonNull
  public final ImageView ivCurrentBg;

  @NonNull
  public final View progressBg;

  @NonNull
  public final ImageView progressFg;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView tvCurrent;

  public ViewSeekBarBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupNumber,
      @NonNull AppCompatImageView ivCircle, @NonNull AppCompatImageView ivCircleBig,
      @NonNull ImageView ivCurrentBg, @NonNull View progressBg, @NonNull ImageView progressFg,
      @NonNull ImageView thumb, @NonNull TextView tvCurrent) {
    this.rootView = rootView;
    this.groupNumber = groupNumber;
    this.ivCircle = ivCircle;
    this.ivCircleBig = ivCircleBig;
    this.ivCurrentBg = ivCurrentBg;
    this.progressBg = progressBg;
    this.progressFg = progressFg;
    this.thumb = thumb;
    this.tvCurrent = tvCurrent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's XML layout params have no parent to
   * be resolved against; the caller must add the returned root somewhere itself.
   */
  @NonNull
  public static ViewSeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, parent.addView is
   * called on it.
   */
  @NonNull
  public static ViewSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout params for the root
    // without adding it. The explicit addView below then decides attachment, and the view returned
    // is the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.view_seek_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSeekBarBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned just before its lookup, so a break out of this block carries the id of
    // the child that was missing to the error path below.
    missingId: {
      id = R.id.group_number;
      Group groupNumber = ViewBindings.findChildViewById(rootView, id);
      if (groupNumber == null) {
        break missingId;
      }

      id = R.id.iv_circle;
      AppCompatImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.iv_circle_big;
      AppCompatImageView ivCircleBig = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleBig == null) {
        break missingId;
      }

      id = R.id.iv_current_bg;
      ImageView ivCurrentBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentBg == null) {
        break missingId;
      }

      id = R.id.progress_bg;
      View progressBg = ViewBindings.findChildViewById(rootView, id);
      if (progressBg == null) {
        break missingId;
      }

      id = R.id.progress_fg;
      ImageView progressFg = ViewBindings.findChildViewById(rootView, id);
      if (progressFg == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout; binding any other view type
      // fails here with ClassCastException, after all the children were already found.
      return new ViewSeekBarBinding((ConstraintLayout) rootView, groupNumber, ivCircle, ivCircleBig,
          ivCurrentBg, progressBg, progressFg, thumb, tvCurrent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
