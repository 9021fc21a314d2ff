/*
 * Wraps the dialog_flash_test layout, whose root is a LinearLayout with no bound children, so the
 * holder carries only that root. inflate builds the tree, and bind only checks and casts the root.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvetor.mobile.number.locationfinder.callerid.R;

public final class DialogFlashTestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogFlashTestBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFlashTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlashTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_flash_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlashTestBinding bind(@NonNull View rootView) {
    // There are no child lookups that can fail, so the only checks are this explicit null test and
    // the cast below, which throws ClassCastException for a root that is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogFlashTestBinding((LinearLayout) rootView);
  }
}
