/*
 * Binds the item_blink_number layout, a ConstraintLayout with one image view and one text view.
 * The inflate overloads inflate the layout detached, optionally add it to a parent, and then pass
 * it to bind. bind finds iv_choose and then tv_number, and it builds the object only if both
 * exist; otherwise it throws, naming the first missing id.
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

public final class ItemBlinkNumberBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so a different root type fails with a
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivChoose;

  @NonNull
  public final AppCompatTextView tvNumber;

  /**
   * Stores both children and the root as given; null checks happen only in bind.
   */
  public ItemBlinkNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivChoose, @NonNull AppCompatTextView tvNumber) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlinkNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the returned root has no layout params from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlinkNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root, not the parent, is what bind receives;
    // passing a parent still gives the root layout params that match it.
    View root = inflater.inflate(R.layout.item_blink_number, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlinkNumberBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so if tv_number alone is missing, the loop breaks with id
    // equal to R.id.tv_number, and only that name is reported.
    missingId: {
      id = R.id.iv_choose;
      AppCompatImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.tv_number;
      AppCompatTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      return new ItemBlinkNumberBinding((ConstraintLayout) rootView, ivChoose, tvNumber);
    }
    // The exception text carries the resource name, for example one ending in id/iv_choose,
    // instead of the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
