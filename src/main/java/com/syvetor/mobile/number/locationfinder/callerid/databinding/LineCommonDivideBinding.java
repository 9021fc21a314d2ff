/*
 * Binds layout line_common_divide, whose root is a plain View with no child views to look up, so
 * bind only wraps the root it is given.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvetor.mobile.number.locationfinder.callerid.R;

public final class LineCommonDivideBinding implements ViewBinding {
  /**
   * Typed as View rather than a ViewGroup subclass, so no cast happens and a root of any view
   * class can be bound.
   */
  @NonNull
  public final View rootView;

  public LineCommonDivideBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LineCommonDivideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineCommonDivideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.line_common_divide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineCommonDivideBinding bind(@NonNull View rootView) {
    // Takes the place of the child lookups other bindings do. A null root fails here with the
    // message rootView rather than producing a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LineCommonDivideBinding(rootView);
  }
}
