/*
 * Holds typed references to the seven child views of the view_permission_required layout, plus the
 * parent they sit in, so callers can reach them without repeated lookups. inflate puts the
 * layout's contents straight into a parent the caller supplies. bind then searches that parent for
 * the seven required children by id and passes them, with the parent itself, to the constructor.
 * getRoot hands back that parent rather than a separate root view, and a child that cannot be
 * found stops binding with an exception naming its resource.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvetor.mobile.number.locationfinder.callerid.R;

public final class ViewPermissionRequiredBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or the view passed to bind, is stored here; it is the container
   * of the layout's views, not one of them.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final View bgPermission;

  @NonNull
  public final Group groupRoute;

  @NonNull
  public final AppCompatButton ibGo;

  @NonNull
  public final AppCompatImageView ivPermission;

  @NonNull
  public final AppCompatTextView tvPermission;

  @NonNull
  public final AppCompatTextView tvPermissionDes;

  @NonNull
  public final AppCompatTextView tvPermissionRoute;

  public ViewPermissionRequiredBinding(@NonNull View rootView, @NonNull View bgPermission,
      @NonNull Group groupRoute, @NonNull AppCompatButton ibGo,
      @NonNull AppCompatImageView ivPermission, @NonNull AppCompatTextView tvPermission,
      @NonNull AppCompatTextView tvPermissionDes, @NonNull AppCompatTextView tvPermissionRoute) {
    this.rootView = rootView;
    this.bgPermission = bgPermission;
    this.groupRoute = groupRoute;
    this.ibGo = ibGo;
    this.ivPermission = ivPermission;
    this.tvPermission = tvPermission;
    this.tvPermissionDes = tvPermissionDes;
    this.tvPermissionRoute = tvPermissionRoute;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPermissionRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused with the message "parent" before anything is inflated, because the
    // layout's views are added directly to this parent and it then serves as the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the layout's children
    // end up under parent where bind can find them; the inflater's return value is therefore not
    // needed.
    inflater.inflate(R.layout.view_permission_required, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPermissionRequiredBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so leaving the block early leaves id
    // holding the first view that was not found, and the ids after it are never checked.
    missingId: {
      id = R.id.bg_permission;
      View bgPermission = ViewBindings.findChildViewById(rootView, id);
      if (bgPermission == null) {
        break missingId;
      }

      id = R.id.group_route;
      Group groupRoute = ViewBindings.findChildViewById(rootView, id);
      if (groupRoute == null) {
        break missingId;
      }

      id = R.id.ib_go;
      AppCompatButton ibGo = ViewBindings.findChildViewById(rootView, id);
      if (ibGo == null) {
        break missingId;
      }

      id = R.id.iv_permission;
      AppCompatImageView ivPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivPermission == null) {
        break missingId;
      }

      id = R.id.tv_permission;
      AppCompatTextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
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

      return new ViewPermissionRequiredBinding(rootView, bgPermission, groupRoute, ibGo,
          ivPermission, tvPermission, tvPermissionDes, tvPermissionRoute);
    }
    // getResourceName turns the numeric id into its resource name to make the message readable;
    // for example, a missing tv_permission_des view yields a message ending in
    // id/tv_permission_des rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
