/*
 * Provides a typed reference to the bubble image in the marker_sharing_location_big layout, whose
 * root is a ConstraintLayout. inflate creates the views and passes the root to bind. bind finds
 * the bubble by id and either wraps both views or throws a NullPointerException naming the missing
 * id.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvetor.mobile.number.locationfinder.callerid.R;

public final class MarkerSharingLocationBigBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBubble;

  public MarkerSharingLocationBigBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBubble) {
    this.rootView = rootView;
    this.ivBubble = ivBubble;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerSharingLocationBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerSharingLocationBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, root is the inflated layout itself, not the parent. The
    // parent is attached to by hand when requested, and it must then be non-null.
    View root = inflater.inflate(R.layout.marker_sharing_location_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerSharingLocationBigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A single required child, so a null here is the only way to reach the exception. Any other
      // failure comes from the root cast.
      id = R.id.iv_bubble;
      AppCompatImageView ivBubble = ViewBindings.findChildViewById(rootView, id);
      if (ivBubble == null) {
        break missingId;
      }

      return new MarkerSharingLocationBigBinding((ConstraintLayout) rootView, ivBubble);
    }
    // The message is built from R.id.iv_bubble's full resource name, the only id ever assigned
    // before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
