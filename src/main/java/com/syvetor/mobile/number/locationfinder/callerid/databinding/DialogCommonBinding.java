/*
 * Binds the dialog_common layout: a ConstraintLayout root with a close icon, title, content and
 * action labels, and a friend section made of a background, an avatar label, a name label and a
 * Group. inflate builds the tree, and bind resolves all eight children by id before building the
 * holder, throwing for the first one that is absent.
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

public final class DialogCommonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgFriend;

  /**
   * A ConstraintLayout Group: changing its visibility changes that of each view it references, so
   * callers can show or hide those views through this one field.
   */
  @NonNull
  public final Group groupFriend;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvAction;

  @NonNull
  public final AppCompatTextView tvAvatar;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Builds the holder from supplied views without checking them; bind is what checks that they are
   * present.
   */
  public DialogCommonBinding(@NonNull ConstraintLayout rootView, @NonNull View bgFriend,
      @NonNull Group groupFriend, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView tvAction, @NonNull AppCompatTextView tvAvatar,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bgFriend = bgFriend;
    this.groupFriend = groupFriend;
    this.ivClose = ivClose;
    this.tvAction = tvAction;
    this.tvAvatar = tvAvatar;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout params and is not
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the call returns the layout root itself, which bind and its cast
    // depend on.
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bg_friend;
      View bgFriend = ViewBindings.findChildViewById(rootView, id);
      if (bgFriend == null) {
        break missingId;
      }

      id = R.id.group_friend;
      // Looked up like any other view, so a Group missing from the layout fails bind just as a
      // missing label would.
      Group groupFriend = ViewBindings.findChildViewById(rootView, id);
      if (groupFriend == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_action;
      AppCompatTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_avatar;
      AppCompatTextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new DialogCommonBinding((ConstraintLayout) rootView, bgFriend, groupFriend, ivClose,
          tvAction, tvAvatar, tvContent, tvName, tvTitle);
    }
    // Example: with tv_avatar absent, id is R.id.tv_avatar at the break, and the message ends with
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
