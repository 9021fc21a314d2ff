/*
 * Binds the item_edit_color_sa layout to typed fields for a ColorCircleView and an ImageButton
 * under a ConstraintLayout root. The inflate overloads inflate the layout and pass the root to
 * bind, which looks up both children in order and either builds the binding or throws a
 * NullPointerException naming the first id it did not find.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.view.ColorCircleView;

public final class ItemEditColorSaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ColorCircleView colorCircle;

  @NonNull
  public final ImageButton ibDelete;

  public ItemEditColorSaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorCircleView colorCircle, @NonNull ImageButton ibDelete) {
    this.rootView = rootView;
    this.colorCircle = colorCircle;
    this.ibDelete = ibDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditColorSaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are ignored and it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditColorSaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is added by hand below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_edit_color_sa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditColorSaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.color_circle;
      // The lookup result is cast to the type of the variable, so a view with this id that is not
      // a ColorCircleView throws ClassCastException rather than returning null.
      ColorCircleView colorCircle = ViewBindings.findChildViewById(rootView, id);
      if (colorCircle == null) {
        break missingId;
      }

      id = R.id.ib_delete;
      ImageButton ibDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibDelete == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a different root type throws ClassCastException.
      return new ItemEditColorSaBinding((ConstraintLayout) rootView, colorCircle, ibDelete);
    }
    // id still holds the lookup that failed: color_circle if that view was absent, otherwise
    // ib_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
