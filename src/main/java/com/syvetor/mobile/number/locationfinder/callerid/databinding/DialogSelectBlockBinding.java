/*
 * Holds typed references to the dialog_select_block layout's ConstraintLayout root, a plain View
 * and two text views. Inflating goes through either inflate overload, which passes the new root to
 * bind; bind may also be called on an existing view from that layout. bind returns a holder only
 * if all three children are found, and otherwise throws with the first missing ID's resource name.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvetor.mobile.number.locationfinder.callerid.R;

public final class DialogSelectBlockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with this ID satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView tvFromContact;

  @NonNull
  public final AppCompatTextView tvManually;

  public DialogSelectBlockBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull AppCompatTextView tvFromContact, @NonNull AppCompatTextView tvManually) {
    this.rootView = rootView;
    this.line = line;
    this.tvFromContact = tvFromContact;
    this.tvManually = tvManually;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so attachment follows only attachToParent below; passing true there
    // with a null parent throws in addView.
    View root = inflater.inflate(R.layout.dialog_select_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectBlockBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the ID whose view was not found.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_from_contact;
      AppCompatTextView tvFromContact = ViewBindings.findChildViewById(rootView, id);
      if (tvFromContact == null) {
        break missingId;
      }

      id = R.id.tv_manually;
      AppCompatTextView tvManually = ViewBindings.findChildViewById(rootView, id);
      if (tvManually == null) {
        break missingId;
      }

      // Casts the root; a root that is not a ConstraintLayout throws ClassCastException here.
      return new DialogSelectBlockBinding((ConstraintLayout) rootView, line, tvFromContact,
          tvManually);
    }
    // The resource name, not the raw number, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
