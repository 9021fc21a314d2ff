/*
 * Wraps the inflated fragment_favorite layout so that its nine named child views are reached
 * through typed final fields instead of repeated lookups. Both inflate overloads end in bind, and
 * callers can also call bind on a view that is already inflated. bind finds each view by id in a
 * fixed order and runs the constructor only when every lookup succeeded. The object then holds
 * only these references, and getRoot returns the ConstraintLayout that contains all of them.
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

public final class FragmentFavoriteBinding implements ViewBinding {
  /**
   * bind casts the view it is given to this type, so a layout whose root is of another type fails
   * with a ClassCastException before any field is set.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so one visibility change on it shows or hides every view it
   * references; groupFrequent works the same way.
   */
  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final Group groupFrequent;

  @NonNull
  public final AppCompatImageView ivNoCallLog;

  /**
   * Declared with the project's own PermissionView class, so the view under permission_guide in
   * the layout must be of that class for the assignment in bind to succeed.
   */
  @NonNull
  public final PermissionView permissionGuide;

  @NonNull
  public final RecyclerView rvFavorites;

  @NonNull
  public final RecyclerView rvFrequently;

  @NonNull
  public final AppCompatTextView tvFrequently;

  @NonNull
  public final AppCompatTextView tvNoCallLog;

  @NonNull
  public final AppCompatTextView tvNoCallLogDes;

  /**
   * Stores the references exactly as given and checks none of them, so bind is the path that
   * ensures no field is null.
   */
  public FragmentFavoriteBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupEmpty,
      @NonNull Group groupFrequent, @NonNull AppCompatImageView ivNoCallLog,
      @NonNull PermissionView permissionGuide, @NonNull RecyclerView rvFavorites,
      @NonNull RecyclerView rvFrequently, @NonNull AppCompatTextView tvFrequently,
      @NonNull AppCompatTextView tvNoCallLog, @NonNull AppCompatTextView tvNoCallLogDes) {
    this.rootView = rootView;
    this.groupEmpty = groupEmpty;
    this.groupFrequent = groupFrequent;
    this.ivNoCallLog = ivNoCallLog;
    this.permissionGuide = permissionGuide;
    this.rvFavorites = rvFavorites;
    this.rvFrequently = rvFrequently;
    this.tvFrequently = tvFrequently;
    this.tvNoCallLog = tvNoCallLog;
    this.tvNoCallLogDes = tvNoCallLogDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root receives no layout params from a parent, and
    // the caller must add it to the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; with true,
    // inflate would return the parent, and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so breaking out of this block leaves id holding
    // the first view that was not found; later views are never checked.
    missingId: {
      id = R.id.group_empty;
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.group_frequent;
      Group groupFrequent = ViewBindings.findChildViewById(rootView, id);
      if (groupFrequent == null) {
        break missingId;
      }

      id = R.id.iv_no_call_log;
      AppCompatImageView ivNoCallLog = ViewBindings.findChildViewById(rootView, id);
      if (ivNoCallLog == null) {
        break missingId;
      }

      id = R.id.permission_guide;
      PermissionView permissionGuide = ViewBindings.findChildViewById(rootView, id);
      if (permissionGuide == null) {
        break missingId;
      }

      id = R.id.rv_favorites;
      RecyclerView rvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (rvFavorites == null) {
        break missingId;
      }

      id = R.id.rv_frequently;
      RecyclerView rvFrequently = ViewBindings.findChildViewById(rootView, id);
      if (rvFrequently == null) {
        break missingId;
      }

      id = R.id.tv_frequently;
      AppCompatTextView tvFrequently = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequently == null) {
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

      // Reached only after all nine lookups returned a view.
      return new FragmentFavoriteBinding((ConstraintLayout) rootView, groupEmpty, groupFrequent,
          ivNoCallLog, permissionGuide, rvFavorites, rvFrequently, tvFrequently, tvNoCallLog,
          tvNoCallLogDes);
    }
    // getResourceName turns the numeric id into readable text of the form package:id/entry; if
    // iv_no_call_log were absent, the message would end in id/iv_no_call_log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
