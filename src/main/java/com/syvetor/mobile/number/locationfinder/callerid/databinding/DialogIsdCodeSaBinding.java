/*
 * Binds the dialog_isd_code_sa layout: a search field, a search icon, a View bound as llEdit and a
 * RecyclerView, all under a ConstraintLayout root. That root is exposed twice, as rootView and as
 * layoutDialogBg. inflate creates the tree and forwards it to bind, which finds the four children
 * by id and fails on the first one missing.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvetor.mobile.number.locationfinder.callerid.R;

public final class DialogIsdCodeSaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivSearch;

  /**
   * After bind this refers to the same object as rootView, so changes made through either field
   * affect one view.
   */
  @NonNull
  public final ConstraintLayout layoutDialogBg;

  @NonNull
  public final View llEdit;

  @NonNull
  public final RecyclerView rvIsdCode;

  public DialogIsdCodeSaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull AppCompatImageView ivSearch,
      @NonNull ConstraintLayout layoutDialogBg, @NonNull View llEdit,
      @NonNull RecyclerView rvIsdCode) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.layoutDialogBg = layoutDialogBg;
    this.llEdit = llEdit;
    this.rvIsdCode = rvIsdCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIsdCodeSaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIsdCodeSaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_isd_code_sa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIsdCodeSaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids here mix camel case (etSearch, rvIsdCode) with underscores (iv_search, ll_edit); each
      // must match the layout's id exactly.
      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // The root layout itself is also exposed as layoutDialogBg.
      ConstraintLayout layoutDialogBg = (ConstraintLayout) rootView;

      // The alias above needs no lookup and cannot break out of the block; a root that is not a
      // ConstraintLayout throws ClassCastException there, before ll_edit is searched.
      id = R.id.ll_edit;
      View llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.rvIsdCode;
      RecyclerView rvIsdCode = ViewBindings.findChildViewById(rootView, id);
      if (rvIsdCode == null) {
        break missingId;
      }

      return new DialogIsdCodeSaBinding((ConstraintLayout) rootView, etSearch, ivSearch,
          layoutDialogBg, llEdit, rvIsdCode);
    }
    // id names whichever of the four lookups came back null, so the message points at that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
