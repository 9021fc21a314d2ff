/*
 * Wraps the item_cell_block_log layout: a ConstraintLayout root holding the ivHead and iv_reject
 * images, the plain TextViews tvLocation and tvName, and the AppCompatTextView tvTime1. The
 * inflate overloads inflate the layout and pass the root to bind, which resolves the five children
 * in a fixed order. A binding exists only when all five were found, so its fields are never null.
 * The ids mix camel case and snake case, so the R.id name for each child is not derivable from its
 * field name.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvetor.mobile.number.locationfinder.callerid.R;

public final class ItemCellBlockLogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final AppCompatImageView ivReject;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as AppCompatTextView while tvLocation and tvName are plain TextView; the view declared
   * in the layout must be compatible with each type for the lookup's assignment to succeed.
   */
  @NonNull
  public final AppCompatTextView tvTime1;

  public ItemCellBlockLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivHead, @NonNull AppCompatImageView ivReject,
      @NonNull TextView tvLocation, @NonNull TextView tvName, @NonNull AppCompatTextView tvTime1) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivReject = ivReject;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvTime1 = tvTime1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCellBlockLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller is responsible for placing getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCellBlockLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets its layout params apply to the root without adding
    // it yet.
    View root = inflater.inflate(R.layout.item_cell_block_log, parent, false);
    // attachToParent true needs a non-null parent; addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCellBlockLogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    // Lookup order is ivHead, iv_reject, tvLocation, tvName, tvTime1. Example: with only tvTime1
    // missing, the first four succeed and id is left at R.id.tvTime1 for the message.
    missingId: {
      id = R.id.ivHead;
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_reject;
      AppCompatImageView ivReject = ViewBindings.findChildViewById(rootView, id);
      if (ivReject == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime1;
      AppCompatTextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ItemCellBlockLogBinding((ConstraintLayout) rootView, ivHead, ivReject, tvLocation,
          tvName, tvTime1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
