/*
 * Wraps the item_cell_contact_data layout, whose root is a RelativeLayout rather than a
 * ConstraintLayout. The root holds the ivHead and iv_locate images and the tv_acronym and tvName
 * text views. The inflate overloads inflate the layout and pass its root to bind. bind finds each
 * child by id and returns a binding only when all four are present, so the fields can be used
 * without null checks.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvetor.mobile.number.locationfinder.callerid.R;

public final class ItemCellContactDataBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final AppCompatImageView ivLocate;

  @NonNull
  public final AppCompatTextView tvAcronym;

  @NonNull
  public final AppCompatTextView tvName;

  public ItemCellContactDataBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivHead, @NonNull AppCompatImageView ivLocate,
      @NonNull AppCompatTextView tvAcronym, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivLocate = ivLocate;
    this.tvAcronym = tvAcronym;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout type, so callers get the concrete root without casting.
    return rootView;
  }

  @NonNull
  public static ItemCellContactDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the returned root is not in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCellContactDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only; attaching is done separately when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.item_cell_contact_data, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCellContactDataBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    // Children are resolved as ivHead, iv_locate, tv_acronym, tvName. Example: if iv_locate is
    // absent, the tv_acronym and tvName lookups are skipped and iv_locate is reported.
    missingId: {
      id = R.id.ivHead;
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_locate;
      AppCompatImageView ivLocate = ViewBindings.findChildViewById(rootView, id);
      if (ivLocate == null) {
        break missingId;
      }

      id = R.id.tv_acronym;
      AppCompatTextView tvAcronym = ViewBindings.findChildViewById(rootView, id);
      if (tvAcronym == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This cast needs a RelativeLayout root; if the layout's root type changes, it throws a
      // ClassCastException.
      return new ItemCellContactDataBinding((RelativeLayout) rootView, ivHead, ivLocate, tvAcronym,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
