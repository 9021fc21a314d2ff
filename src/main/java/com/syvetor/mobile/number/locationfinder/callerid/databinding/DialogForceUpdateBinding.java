/*
 * Binds the dialog_force_update layout: a ConstraintLayout root with a plain View bound as
 * bgBottom, two image views and three text views. inflate inflates the layout detached, optionally
 * attaches it to a parent and calls bind. bind resolves the six children by id in a fixed order.
 * The constructor takes the root as its last parameter, after the six children.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvetor.mobile.number.locationfinder.callerid.R;

public final class DialogForceUpdateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgBottom;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final AppCompatTextView tvForceDes;

  @NonNull
  public final AppCompatTextView tvForceTitle;

  @NonNull
  public final AppCompatTextView tvUpgrade;

  /**
   * Parameters put the children first and the root last, while the fields are assigned root first.
   * Any direct caller must follow the parameter order: ivArrow and ivTop share a type, as do the
   * three text views, so swapped arguments still compile.
   */
  public DialogForceUpdateBinding(@NonNull View bgBottom,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivTop,
      @NonNull AppCompatTextView tvForceDes, @NonNull AppCompatTextView tvForceTitle,
      @NonNull AppCompatTextView tvUpgrade, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.bgBottom = bgBottom;
    this.ivArrow = ivArrow;
    this.ivTop = ivTop;
    this.tvForceDes = tvForceDes;
    this.tvForceTitle = tvForceTitle;
    this.tvUpgrade = tvUpgrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_force_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForceUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg_bottom;
      // bgBottom is typed as a plain View, so a view of any class with the bg_bottom id passes
      // this lookup. The image and text lookups below need their declared classes.
      View bgBottom = ViewBindings.findChildViewById(rootView, id);
      if (bgBottom == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_top;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_force_des;
      AppCompatTextView tvForceDes = ViewBindings.findChildViewById(rootView, id);
      if (tvForceDes == null) {
        break missingId;
      }

      id = R.id.tv_force_title;
      AppCompatTextView tvForceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvForceTitle == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      AppCompatTextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      // Follows the constructor's root-last order; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new DialogForceUpdateBinding(bgBottom, ivArrow, ivTop,
          tvForceDes, tvForceTitle, tvUpgrade, (ConstraintLayout) rootView);
    }
    // Reached only through a break, with id naming the first of the six views that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
