/*
 * Holds typed references to the views of the activtiy_exits layout so callers can reach them
 * without doing their own lookups. Both inflate methods end in bind, and a caller that already has
 * an inflated view can pass it to bind directly. bind looks up each child in a fixed order and
 * either builds the object with every reference set or throws. As a result, a returned instance
 * never holds a null view.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvetor.mobile.number.locationfinder.callerid.R;

public final class ActivtiyExitsBinding implements ViewBinding {
  /**
   * The view that bind received, cast to ConstraintLayout; getRoot hands this same object back.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline gl0;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final Guideline gl3;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final RecyclerView rvTheme;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvExit;

  @NonNull
  public final AppCompatTextView tvExplore;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The constructor only stores what it is given and checks nothing, so code that calls it
   * directly must supply the views itself; bind is the path that checks them.
   */
  public ActivtiyExitsBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline gl0,
                               @NonNull Guideline gl1, @NonNull Guideline gl2, @NonNull Guideline gl3,
                               @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivTop,
                               @NonNull RecyclerView rvTheme, @NonNull AppCompatTextView tvDes,
                               @NonNull AppCompatTextView tvExit, @NonNull AppCompatTextView tvExplore,
                               @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.gl0 = gl0;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.gl3 = gl3;
    this.ivBack = ivBack;
    this.ivTop = ivTop;
    this.rvTheme = rvTheme;
    this.tvDes = tvDes;
    this.tvExit = tvExit;
    this.tvExplore = tvExplore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivtiyExitsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is neither attached nor given layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivtiyExitsBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which is the view bind must receive; the parent still supplies layout params. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activtiy_exits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivtiyExitsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the lookup that failed.
    int id;
    // Each step assigns id before searching and leaves the block at the first null, so later views
    // are never searched; for example, if gl0 and gl1 are found but gl2 is not, id holds R.id.gl2
    // at the throw.
    missingId: {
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

      id = R.id.gl2;
      Guideline gl2 = ViewBindings.findChildViewById(rootView, id);
      if (gl2 == null) {
        break missingId;
      }

      id = R.id.gl3;
      Guideline gl3 = ViewBindings.findChildViewById(rootView, id);
      if (gl3 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_top;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.rv_theme;
      RecyclerView rvTheme = ViewBindings.findChildViewById(rootView, id);
      if (rvTheme == null) {
        break missingId;
      }

      id = R.id.tv_des;
      AppCompatTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      AppCompatTextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_explore;
      AppCompatTextView tvExplore = ViewBindings.findChildViewById(rootView, id);
      if (tvExplore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ActivtiyExitsBinding((ConstraintLayout) rootView, gl0, gl1, gl2, gl3, ivBack, ivTop,
              rvTheme, tvDes, tvExit, tvExplore, tvTitle);
    }
    // Turns the failed id into its resource name so the message names the absent view instead of a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
