/*
 * Binds layout item_theme, whose six required children include two ShapeableImageView instances
 * and a ConstraintLayout Group, and exposes them as final fields next to the root. inflate
 * produces the view tree and bind locates each child by id and builds the binding. Any missing id
 * ends bind with a NullPointerException that names it.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.syvetor.mobile.number.locationfinder.callerid.R;

public final class ItemThemeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView dialpadBg;

  /**
   * A Group changes the visibility of the views it references. bind still demands it by id, the
   * same as any drawn view.
   */
  @NonNull
  public final Group groupDialpad;

  @NonNull
  public final ShapeableImageView ivBg;

  @NonNull
  public final AppCompatImageView ivDialpad;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final AppCompatTextView tvNumber;

  public ItemThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView dialpadBg, @NonNull Group groupDialpad,
      @NonNull ShapeableImageView ivBg, @NonNull AppCompatImageView ivDialpad,
      @NonNull AppCompatImageView ivSelect, @NonNull AppCompatTextView tvNumber) {
    this.rootView = rootView;
    this.dialpadBg = dialpadBg;
    this.groupDialpad = groupDialpad;
    this.ivBg = ivBg;
    this.ivDialpad = ivDialpad;
    this.ivSelect = ivSelect;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches on its own. When attachToParent is true, the root is added to parent
   * afterwards, which throws if parent is null.
   */
  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. Example: if group_dialpad is missing,
    // only dialpad_bg has been checked and iv_bg onward are skipped, so the message names
    // group_dialpad.
    missingId: {
      id = R.id.dialpad_bg;
      ShapeableImageView dialpadBg = ViewBindings.findChildViewById(rootView, id);
      if (dialpadBg == null) {
        break missingId;
      }

      id = R.id.group_dialpad;
      Group groupDialpad = ViewBindings.findChildViewById(rootView, id);
      if (groupDialpad == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ShapeableImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_dialpad;
      AppCompatImageView ivDialpad = ViewBindings.findChildViewById(rootView, id);
      if (ivDialpad == null) {
        break missingId;
      }

      id = R.id.iv_select;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_number;
      AppCompatTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all six lookups, so a root of another type fails
      // here with ClassCastException.
      return new ItemThemeBinding((ConstraintLayout) rootView, dialpadBg, groupDialpad, ivBg,
          ivDialpad, ivSelect, tvNumber);
    }
    // Converts the failed integer id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
