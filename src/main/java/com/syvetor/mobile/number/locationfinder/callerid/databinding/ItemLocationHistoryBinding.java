/*
 * Wraps the item_location_history layout in a holder of typed references to its ConstraintLayout
 * root and ten child views. inflate builds the tree, optionally adds it to a parent, and hands it
 * to bind. bind looks up each child by id in a fixed order and builds the holder only if none is
 * missing. A mismatch between the layout file and the types declared here therefore surfaces at
 * bind time, as a NullPointerException naming the id or a ClassCastException, rather than as a
 * later null dereference.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvetor.mobile.number.locationfinder.callerid.R;

public final class ItemLocationHistoryBinding implements ViewBinding {
  /**
   * The row's root, returned by getRoot. bind fills it by casting the inflated view to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clMap;

  @NonNull
  public final CardView cvMap;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivFullScreen;

  @NonNull
  public final AppCompatImageView ivPower;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvPower;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Assigns the eleven views without validation. bind is what ensures they all come from the same
   * inflated tree.
   */
  public ItemLocationHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clMap, @NonNull CardView cvMap, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivFullScreen, @NonNull AppCompatImageView ivPower,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvDuration, @NonNull AppCompatTextView tvPower,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.clMap = clMap;
    this.cvMap = cvMap;
    this.ivArrow = ivArrow;
    this.ivFullScreen = ivFullScreen;
    this.ivPower = ivPower;
    this.tvAddress = tvAddress;
    this.tvDate = tvDate;
    this.tvDuration = tvDuration;
    this.tvPower = tvPower;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attachment, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. Attachment,
    // when requested, happens through addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_location_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationHistoryBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, on failure, it holds the id that returned null.
    int id;
    // Breaking out at the first null skips the return and falls through to the throw. For example,
    // with clMap and cvMap present but ivArrow absent, the message reports the ivArrow id.
    missingId: {
      id = R.id.clMap;
      LinearLayout clMap = ViewBindings.findChildViewById(rootView, id);
      if (clMap == null) {
        break missingId;
      }

      id = R.id.cvMap;
      CardView cvMap = ViewBindings.findChildViewById(rootView, id);
      if (cvMap == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivFullScreen;
      AppCompatImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.ivPower;
      AppCompatImageView ivPower = ViewBindings.findChildViewById(rootView, id);
      if (ivPower == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvPower;
      AppCompatTextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Only reached after all ten lookups return non-null views.
      return new ItemLocationHistoryBinding((ConstraintLayout) rootView, clMap, cvMap, ivArrow,
          ivFullScreen, ivPower, tvAddress, tvDate, tvDuration, tvPower, tvTime);
    }
    // Converts the failing id into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
