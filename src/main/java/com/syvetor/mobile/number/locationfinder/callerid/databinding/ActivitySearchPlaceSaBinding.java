/*
 * Binds the activity_search_place_sa layout to typed fields. inflate builds the view tree and
 * passes its root to bind. bind resolves each required child by id in field order and builds the
 * binding through the constructor only when all of them are found. The three Group fields are
 * ConstraintLayout helpers, not containers. Both RecyclerView fields are bare references: this
 * code sets no adapter or layout manager on them.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvetor.mobile.number.locationfinder.callerid.R;

public final class ActivitySearchPlaceSaBinding implements ViewBinding {
  /**
   * Same object getRoot returns; bind stores the view it was given after casting it to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgNoResult;

  @NonNull
  public final View bgSearch;

  @NonNull
  public final AppCompatEditText etSearch;

  /**
   * A Group changes the visibility of the views it references in the layout rather than holding
   * them as children, so setting its visibility affects all of those views together.
   */
  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final Group groupNoResult;

  @NonNull
  public final Group groupSearch;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final AppCompatImageView ivNoResult;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatImageView ivSearchClose;

  @NonNull
  public final View line;

  @NonNull
  public final View lineTop;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final View topBg;

  @NonNull
  public final AppCompatTextView tvClear;

  @NonNull
  public final AppCompatTextView tvEmpty;

  @NonNull
  public final AppCompatTextView tvLocationHistory;

  @NonNull
  public final AppCompatTextView tvNoResult;

  /**
   * Assigns every argument unchanged; only bind makes sure they are non-null, so code that calls
   * this constructor directly takes on that check itself.
   */
  public ActivitySearchPlaceSaBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgNoResult, @NonNull View bgSearch, @NonNull AppCompatEditText etSearch,
      @NonNull Group groupEmpty, @NonNull Group groupNoResult, @NonNull Group groupSearch,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivEmpty,
      @NonNull AppCompatImageView ivNoResult, @NonNull AppCompatImageView ivSearch,
      @NonNull AppCompatImageView ivSearchClose, @NonNull View line, @NonNull View lineTop,
      @NonNull RecyclerView rvHistory, @NonNull RecyclerView rvSearch, @NonNull View topBg,
      @NonNull AppCompatTextView tvClear, @NonNull AppCompatTextView tvEmpty,
      @NonNull AppCompatTextView tvLocationHistory, @NonNull AppCompatTextView tvNoResult) {
    this.rootView = rootView;
    this.bgNoResult = bgNoResult;
    this.bgSearch = bgSearch;
    this.etSearch = etSearch;
    this.groupEmpty = groupEmpty;
    this.groupNoResult = groupNoResult;
    this.groupSearch = groupSearch;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.ivNoResult = ivNoResult;
    this.ivSearch = ivSearch;
    this.ivSearchClose = ivSearchClose;
    this.line = line;
    this.lineTop = lineTop;
    this.rvHistory = rvHistory;
    this.rvSearch = rvSearch;
    this.topBg = topBg;
    this.tvClear = tvClear;
    this.tvEmpty = tvEmpty;
    this.tvLocationHistory = tvLocationHistory;
    this.tvNoResult = tvNoResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attachment, so the root carries no layout params
   * from a container.
   */
  @NonNull
  public static ActivitySearchPlaceSaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchPlaceSaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that attachment happens only through the branch below;
    // parent still supplies layout params, and attachToParent true with a null parent fails inside
    // addView.
    View root = inflater.inflate(R.layout.activity_search_place_sa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root that was attached above stays inside parent.
    return bind(root);
  }

  /**
   * Performs twenty id lookups in declaration order, and the first null ends the block, so only
   * one missing id is reported even when several are absent.
   */
  @NonNull
  public static ActivitySearchPlaceSaBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id still set for the error message.
    int id;
    missingId: {
      id = R.id.bg_no_result;
      View bgNoResult = ViewBindings.findChildViewById(rootView, id);
      if (bgNoResult == null) {
        break missingId;
      }

      id = R.id.bg_search;
      View bgSearch = ViewBindings.findChildViewById(rootView, id);
      if (bgSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.group_empty;
      // A Group is looked up like any other child because it is a View placed in the layout; a
      // missing group is fatal even though it draws nothing itself.
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.group_no_result;
      Group groupNoResult = ViewBindings.findChildViewById(rootView, id);
      if (groupNoResult == null) {
        break missingId;
      }

      id = R.id.group_search;
      Group groupSearch = ViewBindings.findChildViewById(rootView, id);
      if (groupSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_no_result;
      AppCompatImageView ivNoResult = ViewBindings.findChildViewById(rootView, id);
      if (ivNoResult == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_close;
      AppCompatImageView ivSearchClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchClose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.rv_history;
      // rv_history and rv_search are separate ids, so the binding holds two distinct lists and the
      // caller configures each of them.
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.top_bg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      AppCompatTextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_location_history;
      AppCompatTextView tvLocationHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationHistory == null) {
        break missingId;
      }

      id = R.id.tv_no_result;
      AppCompatTextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new ActivitySearchPlaceSaBinding((ConstraintLayout) rootView, bgNoResult, bgSearch,
          etSearch, groupEmpty, groupNoResult, groupSearch, ivBack, ivEmpty, ivNoResult, ivSearch,
          ivSearchClose, line, lineTop, rvHistory, rvSearch, topBg, tvClear, tvEmpty,
          tvLocationHistory, tvNoResult);
    }
    // Turns the id of the first missing view into its package:id/name form, for example ending in
    // :id/et_search when the search field is absent, and that name becomes the tail of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
