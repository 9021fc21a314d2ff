/*
 * Inflates or wraps the view_marker_avatar layout and exposes its ConstraintLayout root with two
 * image views, ivContact and ivSpot. Both inflate overloads feed bind, which finds the two
 * children by id and throws a NullPointerException naming the first missing one.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvetor.mobile.number.locationfinder.callerid.R;

public final class ViewMarkerAvatarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivContact;

  @NonNull
  public final AppCompatImageView ivSpot;

  public ViewMarkerAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivContact, @NonNull AppCompatImageView ivSpot) {
    this.rootView = rootView;
    this.ivContact = ivContact;
    this.ivSpot = ivSpot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarkerAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMarkerAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by addView and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_marker_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMarkerAvatarBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress, so on a break it names the missing view. With iv_contact
    // absent, iv_spot is never searched and the message names iv_contact.
    missingId: {
      id = R.id.iv_contact;
      AppCompatImageView ivContact = ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.iv_spot;
      AppCompatImageView ivSpot = ViewBindings.findChildViewById(rootView, id);
      if (ivSpot == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; otherwise the cast throws ClassCastException.
      return new ViewMarkerAvatarBinding((ConstraintLayout) rootView, ivContact, ivSpot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
