/*
 * Gives typed access to the dialog_rename layout: the ConstraintLayout root plus eight child
 * views, among them an edit text, two image views and two plain TextViews. The inflate overloads
 * inflate the layout and hand its root to bind, and bind can also be called on a view already
 * built from that layout. bind checks the children in a fixed order and either returns a fully
 * filled holder or throws an exception that names the resource of the first absent view. No field
 * is reassigned after construction.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvetor.mobile.number.locationfinder.callerid.R;

public final class DialogRenameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as plain View, so bind accepts any view class carrying bg_edit in the layout.
   */
  @NonNull
  public final View bgEdit;

  @NonNull
  public final AppCompatTextView btnStartSignFl;

  @NonNull
  public final AppCompatEditText etNameSignIn;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView tvCharCountSignFl;

  @NonNull
  public final TextView tvCharNumMaxSignFl;

  @NonNull
  public final AppCompatTextView tvRename;

  public DialogRenameBinding(@NonNull ConstraintLayout rootView, @NonNull View bgEdit,
      @NonNull AppCompatTextView btnStartSignFl, @NonNull AppCompatEditText etNameSignIn,
      @NonNull AppCompatImageView ivClear, @NonNull AppCompatImageView ivClose,
      @NonNull TextView tvCharCountSignFl, @NonNull TextView tvCharNumMaxSignFl,
      @NonNull AppCompatTextView tvRename) {
    this.rootView = rootView;
    this.bgEdit = bgEdit;
    this.btnStartSignFl = btnStartSignFl;
    this.etNameSignIn = etNameSignIn;
    this.ivClear = ivClear;
    this.ivClose = ivClose;
    this.tvCharCountSignFl = tvCharCountSignFl;
    this.tvCharNumMaxSignFl = tvCharNumMaxSignFl;
    this.tvRename = tvRename;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below, and only when
    // attachToParent is true, which also needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenameBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the throw after the labeled block can report which
    // view was missing.
    int id;
    missingId: {
      id = R.id.bg_edit;
      View bgEdit = ViewBindings.findChildViewById(rootView, id);
      if (bgEdit == null) {
        break missingId;
      }

      id = R.id.btnStartSignFl;
      AppCompatTextView btnStartSignFl = ViewBindings.findChildViewById(rootView, id);
      if (btnStartSignFl == null) {
        break missingId;
      }

      id = R.id.etNameSignIn;
      // The lookup's return type is inferred from the variable, so a view of an unrelated class
      // under this ID fails with ClassCastException rather than null.
      AppCompatEditText etNameSignIn = ViewBindings.findChildViewById(rootView, id);
      if (etNameSignIn == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvCharCountSignFl;
      TextView tvCharCountSignFl = ViewBindings.findChildViewById(rootView, id);
      if (tvCharCountSignFl == null) {
        break missingId;
      }

      id = R.id.tvCharNumMaxSignFl;
      TextView tvCharNumMaxSignFl = ViewBindings.findChildViewById(rootView, id);
      if (tvCharNumMaxSignFl == null) {
        break missingId;
      }

      id = R.id.tv_rename;
      AppCompatTextView tvRename = ViewBindings.findChildViewById(rootView, id);
      if (tvRename == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast fails if the root is not a
      // ConstraintLayout.
      return new DialogRenameBinding((ConstraintLayout) rootView, bgEdit, btnStartSignFl,
          etNameSignIn, ivClear, ivClose, tvCharCountSignFl, tvCharNumMaxSignFl, tvRename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, with the resource name of the missing ID appended to the
    // fixed text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
