/*
 * Binds the dialog_block_manually layout, whose root is a LinearLayout, to two EditText inputs and
 * three TextView labels. inflate creates the views and calls bind, which finds each child by id in
 * field order and stores it, and getRoot returns the LinearLayout for display. Unlike the
 * ConstraintLayout dialogs beside it, this one uses framework widgets rather than AppCompat ones,
 * so its fields are typed EditText and TextView.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvetor.mobile.number.locationfinder.callerid.R;

public final class DialogBlockManuallyBinding implements ViewBinding {
  /**
   * The LinearLayout that bind was given, returned unchanged by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvManuallyTitle;

  public DialogBlockManuallyBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull EditText etNumber, @NonNull TextView tvAdd, @NonNull TextView tvCancel,
      @NonNull TextView tvManuallyTitle) {
    this.rootView = rootView;
    this.etName = etName;
    this.etNumber = etNumber;
    this.tvAdd = tvAdd;
    this.tvCancel = tvCancel;
    this.tvManuallyTitle = tvManuallyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlockManuallyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlockManuallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_block_manually, parent, false);
    // A true attachToParent needs a non-null parent; false leaves the new root detached for the
    // caller to place.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlockManuallyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etNumber;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      // These ids are camelCase, unlike the snake_case ids of the other dialogs, so a renamed id
      // in the layout must be matched on these lines.
      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvManuallyTitle;
      TextView tvManuallyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvManuallyTitle == null) {
        break missingId;
      }

      // Runs only once every id has resolved; a root that is not a LinearLayout fails the cast
      // with ClassCastException.
      return new DialogBlockManuallyBinding((LinearLayout) rootView, etName, etNumber, tvAdd,
          tvCancel, tvManuallyTitle);
    }
    // Example: if tvAdd is absent, id still holds R.id.tvAdd, and the exception text names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
