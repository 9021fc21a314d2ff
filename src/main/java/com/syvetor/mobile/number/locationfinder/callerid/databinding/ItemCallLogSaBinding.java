/*
 * Wraps the item_call_log_sa layout: a ConstraintLayout root holding the iv_call and iv_state
 * images, the iv_line view and the tv_date, tv_location and tv_number text views. The inflate
 * overloads inflate the layout and hand the root to bind, which looks up each child by id in a
 * fixed order. bind either returns a binding with all six children set or throws for the first one
 * it cannot find. Fields are final, so a binding keeps pointing at the same views for its whole
 * life.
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

public final class ItemCallLogSaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCall;

  @NonNull
  public final View ivLine;

  @NonNull
  public final AppCompatImageView ivState;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvNumber;

  /**
   * Parameter order differs from the field order, with ivLine first and rootView last. Any direct
   * caller must follow this order, as bind does, because several parameters share a type and would
   * not be caught at compile time.
   */
  public ItemCallLogSaBinding(@NonNull View ivLine,
      @NonNull AppCompatImageView ivCall,
      @NonNull AppCompatImageView ivState, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvLocation, @NonNull AppCompatTextView tvNumber,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.ivLine = ivLine;
    this.ivState = ivState;
    this.tvDate = tvDate;
    this.tvLocation = tvLocation;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallLogSaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallLogSaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params suited to that
    // parent while leaving the decision to add it to attachToParent.
    View root = inflater.inflate(R.layout.item_call_log_sa, parent, false);
    // When true, parent must not be null, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallLogSaBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    // Lookups run from iv_call to tv_number; this order fixes which id is reported when several
    // are missing.
    missingId: {
      id = R.id.iv_call;
      AppCompatImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_line;
      // iv_line is bound as a plain View, so only View methods are available on ivLine.
      View ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_state;
      AppCompatImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_number;
      AppCompatTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a layout with another root type throws a
      // ClassCastException.
      return new ItemCallLogSaBinding(ivLine, ivCall, ivState, tvDate, tvLocation, tvNumber,
          (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
