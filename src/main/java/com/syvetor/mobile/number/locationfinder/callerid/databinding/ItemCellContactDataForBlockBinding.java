/*
 * Wraps the item_cell_contact_data_for_block layout, whose root is a LinearLayout. The root holds
 * the AppCompatImageView ivHead, a plain ImageView ivTick and a plain TextView tvName. Both
 * inflate overloads end in bind, which finds the three children by id and builds the binding only
 * if every one is present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvetor.mobile.number.locationfinder.callerid.R;

public final class ItemCellContactDataForBlockBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivHead;

  /**
   * A plain ImageView, unlike ivHead; the view declared in the layout must be assignable to this
   * type.
   */
  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final TextView tvName;

  public ItemCellContactDataForBlockBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivHead, @NonNull ImageView ivTick, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivTick = ivTick;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCellContactDataForBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to resolve layout params, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCellContactDataForBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that only the parent's layout params are applied; the add happens below
    // if requested.
    View root = inflater.inflate(R.layout.item_cell_contact_data_for_block, parent, false);
    // attachToParent true with a null parent throws, since addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCellContactDataForBlockBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    // Lookup order ivHead, ivTick, tvName decides which id is reported when more than one is
    // missing.
    missingId: {
      id = R.id.ivHead;
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivTick;
      ImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise a ClassCastException
      // is thrown.
      return new ItemCellContactDataForBlockBinding((LinearLayout) rootView, ivHead, ivTick,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
