/*
 * Binds the frag_block_log layout, a ConstraintLayout root that holds one RecyclerView, to typed
 * fields. The inflate overloads inflate the layout and pass the root to bind, which finds the
 * RecyclerView by id and throws a NullPointerException naming that id if it is absent.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvetor.mobile.number.locationfinder.callerid.R;

public final class FragBlockLogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBlockLog;

  public FragBlockLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvBlockLog) {
    this.rootView = rootView;
    this.rvBlockLog = rvBlockLog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragBlockLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBlockLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; when attachToParent is true it must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.frag_block_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBlockLogBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.rvBlockLog;
      RecyclerView rvBlockLog = ViewBindings.findChildViewById(rootView, id);
      if (rvBlockLog == null) {
        break missingId;
      }

      // If the layout root is not a ConstraintLayout, this cast fails with a ClassCastException
      // rather than the missing-view error.
      return new FragBlockLogBinding((ConstraintLayout) rootView, rvBlockLog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
