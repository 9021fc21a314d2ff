/*
 * Gives typed access to the eleven child views of the act_pre layout and to its ConstraintLayout
 * root. Either inflate method leads to bind, and bind can also be called on a root inflated
 * elsewhere. bind finds the children by id in the order the fields are declared and stops at the
 * first absent one. It then throws a NullPointerException carrying that view's resource name, so
 * an object exists only when all eleven were found. The fields are final and set once by the
 * constructor.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvetor.mobile.number.locationfinder.callerid.R;

public final class ActPreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgWelcomeSelect;

  /**
   * glBottom and glTop are ConstraintLayout Guidelines that draw nothing, but bind still fails if
   * either is absent.
   */
  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final AppCompatImageView ivArrowD;

  @NonNull
  public final AppCompatImageView ivArrowRight;

  @NonNull
  public final AppCompatImageView ivFlag;

  @NonNull
  public final AppCompatImageView ivWelcome;

  @NonNull
  public final AppCompatTextView tvIsd;

  @NonNull
  public final AppCompatTextView tvSelect;

  @NonNull
  public final AppCompatTextView tvStart;

  @NonNull
  public final AppCompatTextView tvWelcome;

  /**
   * Keeps the references as given without checking them; bind is the path that ensures none is
   * null.
   */
  public ActPreBinding(@NonNull ConstraintLayout rootView, @NonNull View bgWelcomeSelect,
      @NonNull Guideline glBottom, @NonNull Guideline glTop, @NonNull AppCompatImageView ivArrowD,
      @NonNull AppCompatImageView ivArrowRight, @NonNull AppCompatImageView ivFlag,
      @NonNull AppCompatImageView ivWelcome, @NonNull AppCompatTextView tvIsd,
      @NonNull AppCompatTextView tvSelect, @NonNull AppCompatTextView tvStart,
      @NonNull AppCompatTextView tvWelcome) {
    this.rootView = rootView;
    this.bgWelcomeSelect = bgWelcomeSelect;
    this.glBottom = glBottom;
    this.glTop = glTop;
    this.ivArrowD = ivArrowD;
    this.ivArrowRight = ivArrowRight;
    this.ivFlag = ivFlag;
    this.ivWelcome = ivWelcome;
    this.tvIsd = tvIsd;
    this.tvSelect = tvSelect;
    this.tvStart = tvStart;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root's layout params
   * have no parent to be built against.
   */
  @NonNull
  public static ActPreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed to the inflater only for layout params. Attaching is decided in the next
    // step, which calls addView on parent and so needs it non-null.
    View root = inflater.inflate(R.layout.act_pre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id that just failed.
    missingId: {
      id = R.id.bg_welcome_select;
      View bgWelcomeSelect = ViewBindings.findChildViewById(rootView, id);
      if (bgWelcomeSelect == null) {
        break missingId;
      }

      id = R.id.gl_bottom;
      // The result is assigned to Guideline, so a view of another class under gl_bottom throws
      // ClassCastException here instead of being reported as missing.
      Guideline glBottom = ViewBindings.findChildViewById(rootView, id);
      if (glBottom == null) {
        break missingId;
      }

      id = R.id.gl_top;
      Guideline glTop = ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.iv_arrow_d;
      AppCompatImageView ivArrowD = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowD == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      AppCompatImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      AppCompatImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.iv_welcome;
      AppCompatImageView ivWelcome = ViewBindings.findChildViewById(rootView, id);
      if (ivWelcome == null) {
        break missingId;
      }

      // Checks follow field order, so only the earliest gap is reported. If tv_isd and tv_start
      // are both missing, the message names tv_isd, and tv_start is never looked up.
      id = R.id.tv_isd;
      AppCompatTextView tvIsd = ViewBindings.findChildViewById(rootView, id);
      if (tvIsd == null) {
        break missingId;
      }

      id = R.id.tv_select;
      AppCompatTextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_start;
      AppCompatTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      AppCompatTextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // Runs only once all eleven lookups have succeeded; the cast of rootView is the one check on
      // the root's own class.
      return new ActPreBinding((ConstraintLayout) rootView, bgWelcomeSelect, glBottom, glTop,
          ivArrowD, ivArrowRight, ivFlag, ivWelcome, tvIsd, tvSelect, tvStart, tvWelcome);
    }
    // Maps the failed int id back to its resource name so the exception message names the view;
    // the NullPointerException is unchecked and reaches whoever called inflate or bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
