/*
 * Binds the dialog_exit_bottom_ad_sa layout, a ConstraintLayout root with seven required children:
 * a plain View bound as bgDialogBanner, two Buttons, a FrameLayout bound as dialogBanner, a
 * constraint Group, a Space and a question text view. inflate produces the tree and forwards it to
 * bind. bind resolves the children one by one in declaration order and constructs the holder only
 * after all seven are present.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvetor.mobile.number.locationfinder.callerid.R;

public final class DialogExitBottomAdSaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgDialogBanner;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final FrameLayout dialogBanner;

  /**
   * A constraintlayout Group sets the visibility of the views it references, so changing
   * groupBanner's visibility affects all of them at once.
   */
  @NonNull
  public final Group groupBanner;

  /**
   * Space is looked up like every other child and is just as required; a layout without the space
   * id fails in bind.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView tvQuestion;

  public DialogExitBottomAdSaBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgDialogBanner, @NonNull Button btnCancel, @NonNull Button btnExit,
      @NonNull FrameLayout dialogBanner, @NonNull Group groupBanner, @NonNull Space space,
      @NonNull AppCompatTextView tvQuestion) {
    this.rootView = rootView;
    this.bgDialogBanner = bgDialogBanner;
    this.btnCancel = btnCancel;
    this.btnExit = btnExit;
    this.dialogBanner = dialogBanner;
    this.groupBanner = groupBanner;
    this.space = space;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBottomAdSaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBottomAdSaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which bind needs; with
    // attachToParent true and a null parent, addView is called on null.
    View root = inflater.inflate(R.layout.dialog_exit_bottom_ad_sa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitBottomAdSaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg_dialog_banner;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // its generic result takes the type of the receiving variable, so a view of a different
      // class under this id throws ClassCastException here.
      View bgDialogBanner = ViewBindings.findChildViewById(rootView, id);
      if (bgDialogBanner == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.dialog_banner;
      FrameLayout dialogBanner = ViewBindings.findChildViewById(rootView, id);
      if (dialogBanner == null) {
        break missingId;
      }

      id = R.id.group_banner;
      Group groupBanner = ViewBindings.findChildViewById(rootView, id);
      if (groupBanner == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_question;
      AppCompatTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The root is cast only after the lookups, so a wrong root type shows up as
      // ClassCastException only once every child was found.
      return new DialogExitBottomAdSaBinding((ConstraintLayout) rootView, bgDialogBanner, btnCancel,
          btnExit, dialogBanner, groupBanner, space, tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
