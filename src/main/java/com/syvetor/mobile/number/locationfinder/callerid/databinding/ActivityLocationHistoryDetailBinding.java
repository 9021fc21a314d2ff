/*
 * Binds the small activity_location_history_detail layout: a FragmentContainerView that hosts a
 * map fragment and two image buttons. inflate inflates the layout and passes the root to bind.
 * bind checks the three ids in order and throws, naming the first one that is missing, before any
 * binding is created.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvetor.mobile.number.locationfinder.callerid.R;

public final class ActivityLocationHistoryDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A container for a fragment. Binding only references this view; the fragment placed inside it
   * is not part of this class.
   */
  @NonNull
  public final FragmentContainerView frgMap;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivScaleDown;

  public ActivityLocationHistoryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView frgMap, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivScaleDown) {
    this.rootView = rootView;
    this.frgMap = frgMap;
    this.ivBack = ivBack;
    this.ivScaleDown = ivScaleDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that layout parameters come from parent. It is attached by hand only
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_location_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationHistoryDetailBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id holds whichever of frgMap, iv_back or iv_scale_down was missing first.
    missingId: {
      id = R.id.frgMap;
      FragmentContainerView frgMap = ViewBindings.findChildViewById(rootView, id);
      if (frgMap == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_scale_down;
      AppCompatImageView ivScaleDown = ViewBindings.findChildViewById(rootView, id);
      if (ivScaleDown == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout. A different root type throws ClassCastException
      // here.
      return new ActivityLocationHistoryDetailBinding((ConstraintLayout) rootView, frgMap, ivBack,
          ivScaleDown);
    }
    // The missing numeric id is turned into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
