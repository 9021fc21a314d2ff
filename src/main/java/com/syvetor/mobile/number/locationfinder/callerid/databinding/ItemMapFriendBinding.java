/*
 * Binds layout item_map_friend. inflate builds its tree, and bind finds six required children by
 * id under the root and passes them, with the root cast to ConstraintLayout, to the constructor. A
 * missing id aborts bind with a NullPointerException naming that id, so a binding from bind never
 * has a null field.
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

import com.syvetor.mobile.number.locationfinder.callerid.R;

public final class ItemMapFriendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group controls the visibility of the views it references. bind still
   * requires it by id, the same as every other child.
   */
  @NonNull
  public final Group groupAvatar;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivAvatarBg;

  @NonNull
  public final AppCompatImageView ivSelected;

  @NonNull
  public final AppCompatTextView tvAcronym;

  public ItemMapFriendBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupAvatar,
      @NonNull AppCompatImageView ivAdd, @NonNull AppCompatImageView ivAvatar,
      @NonNull AppCompatImageView ivAvatarBg, @NonNull AppCompatImageView ivSelected,
      @NonNull AppCompatTextView tvAcronym) {
    this.rootView = rootView;
    this.groupAvatar = groupAvatar;
    this.ivAdd = ivAdd;
    this.ivAvatar = ivAvatar;
    this.ivAvatarBg = ivAvatarBg;
    this.ivSelected = ivSelected;
    this.tvAcronym = tvAcronym;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The tree is inflated detached so bind receives the layout's own root, then added to parent by
   * hand. attachToParent true with a null parent throws from addView.
   */
  @NonNull
  public static ItemMapFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_map_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapFriendBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, and a failed search breaks to the error code below.
    // Example: if iv_avatar_bg and tv_acronym are both missing, lookup stops at iv_avatar_bg, the
    // fourth of six, and only that name appears in the message.
    missingId: {
      id = R.id.group_avatar;
      Group groupAvatar = ViewBindings.findChildViewById(rootView, id);
      if (groupAvatar == null) {
        break missingId;
      }

      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_bg;
      AppCompatImageView ivAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBg == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      AppCompatImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_acronym;
      AppCompatTextView tvAcronym = ViewBindings.findChildViewById(rootView, id);
      if (tvAcronym == null) {
        break missingId;
      }

      // The cast runs only after all six lookups pass, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-view error.
      return new ItemMapFriendBinding((ConstraintLayout) rootView, groupAvatar, ivAdd, ivAvatar,
          ivAvatarBg, ivSelected, tvAcronym);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
