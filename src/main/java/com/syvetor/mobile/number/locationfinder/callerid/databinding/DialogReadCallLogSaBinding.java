/*
 * Binds the dialog_read_call_log_sa layout's root and its five required child views to typed final
 * fields, so callers don't look them up one by one. Either inflate overload inflates the layout
 * and passes the root to bind; a view already inflated from that layout can go to bind directly.
 * bind looks up each child ID in turn and builds the holder only when every lookup succeeds;
 * otherwise it throws, naming the first ID it could not find. An instance keeps only these
 * references and never changes them.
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

public final class DialogReadCallLogSaBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned as is by getRoot; bind casts the given view to this
   * type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView ibGo;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvNo;

  @NonNull
  public final AppCompatTextView tvPermissionDes;

  @NonNull
  public final AppCompatTextView tvPermissionRoute;

  public DialogReadCallLogSaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ibGo, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView tvNo, @NonNull AppCompatTextView tvPermissionDes,
      @NonNull AppCompatTextView tvPermissionRoute) {
    this.rootView = rootView;
    this.ibGo = ibGo;
    this.ivClose = ivClose;
    this.tvNo = tvNo;
    this.tvPermissionDes = tvPermissionDes;
    this.tvPermissionRoute = tvPermissionRoute;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadCallLogSaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadCallLogSaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView lets the parent supply layout
    // params while the caller's flag alone decides attachment; a true flag with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_read_call_log_sa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadCallLogSaBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the view that was not found.
    int id;
    // Each step sets id before its lookup, so if several views are missing only the first in this
    // order is reported.
    missingId: {
      id = R.id.ib_go;
      AppCompatTextView ibGo = ViewBindings.findChildViewById(rootView, id);
      if (ibGo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_no;
      AppCompatTextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_permission_des;
      AppCompatTextView tvPermissionDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionDes == null) {
        break missingId;
      }

      id = R.id.tv_permission_route;
      AppCompatTextView tvPermissionRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionRoute == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new DialogReadCallLogSaBinding((ConstraintLayout) rootView, ibGo, ivClose, tvNo,
          tvPermissionDes, tvPermissionRoute);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
