/*
 * Binds layout item_phone_infoes, giving typed access to a plain View named line and two text
 * views, tvAttr and tvValue, under a ConstraintLayout root. bind searches for them in that order
 * and throws on the first absent id. The inflate methods only build the tree and pass it to bind.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvetor.mobile.number.locationfinder.callerid.R;

public final class ItemPhoneInfoesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts a view of any class for id line and no cast can fail for
   * this field.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView tvAttr;

  @NonNull
  public final AppCompatTextView tvValue;

  public ItemPhoneInfoesBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull AppCompatTextView tvAttr, @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.line = line;
    this.tvAttr = tvAttr;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneInfoesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneInfoesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attachToParent true requires a non-null parent, which
    // is added to by hand below.
    View root = inflater.inflate(R.layout.item_phone_infoes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneInfoesBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id names the missing view. With line present but tv_attr and tv_value both
    // absent, the message names tv_attr and tv_value is never searched.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_attr;
      AppCompatTextView tvAttr = ViewBindings.findChildViewById(rootView, id);
      if (tvAttr == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // all three lookups succeeded.
      return new ItemPhoneInfoesBinding((ConstraintLayout) rootView, line, tvAttr, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
