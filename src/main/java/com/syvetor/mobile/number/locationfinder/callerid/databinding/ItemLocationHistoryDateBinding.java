/*
 * Wraps the item_location_history_date layout, whose root is itself a single AppCompatTextView, so
 * no child lookup by id is needed. inflate builds the view and bind wraps it, exposing the same
 * object as both rootView and tvGroupDate.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.syvetor.mobile.number.locationfinder.callerid.R;

public final class ItemLocationHistoryDateBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  /**
   * The same object as rootView, so text set through either field changes the one view.
   */
  @NonNull
  public final AppCompatTextView tvGroupDate;

  public ItemLocationHistoryDateBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvGroupDate) {
    this.rootView = rootView;
    this.tvGroupDate = tvGroupDate;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationHistoryDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationHistoryDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the text view itself, which bind casts. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_location_history_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationHistoryDateBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail, this explicit check is the only guard, and it reports
    // a null root by parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not an AppCompatTextView.
    AppCompatTextView tvGroupDate = (AppCompatTextView) rootView;

    return new ItemLocationHistoryDateBinding((AppCompatTextView) rootView, tvGroupDate);
  }
}
