/*
 * Binds the dialog_el_preview_sa layout to a holder exposing an AppCompatTextView bound as btAllow
 * and two plain TextViews, all children of a ConstraintLayout root. Callers either inflate the
 * layout, optionally attaching it to a parent, or pass an existing root to bind. Both paths end in
 * bind's id lookups, which stop at the first child the tree lacks.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvetor.mobile.number.locationfinder.callerid.R;

public final class DialogElPreviewSaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btAllow;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDear;

  /**
   * Fields are final and set only here, so a holder always refers to the tree it was built from;
   * binding a different tree needs a new instance.
   */
  public DialogElPreviewSaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btAllow, @NonNull TextView tvContent, @NonNull TextView tvDear) {
    this.rootView = rootView;
    this.btAllow = btAllow;
    this.tvContent = tvContent;
    this.tvDear = tvDear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogElPreviewSaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogElPreviewSaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_el_preview_sa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogElPreviewSaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_allow;
      AppCompatTextView btAllow = ViewBindings.findChildViewById(rootView, id);
      if (btAllow == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // tv_dear is checked last, so reaching the constructor call below means all three lookups
      // returned non-null.
      id = R.id.tv_dear;
      TextView tvDear = ViewBindings.findChildViewById(rootView, id);
      if (tvDear == null) {
        break missingId;
      }

      return new DialogElPreviewSaBinding((ConstraintLayout) rootView, btAllow, tvContent, tvDear);
    }
    // id still holds whichever of bt_allow, tv_content or tv_dear failed, so the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
