/*
 * Binds the item_cell_isd_code layout to typed fields for a flag ImageView and two TextViews under
 * a ConstraintLayout root. The inflate overloads inflate the layout and pass the root to bind.
 * bind looks up the three children in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvetor.mobile.number.locationfinder.callerid.R;

public final class ItemCellIsdCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final TextView tvCountryFull;

  @NonNull
  public final TextView tvIsdCode;

  public ItemCellIsdCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFlag,
      @NonNull TextView tvCountryFull, @NonNull TextView tvIsdCode) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.tvCountryFull = tvCountryFull;
    this.tvIsdCode = tvIsdCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCellIsdCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout params declared on the root in XML are dropped and the view
    // is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCellIsdCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added by hand afterwards, so
    // parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.item_cell_isd_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCellIsdCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is assigned just before its lookup, so on failure id names that view: if both
      // ivFlag and tvIsdCode are missing, the break happens at ivFlag and only that id is
      // reported.
      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.tvCountryFull;
      TextView tvCountryFull = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryFull == null) {
        break missingId;
      }

      id = R.id.tvIsdCode;
      TextView tvIsdCode = ViewBindings.findChildViewById(rootView, id);
      if (tvIsdCode == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new ItemCellIsdCodeBinding((ConstraintLayout) rootView, ivFlag, tvCountryFull,
          tvIsdCode);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
