/*
 * Binds the settings screen's layout to typed view references for the toolbar, the country section
 * and the settings rows. The inflate overloads inflate the layout and then call bind, which checks
 * each required child id in turn and passes the results to the constructor. As in the other
 * bindings, the first id that cannot be found ends the lookup with an exception naming it.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvetor.mobile.number.locationfinder.callerid.R;

/**
 * Every field is final and set once by the constructor; the root is a RelativeLayout, unlike the
 * search result screen's ConstraintLayout.
 */
public final class ActivitySettingSaBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutCountry;

  @NonNull
  public final LinearLayout llCallerTheme;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final TextView tvCallerId;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCountryInfo;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  /**
   * Performs no checks of its own; bind guarantees all arguments are non-null before calling it.
   */
  public ActivitySettingSaBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutCountry, @NonNull LinearLayout llCallerTheme,
      @NonNull LinearLayout llFeedback, @NonNull LinearLayout llPrivacyPolicy,
      @NonNull LinearLayout llShare, @NonNull LinearLayout llToolbar, @NonNull TextView tvCallerId,
      @NonNull TextView tvCountry, @NonNull TextView tvCountryInfo, @NonNull TextView tvFeedback,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvShare, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutCountry = layoutCountry;
    this.llCallerTheme = llCallerTheme;
    this.llFeedback = llFeedback;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llShare = llShare;
    this.llToolbar = llToolbar;
    this.tvCallerId = tvCallerId;
    this.tvCountry = tvCountry;
    this.tvCountryInfo = tvCountryInfo;
    this.tvFeedback = tvFeedback;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingSaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned unattached and its layout attributes are
    // not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingSaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so that attachment is done in one place below; parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_setting_sa, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingSaBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the code after the block can report which view was
    // missing.
    int id;
    // Any null lookup breaks out of this block and bypasses the return; control then reaches the
    // throw after the block.
    missingId: {
      id = R.id.ivBack;
      // Searches the descendants of rootView for this id; a view of a different class under the id
      // would fail the implicit cast.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutCountry;
      LinearLayout layoutCountry = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountry == null) {
        break missingId;
      }

      id = R.id.ll_caller_theme;
      LinearLayout llCallerTheme = ViewBindings.findChildViewById(rootView, id);
      if (llCallerTheme == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_privacy_policy;
      LinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.tvCallerId;
      TextView tvCallerId = ViewBindings.findChildViewById(rootView, id);
      if (tvCallerId == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvCountryInfo;
      TextView tvCountryInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryInfo == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only if all fourteen child lookups succeeded; the root must be a RelativeLayout or
      // the cast throws ClassCastException.
      return new ActivitySettingSaBinding((RelativeLayout) rootView, ivBack, layoutCountry,
          llCallerTheme, llFeedback, llPrivacyPolicy, llShare, llToolbar, tvCallerId, tvCountry,
          tvCountryInfo, tvFeedback, tvPrivacyPolicy, tvShare, tvTitle);
    }
    // Turns the failing numeric id into its package:id/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported by throwing, so callers never receive a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
