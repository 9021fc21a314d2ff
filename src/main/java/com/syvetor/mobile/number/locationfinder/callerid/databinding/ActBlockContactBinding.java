/*
 * Typed holder for the views of the block-contact screen layout, which has a search field, a
 * contact list and an add/cancel bar. It can inflate the layout itself or wrap a root that is
 * already inflated. bind checks every required child in a fixed order and stops at the first one
 * not found, throwing with that view's resource name. A returned binding therefore never has a
 * null field. The root view is cast to ConstraintLayout, so the layout's top element must be one.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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

public final class ActBlockContactBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgSearch;

  @NonNull
  public final View bgTitle;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final Group groupSearch;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final View lineBottomH;

  @NonNull
  public final View lineBottomV;

  @NonNull
  public final View lineTitle;

  @NonNull
  public final PermissionView permissionGuide;

  @NonNull
  public final RecyclerView rvContact;

  @NonNull
  public final View touchAdd;

  @NonNull
  public final AppCompatTextView tvAdd;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the views directly without checking them. The non-null guarantee comes from bind,
   * which is how the static factories build instances.
   */
  public ActBlockContactBinding(@NonNull ConstraintLayout rootView, @NonNull View bgSearch,
      @NonNull View bgTitle, @NonNull EditText etSearch, @NonNull Group groupSearch,
      @NonNull AppCompatImageView ivAdd, @NonNull ImageView ivBack,
      @NonNull AppCompatImageView ivSearch, @NonNull View lineBottomH, @NonNull View lineBottomV,
      @NonNull View lineTitle, @NonNull PermissionView permissionGuide, @NonNull RecyclerView rvContact,
      @NonNull View touchAdd, @NonNull AppCompatTextView tvAdd, @NonNull AppCompatTextView tvCancel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgSearch = bgSearch;
    this.bgTitle = bgTitle;
    this.etSearch = etSearch;
    this.groupSearch = groupSearch;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.lineBottomH = lineBottomH;
    this.lineBottomV = lineBottomV;
    this.lineTitle = lineTitle;
    this.permissionGuide = permissionGuide;
    this.rvContact = rvContact;
    this.touchAdd = touchAdd;
    this.tvAdd = tvAdd;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  /**
   * Gives back the root passed to bind, typed as ConstraintLayout for attaching to a window or
   * parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root ignores parent-derived layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActBlockContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBlockContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. The parent only supplies layout params, so the
    // returned view is the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.act_block_contact, parent, false);
    // When attachToParent is true, the parent must be non-null or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBlockContactBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when a lookup fails it still identifies the view that
    // was missing.
    int id;
    // A failed lookup breaks out of this labeled block to the error path. The constructor call at
    // its end runs only when all seventeen views were found.
    missingId: {
      id = R.id.bg_search;
      View bgSearch = ViewBindings.findChildViewById(rootView, id);
      if (bgSearch == null) {
        break missingId;
      }

      id = R.id.bg_title;
      View bgTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgTitle == null) {
        break missingId;
      }

      id = R.id.etSearch;
      // The generic lookup is checked where it is assigned, so a view with this id but of another
      // class throws ClassCastException rather than the missing-view error.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.group_search;
      Group groupSearch = ViewBindings.findChildViewById(rootView, id);
      if (groupSearch == null) {
        break missingId;
      }

      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.line_bottom_h;
      // The two bottom divider lines are required even though they are plain Views, so a layout
      // without them cannot be bound.
      View lineBottomH = ViewBindings.findChildViewById(rootView, id);
      if (lineBottomH == null) {
        break missingId;
      }

      id = R.id.line_bottom_v;
      View lineBottomV = ViewBindings.findChildViewById(rootView, id);
      if (lineBottomV == null) {
        break missingId;
      }

      id = R.id.line_title;
      View lineTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineTitle == null) {
        break missingId;
      }

      id = R.id.permission_guide;
      // The lookup expects the layout to declare the custom PermissionView class under this id.
      PermissionView permissionGuide = ViewBindings.findChildViewById(rootView, id);
      if (permissionGuide == null) {
        break missingId;
      }

      id = R.id.rvContact;
      RecyclerView rvContact = ViewBindings.findChildViewById(rootView, id);
      if (rvContact == null) {
        break missingId;
      }

      id = R.id.touch_add;
      View touchAdd = ViewBindings.findChildViewById(rootView, id);
      if (touchAdd == null) {
        break missingId;
      }

      id = R.id.tv_add;
      AppCompatTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root needs the layout's top view to be a ConstraintLayout, or
      // ClassCastException is thrown.
      return new ActBlockContactBinding((ConstraintLayout) rootView, bgSearch, bgTitle, etSearch,
          groupSearch, ivAdd, ivBack, ivSearch, lineBottomH, lineBottomV, lineTitle, permissionGuide,
          rvContact, touchAdd, tvAdd, tvCancel, tvTitle);
    }
    // Reached only after a break. For example, if tv_add is found but tv_cancel is not, id holds
    // R.id.tv_cancel and the message ends with its package:id/tv_cancel name. tvTitle is never
    // looked up in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
