/*
 * Wraps the item_location_history_last layout, which consists of one AppCompatTextView acting as
 * its own root. bind skips id lookups and exposes that single view twice, as rootView and
 * tvNoMoreLocation. The inflate overloads only build the view and optionally add it to a parent
 * first.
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

public final class ItemLocationHistoryLastBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  /**
   * Points to the same view as rootView rather than to a separate child.
   */
  @NonNull
  public final AppCompatTextView tvNoMoreLocation;

  public ItemLocationHistoryLastBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvNoMoreLocation) {
    this.rootView = rootView;
    this.tvNoMoreLocation = tvNoMoreLocation;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationHistoryLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationHistoryLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the text view itself, not the parent, is returned for bind.
    // Requesting attachment with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_location_history_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationHistoryLastBinding bind(@NonNull View rootView) {
    // Rejects a null root up front with a NullPointerException whose message is the parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires the root of the inflated layout to be an AppCompatTextView; any other type fails
    // this cast.
    AppCompatTextView tvNoMoreLocation = (AppCompatTextView) rootView;

    return new ItemLocationHistoryLastBinding((AppCompatTextView) rootView, tvNoMoreLocation);
  }
}
