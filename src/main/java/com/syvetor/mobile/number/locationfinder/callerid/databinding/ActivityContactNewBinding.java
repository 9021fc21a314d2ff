/*
 * Holds typed references to the views of the activity_contact_new layout, which is rooted at a
 * ConstraintLayout. inflate builds the layout and passes its root to bind. bind looks up 12
 * required children in a fixed order, wraps the view under R.id.native_ad in a
 * NativeAdBottomBinding, and hands them all to the constructor. The first absent id ends the
 * search with a NullPointerException naming that id, so an instance exists only when every child
 * was found.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.view.PermissionView;

public final class ActivityContactNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout banner;

  @NonNull
  public final View bgSearch;

  @NonNull
  public final View bgTitle;

  @NonNull
  public final EditText etSearch;

  /**
   * A ConstraintLayout Group is itself a view with an id, so bind finds and stores it like any
   * other child.
   */
  @NonNull
  public final Group groupSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final View lineTitle;

  /**
   * This is the binding of the included bottom ad layout, not a View; reach that layout's views
   * through it.
   */
  @NonNull
  public final NativeAdBottomBinding nativeAd;

  @NonNull
  public final PermissionView permissionGuide;

  @NonNull
  public final RecyclerView rvContact;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the references without any checks; bind is the path that ensures they are non-null.
   */
  public ActivityContactNewBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout banner,
      @NonNull View bgSearch, @NonNull View bgTitle, @NonNull EditText etSearch,
      @NonNull Group groupSearch, @NonNull ImageView ivBack, @NonNull AppCompatImageView ivSearch,
      @NonNull View lineTitle, @NonNull NativeAdBottomBinding nativeAd,
      @NonNull PermissionView permissionGuide, @NonNull RecyclerView rvContact,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.bgSearch = bgSearch;
    this.bgTitle = bgTitle;
    this.etSearch = etSearch;
    this.groupSearch = groupSearch;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.lineTitle = lineTitle;
    this.nativeAd = nativeAd;
    this.permissionGuide = permissionGuide;
    this.rvContact = rvContact;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the new root, not the parent, comes back for bind, while the
    // parent still supplies layout params. When attachToParent is true, the parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.activity_contact_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the missing view. For
    // example, an absent R.id.group_search stops the search there, and ivBack and everything after
    // it are never looked up.
    missingId: {
      id = R.id.banner;
      LinearLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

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
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.group_search;
      Group groupSearch = ViewBindings.findChildViewById(rootView, id);
      if (groupSearch == null) {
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

      id = R.id.line_title;
      View lineTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineTitle == null) {
        break missingId;
      }

      id = R.id.native_ad;
      View nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }
      // The nested bind runs immediately, before permission_guide is looked up, so any failure it
      // raises surfaces ahead of the later checks.
      NativeAdBottomBinding binding_nativeAd = NativeAdBottomBinding.bind(nativeAd);

      id = R.id.permission_guide;
      PermissionView permissionGuide = ViewBindings.findChildViewById(rootView, id);
      if (permissionGuide == null) {
        break missingId;
      }

      id = R.id.rvContact;
      RecyclerView rvContact = ViewBindings.findChildViewById(rootView, id);
      if (rvContact == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast throws ClassCastException if rootView is
      // not a ConstraintLayout.
      return new ActivityContactNewBinding((ConstraintLayout) rootView, banner, bgSearch, bgTitle,
          etSearch, groupSearch, ivBack, ivSearch, lineTitle, binding_nativeAd, permissionGuide,
          rvContact, tvTitle);
    }
    // Converts the numeric id to its resource name for the message, so the error names the missing
    // view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
