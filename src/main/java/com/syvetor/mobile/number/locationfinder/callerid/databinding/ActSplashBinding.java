/*
 * Binds the act_splash layout: a ConstraintLayout root with two guidelines, a background image, a
 * Lottie animation view and two text views. The two inflate methods create the tree and both
 * finish in bind. bind checks the six ids in order and throws on the first one it cannot find, so
 * every field of a returned instance is set.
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

import com.airbnb.lottie.LottieAnimationView;
import com.syvetor.mobile.number.locationfinder.callerid.R;

public final class ActSplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final AppCompatImageView ivLottieBg;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final AppCompatTextView tvCaller;

  @NonNull
  public final AppCompatTextView tvCaller2;

  public ActSplashBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline gl,
      @NonNull Guideline glTop, @NonNull AppCompatImageView ivLottieBg,
      @NonNull LottieAnimationView lottie, @NonNull AppCompatTextView tvCaller,
      @NonNull AppCompatTextView tvCaller2) {
    this.rootView = rootView;
    this.gl = gl;
    this.glTop = glTop;
    this.ivLottieBg = ivLottieBg;
    this.lottie = lottie;
    this.tvCaller = tvCaller;
    this.tvCaller2 = tvCaller2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root carries no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Any attaching is done by the addView below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.act_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSplashBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id names the missing view. For
    // example, if tv_caller2 is absent, five lookups succeed and the message names
    // R.id.tv_caller2.
    missingId: {
      // Guidelines only position other views and are not drawn, yet both must still exist for bind
      // to succeed.
      id = R.id.gl;
      Guideline gl = ViewBindings.findChildViewById(rootView, id);
      if (gl == null) {
        break missingId;
      }

      id = R.id.gl_top;
      Guideline glTop = ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.iv_lottie_bg;
      AppCompatImageView ivLottieBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLottieBg == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.tv_caller;
      AppCompatTextView tvCaller = ViewBindings.findChildViewById(rootView, id);
      if (tvCaller == null) {
        break missingId;
      }

      id = R.id.tv_caller2;
      AppCompatTextView tvCaller2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCaller2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActSplashBinding((ConstraintLayout) rootView, gl, glTop, ivLottieBg, lottie,
          tvCaller, tvCaller2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
