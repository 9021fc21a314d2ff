/*
 * Binds the act_setting_new layout, whose ConstraintLayout root holds nineteen required children.
 * These are six background views, six icons, six labels and a title, plus a back button. inflate
 * creates the tree and passes it to bind, and bind can also wrap a root inflated elsewhere. bind
 * resolves the ids one by one in declaration order and throws a NullPointerException naming the
 * first id that is absent. As a result, an instance only exists when every view was found.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvetor.mobile.number.locationfinder.callerid.R;

public final class ActSettingNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgCountry;

  @NonNull
  public final View bgFeedback;

  @NonNull
  public final View bgPrivacy;

  @NonNull
  public final View bgShare;

  @NonNull
  public final View bgTheme;

  @NonNull
  public final View bgTitle;

  /**
   * Typed as a plain ImageView, unlike the other icons. The view under ivBack only has to be an
   * ImageView for bind to accept it.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCountry;

  @NonNull
  public final AppCompatImageView ivFeedback;

  @NonNull
  public final AppCompatImageView ivPrivacy;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivTheme;

  @NonNull
  public final AppCompatTextView tvCountry;

  @NonNull
  public final AppCompatTextView tvCountryInfo;

  @NonNull
  public final AppCompatTextView tvFeedback;

  @NonNull
  public final AppCompatTextView tvPrivacy;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final AppCompatTextView tvTheme;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor does no lookups and keeps whatever references it is given. bind is the path
   * that guarantees they all come from one root.
   */
  public ActSettingNewBinding(@NonNull ConstraintLayout rootView, @NonNull View bgCountry,
      @NonNull View bgFeedback, @NonNull View bgPrivacy, @NonNull View bgShare,
      @NonNull View bgTheme, @NonNull View bgTitle, @NonNull ImageView ivBack,
      @NonNull AppCompatImageView ivCountry, @NonNull AppCompatImageView ivFeedback,
      @NonNull AppCompatImageView ivPrivacy, @NonNull AppCompatImageView ivShare,
      @NonNull AppCompatImageView ivTheme, @NonNull AppCompatTextView tvCountry,
      @NonNull AppCompatTextView tvCountryInfo, @NonNull AppCompatTextView tvFeedback,
      @NonNull AppCompatTextView tvPrivacy, @NonNull AppCompatTextView tvShare,
      @NonNull AppCompatTextView tvTheme, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgCountry = bgCountry;
    this.bgFeedback = bgFeedback;
    this.bgPrivacy = bgPrivacy;
    this.bgShare = bgShare;
    this.bgTheme = bgTheme;
    this.bgTitle = bgTitle;
    this.ivBack = ivBack;
    this.ivCountry = ivCountry;
    this.ivFeedback = ivFeedback;
    this.ivPrivacy = ivPrivacy;
    this.ivShare = ivShare;
    this.ivTheme = ivTheme;
    this.tvCountry = tvCountry;
    this.tvCountryInfo = tvCountryInfo;
    this.tvFeedback = tvFeedback;
    this.tvPrivacy = tvPrivacy;
    this.tvShare = tvShare;
    this.tvTheme = tvTheme;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSettingNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no parent-derived layout
    // params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSettingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and the attach flag given to the inflater stays
    // false. Attaching happens in the following addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.act_setting_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSettingNewBinding bind(@NonNull View rootView) {
    int id;
    // Setting id ahead of every lookup is what lets the code after the block report the exact
    // missing view. The local's declared type acts as a cast, so a view of the wrong class under a
    // valid id throws ClassCastException instead.
    missingId: {
      id = R.id.bg_country;
      View bgCountry = ViewBindings.findChildViewById(rootView, id);
      if (bgCountry == null) {
        break missingId;
      }

      id = R.id.bg_feedback;
      View bgFeedback = ViewBindings.findChildViewById(rootView, id);
      if (bgFeedback == null) {
        break missingId;
      }

      id = R.id.bg_privacy;
      View bgPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (bgPrivacy == null) {
        break missingId;
      }

      id = R.id.bg_share;
      View bgShare = ViewBindings.findChildViewById(rootView, id);
      if (bgShare == null) {
        break missingId;
      }

      id = R.id.bg_theme;
      View bgTheme = ViewBindings.findChildViewById(rootView, id);
      if (bgTheme == null) {
        break missingId;
      }

      id = R.id.bg_title;
      View bgTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgTitle == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_country;
      AppCompatImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.iv_feedback;
      AppCompatImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.iv_privacy;
      AppCompatImageView ivPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacy == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_theme;
      AppCompatImageView ivTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      id = R.id.tv_country;
      AppCompatTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_country_info;
      AppCompatTextView tvCountryInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryInfo == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      AppCompatTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      AppCompatTextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_share;
      AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_theme;
      AppCompatTextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      // This is the last lookup. For example, if only tvTitle is missing, the nineteenth check
      // breaks out with id still equal to R.id.tvTitle, after all eighteen earlier views were
      // found.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast here requires the layout root to be a ConstraintLayout.
      return new ActSettingNewBinding((ConstraintLayout) rootView, bgCountry, bgFeedback, bgPrivacy,
          bgShare, bgTheme, bgTitle, ivBack, ivCountry, ivFeedback, ivPrivacy, ivShare, ivTheme,
          tvCountry, tvCountryInfo, tvFeedback, tvPrivacy, tvShare, tvTheme, tvTitle);
    }
    // getResourceName maps the int id to a package:type/entry string, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
