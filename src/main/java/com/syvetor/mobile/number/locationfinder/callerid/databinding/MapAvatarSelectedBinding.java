/*
 * Binds the map_avatar_selected layout to the same six typed children as MapAvatarBinding: a time
 * container, avatar and power images, and acronym, power and time texts. The difference is that it
 * inflates a separate layout resource. Both inflate overloads route through bind, which checks the
 * children in declaration order and builds the binding only if none is missing. A missing child
 * yields a NullPointerException naming it, and a non-ConstraintLayout root fails on the cast.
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

public final class MapAvatarSelectedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A descendant ConstraintLayout distinct from rootView. It is resolved by id from the root like
   * every other child.
   */
  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivPower;

  @NonNull
  public final AppCompatTextView tvAcronym;

  @NonNull
  public final AppCompatTextView tvPower;

  @NonNull
  public final AppCompatTextView tvTime;

  public MapAvatarSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTime, @NonNull AppCompatImageView ivAvatar,
      @NonNull AppCompatImageView ivPower, @NonNull AppCompatTextView tvAcronym,
      @NonNull AppCompatTextView tvPower, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.clTime = clTime;
    this.ivAvatar = ivAvatar;
    this.ivPower = ivPower;
    this.tvAcronym = tvAcronym;
    this.tvPower = tvPower;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapAvatarSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapAvatarSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the return value the layout's own root, which bind
    // needs. Attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.map_avatar_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapAvatarSelectedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these six lookups decides which id is reported when several are missing. Only
      // the first failure is named.
      id = R.id.cl_time;
      ConstraintLayout clTime = ViewBindings.findChildViewById(rootView, id);
      if (clTime == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_power;
      AppCompatImageView ivPower = ViewBindings.findChildViewById(rootView, id);
      if (ivPower == null) {
        break missingId;
      }

      id = R.id.tv_acronym;
      AppCompatTextView tvAcronym = ViewBindings.findChildViewById(rootView, id);
      if (tvAcronym == null) {
        break missingId;
      }

      id = R.id.tv_power;
      AppCompatTextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all six children exist. The arguments follow the constructor's parameter
      // order, so the two image and three text references must not be swapped.
      return new MapAvatarSelectedBinding((ConstraintLayout) rootView, clTime, ivAvatar, ivPower,
          tvAcronym, tvPower, tvTime);
    }
    // At this point, id holds the failing lookup's id, and its resource name is appended to the
    // fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
