/*
 * Wraps the open_ad_bg layout, whose root is a FrameLayout, with no child references; bind only
 * casts the root.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvetor.mobile.number.locationfinder.callerid.R;

public final class OpenAdBgBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public OpenAdBgBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenAdBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenAdBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.open_ad_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenAdBgBinding bind(@NonNull View rootView) {
    // A null view would pass the cast without error, so this check keeps rootView from ever being
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OpenAdBgBinding((FrameLayout) rootView);
  }
}
