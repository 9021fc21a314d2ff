/*
 * Turns the dialog_add_friend layout into a holder of its root and eight required children: two
 * background views, three image views and three labels. inflate creates the tree under an optional
 * parent and passes the root to bind. bind resolves each child by id in a fixed order and builds
 * the holder only once all of them are found. getRoot exposes the ConstraintLayout for display,
 * while listeners and text go on the public fields.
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

public final class DialogAddFriendBinding implements ViewBinding {
  /**
   * Root of the inflated layout, and the view whose descendants bind searched.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgEnterCode;

  @NonNull
  public final View bgShareCode;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivEnterCode;

  @NonNull
  public final AppCompatImageView ivShareCode;

  @NonNull
  public final AppCompatTextView tvEnterCode;

  @NonNull
  public final AppCompatTextView tvShareCode;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Public, so a holder can be built from views obtained elsewhere; nothing here checks them
   * against the layout.
   */
  public DialogAddFriendBinding(@NonNull ConstraintLayout rootView, @NonNull View bgEnterCode,
      @NonNull View bgShareCode, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivEnterCode, @NonNull AppCompatImageView ivShareCode,
      @NonNull AppCompatTextView tvEnterCode, @NonNull AppCompatTextView tvShareCode,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bgEnterCode = bgEnterCode;
    this.bgShareCode = bgShareCode;
    this.ivClose = ivClose;
    this.ivEnterCode = ivEnterCode;
    this.ivShareCode = ivShareCode;
    this.tvEnterCode = tvEnterCode;
    this.tvShareCode = tvShareCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout root rather than parent; attaching,
    // when asked for, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.dialog_add_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddFriendBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labelled block lets any failed lookup leave with one break, so the return at the block's
    // end is its only normal exit.
    missingId: {
      id = R.id.bg_enter_code;
      View bgEnterCode = ViewBindings.findChildViewById(rootView, id);
      if (bgEnterCode == null) {
        break missingId;
      }

      id = R.id.bg_share_code;
      View bgShareCode = ViewBindings.findChildViewById(rootView, id);
      if (bgShareCode == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_enter_code;
      AppCompatImageView ivEnterCode = ViewBindings.findChildViewById(rootView, id);
      if (ivEnterCode == null) {
        break missingId;
      }

      id = R.id.iv_share_code;
      AppCompatImageView ivShareCode = ViewBindings.findChildViewById(rootView, id);
      if (ivShareCode == null) {
        break missingId;
      }

      id = R.id.tv_enter_code;
      AppCompatTextView tvEnterCode = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterCode == null) {
        break missingId;
      }

      id = R.id.tv_share_code;
      AppCompatTextView tvShareCode = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null; the cast throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new DialogAddFriendBinding((ConstraintLayout) rootView, bgEnterCode, bgShareCode,
          ivClose, ivEnterCode, ivShareCode, tvEnterCode, tvShareCode, tvTitle);
    }
    // getResourceName turns the numeric id left by the failed step into its package:type/entry
    // name for the message, for example one ending id/iv_close when iv_close is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
