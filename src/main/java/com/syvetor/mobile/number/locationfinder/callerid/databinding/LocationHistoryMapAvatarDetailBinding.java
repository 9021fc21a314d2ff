/*
 * Wraps the location_history_map_avatar_detail layout, exposing its avatar image, acronym text and
 * address text as typed fields. Inflation always goes through bind, which resolves the three
 * children in a fixed order and builds the binding only when all are found. A missing child ends
 * the labelled block early and produces a NullPointerException carrying that child's resource
 * name, and a root that is not a ConstraintLayout fails on the cast.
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

public final class LocationHistoryMapAvatarDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatTextView tvAcronym;

  @NonNull
  public final AppCompatTextView tvAddress;

  public LocationHistoryMapAvatarDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAvatar, @NonNull AppCompatTextView tvAcronym,
      @NonNull AppCompatTextView tvAddress) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvAcronym = tvAcronym;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationHistoryMapAvatarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationHistoryMapAvatarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, and the manual addView below
    // does the attaching. A null parent with attachToParent true throws on that addView call.
    View root = inflater.inflate(R.layout.location_history_map_avatar_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationHistoryMapAvatarDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is reassigned before each search so that, after a break, it holds exactly the view
      // that was not found.
      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_acronym;
      AppCompatTextView tvAcronym = ViewBindings.findChildViewById(rootView, id);
      if (tvAcronym == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast throws ClassCastException if the
      // root is some other view type.
      return new LocationHistoryMapAvatarDetailBinding((ConstraintLayout) rootView, ivAvatar,
          tvAcronym, tvAddress);
    }
    // For example, if only the address view is missing, id still equals R.id.tvAddress here, and
    // the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
