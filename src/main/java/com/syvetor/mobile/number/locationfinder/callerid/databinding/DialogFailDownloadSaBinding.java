/*
 * Binds the dialog_fail_download_sa layout to a holder for its ConstraintLayout root and three
 * children: an AppCompatTextView bound as btAllow and the TextViews tvContent and tvDear. inflate
 * creates the tree and bind resolves each child by id. A tree that lacks any of the three is
 * rejected with an exception, never turned into a partly filled holder.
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

public final class DialogFailDownloadSaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btAllow;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDear;

  public DialogFailDownloadSaBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogFailDownloadSaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFailDownloadSaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fail_download_sa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFailDownloadSaBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all failed lookups a single exit: any break skips the constructor
    // and falls through to the error below.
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

      id = R.id.tv_dear;
      TextView tvDear = ViewBindings.findChildViewById(rootView, id);
      if (tvDear == null) {
        break missingId;
      }

      return new DialogFailDownloadSaBinding((ConstraintLayout) rootView, btAllow, tvContent,
          tvDear);
    }
    // Example: a missing tv_content gives the fixed prefix followed by the resource name of
    // R.id.tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
