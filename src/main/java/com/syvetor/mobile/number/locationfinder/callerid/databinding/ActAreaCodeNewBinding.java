/*
 * Typed holder for the views of the area-code screen layout. It is built either by inflating that
 * layout or by binding a root that is already inflated. bind looks up each required child by id in
 * a fixed order. It either returns a binding with every field set or throws naming the first id
 * not found, so no field of a returned binding is null. The root must be a ConstraintLayout, since
 * it is cast to that type.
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

public final class ActAreaCodeNewBinding implements ViewBinding {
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
  public final AppCompatImageView ivArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivFlag;

  @NonNull
  public final AppCompatImageView ivLoading;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final View lineTitle;

  @NonNull
  public final PermissionView permissionGuide;

  @NonNull
  public final RecyclerView rvArea;

  @NonNull
  public final View touchIsd;

  @NonNull
  public final AppCompatTextView tvIsd;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores the views it is given. Callers normally go through bind, which guarantees each
   * view was found.
   */
  public ActAreaCodeNewBinding(@NonNull ConstraintLayout rootView, @NonNull View bgSearch,
      @NonNull View bgTitle, @NonNull EditText etSearch, @NonNull Group groupSearch,
      @NonNull AppCompatImageView ivArrow, @NonNull ImageView ivBack,
      @NonNull AppCompatImageView ivFlag, @NonNull AppCompatImageView ivLoading,
      @NonNull AppCompatImageView ivSearch, @NonNull View lineTitle,
      @NonNull PermissionView permissionGuide, @NonNull RecyclerView rvArea, @NonNull View touchIsd,
      @NonNull AppCompatTextView tvIsd, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgSearch = bgSearch;
    this.bgTitle = bgTitle;
    this.etSearch = etSearch;
    this.groupSearch = groupSearch;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.ivFlag = ivFlag;
    this.ivLoading = ivLoading;
    this.ivSearch = ivSearch;
    this.lineTitle = lineTitle;
    this.permissionGuide = permissionGuide;
    this.rvArea = rvArea;
    this.touchIsd = touchIsd;
    this.tvIsd = tvIsd;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same ConstraintLayout that bind received, ready to be attached to a window or
   * parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout's root gets no parent-derived layout params and stays
   * detached.
   */
  @NonNull
  public static ActAreaCodeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAreaCodeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used here for layout params and never for attaching. Attaching by hand
    // below keeps the returned root the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.act_area_code_new, parent, false);
    // With attachToParent true, the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAreaCodeNewBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the view being sought, so after a break it names the view
    // that was missing.
    int id;
    // Any failed lookup leaves this block through a break. Only when every lookup succeeds is the
    // return inside it reached.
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
      // The generic lookup is checked on assignment, so a view with this id but of another class
      // throws ClassCastException here, not a missing-view error.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.group_search;
      Group groupSearch = ViewBindings.findChildViewById(rootView, id);
      if (groupSearch == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      AppCompatImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      AppCompatImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.line_title;
      View lineTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineTitle == null) {
        break missingId;
      }

      id = R.id.permission_guide;
      // The permission guide is the layout's own PermissionView type, so the layout must declare
      // that class under this id.
      PermissionView permissionGuide = ViewBindings.findChildViewById(rootView, id);
      if (permissionGuide == null) {
        break missingId;
      }

      id = R.id.rvArea;
      RecyclerView rvArea = ViewBindings.findChildViewById(rootView, id);
      if (rvArea == null) {
        break missingId;
      }

      id = R.id.touch_isd;
      View touchIsd = ViewBindings.findChildViewById(rootView, id);
      if (touchIsd == null) {
        break missingId;
      }

      id = R.id.tv_isd;
      AppCompatTextView tvIsd = ViewBindings.findChildViewById(rootView, id);
      if (tvIsd == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast needs the layout's top view to be a ConstraintLayout.
      return new ActAreaCodeNewBinding((ConstraintLayout) rootView, bgSearch, bgTitle, etSearch,
          groupSearch, ivArrow, ivBack, ivFlag, ivLoading, ivSearch, lineTitle, permissionGuide,
          rvArea, touchIsd, tvIsd, tvTitle);
    }
    // Reached only after a break. For example, if tv_isd is missing, id holds R.id.tv_isd and the
    // message ends with that resource's full package:id/tv_isd name. tvTitle is never searched in
    // that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
