/*
 * Binds the dialog_add_black_list layout to typed fields: inflate builds the view tree, and bind
 * finds its seven required children by id and keeps them, with the root, in final fields. Callers
 * reach the two edit texts, the two background views and the three labels through these fields,
 * and getRoot gives the view to show. A caller may start with either inflate overload or call bind
 * on a root it already inflated. A missing child ends either path with an exception.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvetor.mobile.number.locationfinder.callerid.R;

public final class DialogAddBlackListBinding implements ViewBinding {
  /**
   * The view that bind received, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgName;

  @NonNull
  public final View bgNumber;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatEditText etNumber;

  @NonNull
  public final AppCompatTextView tvAddToBlack;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvEnsure;

  /**
   * Stores the views as given, with no lookups or null checks; bind is the path that makes sure
   * each one is present.
   */
  public DialogAddBlackListBinding(@NonNull ConstraintLayout rootView, @NonNull View bgName,
      @NonNull View bgNumber, @NonNull AppCompatEditText etName,
      @NonNull AppCompatEditText etNumber, @NonNull AppCompatTextView tvAddToBlack,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvEnsure) {
    this.rootView = rootView;
    this.bgName = bgName;
    this.bgNumber = bgNumber;
    this.etName = etName;
    this.etNumber = etNumber;
    this.tvAddToBlack = tvAddToBlack;
    this.tvCancel = tvCancel;
    this.tvEnsure = tvEnsure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent but still return the layout's own root, which bind needs; true would return
    // parent instead.
    View root = inflater.inflate(R.layout.dialog_add_black_list, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddBlackListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bg_name;
      View bgName = ViewBindings.findChildViewById(rootView, id);
      if (bgName == null) {
        // Breaking out skips the constructor and falls through to the throw, with id still holding
        // the lookup that failed.
        break missingId;
      }

      id = R.id.bg_number;
      View bgNumber = ViewBindings.findChildViewById(rootView, id);
      if (bgNumber == null) {
        break missingId;
      }

      id = R.id.etName;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etNumber;
      AppCompatEditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.tv_add_to_black;
      AppCompatTextView tvAddToBlack = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToBlack == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ensure;
      AppCompatTextView tvEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvEnsure == null) {
        break missingId;
      }

      return new DialogAddBlackListBinding((ConstraintLayout) rootView, bgName, bgNumber, etName,
          etNumber, tvAddToBlack, tvCancel, tvEnsure);
    }
    // Example: if bg_name is found but bg_number is not, id holds R.id.bg_number, so the message
    // ends with that id's full package:id/bg_number name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
