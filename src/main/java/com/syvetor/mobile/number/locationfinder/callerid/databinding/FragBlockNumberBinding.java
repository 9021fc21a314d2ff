/*
 * Binds the frag_block_number layout, a ConstraintLayout root, to typed fields for a Group, image
 * and text views, a PermissionView, a RecyclerView and an add text view. The inflate overloads
 * inflate the layout and hand its root to bind, which looks up all seven children by id in a fixed
 * order. The binding is built only when every lookup succeeds. The first id that is not found
 * stops the search and is reported by name in a NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.view.PermissionView;

public final class FragBlockNumberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies visibility and similar changes to the views it references; it
   * does not hold them as children.
   */
  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final AppCompatImageView ivNoCallLog;

  @NonNull
  public final PermissionView permissionGuide;

  @NonNull
  public final RecyclerView rvBlockNumber;

  @NonNull
  public final AppCompatTextView tvAdd;

  @NonNull
  public final AppCompatTextView tvNoCallLog;

  @NonNull
  public final AppCompatTextView tvNoCallLogDes;

  public FragBlockNumberBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupEmpty,
      @NonNull AppCompatImageView ivNoCallLog, @NonNull PermissionView permissionGuide,
      @NonNull RecyclerView rvBlockNumber, @NonNull AppCompatTextView tvAdd,
      @NonNull AppCompatTextView tvNoCallLog, @NonNull AppCompatTextView tvNoCallLogDes) {
    this.rootView = rootView;
    this.groupEmpty = groupEmpty;
    this.ivNoCallLog = ivNoCallLog;
    this.permissionGuide = permissionGuide;
    this.rvBlockNumber = rvBlockNumber;
    this.tvAdd = tvAdd;
    this.tvNoCallLog = tvNoCallLog;
    this.tvNoCallLogDes = tvNoCallLogDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragBlockNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the XML root are not applied and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBlockNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; when attachToParent is true it must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.frag_block_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBlockNumberBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // The seven lookups run in declaration order. For example, if group_empty and iv_no_call_log
    // exist but permission_guide does not, the break skips the rest and the error names
    // permission_guide.
    missingId: {
      id = R.id.group_empty;
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.iv_no_call_log;
      AppCompatImageView ivNoCallLog = ViewBindings.findChildViewById(rootView, id);
      if (ivNoCallLog == null) {
        break missingId;
      }

      id = R.id.permission_guide;
      // findChildViewById searches below each child of the root, so this view may sit anywhere
      // under the root, not only as a direct child.
      PermissionView permissionGuide = ViewBindings.findChildViewById(rootView, id);
      if (permissionGuide == null) {
        break missingId;
      }

      id = R.id.rvBlockNumber;
      RecyclerView rvBlockNumber = ViewBindings.findChildViewById(rootView, id);
      if (rvBlockNumber == null) {
        break missingId;
      }

      id = R.id.tv_add;
      AppCompatTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_no_call_log;
      AppCompatTextView tvNoCallLog = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCallLog == null) {
        break missingId;
      }

      id = R.id.tv_no_call_log_des;
      AppCompatTextView tvNoCallLogDes = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCallLogDes == null) {
        break missingId;
      }

      // If the layout root is not a ConstraintLayout, this cast fails with a ClassCastException
      // rather than the missing-view error.
      return new FragBlockNumberBinding((ConstraintLayout) rootView, groupEmpty, ivNoCallLog,
          permissionGuide, rvBlockNumber, tvAdd, tvNoCallLog, tvNoCallLogDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
