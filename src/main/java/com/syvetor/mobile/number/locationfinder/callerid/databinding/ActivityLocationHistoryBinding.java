/*
 * Binds the activity_location_history layout, giving one final field per required view. The views
 * include a RecyclerView, paging and refresh image buttons, and ConstraintLayout helpers (two
 * Groups, a Guideline and a Barrier) that are looked up like ordinary children. inflate inflates
 * the layout and calls bind, which checks the twenty-one required ids one after another. It
 * constructs the binding only when every id resolves, and otherwise throws with the name of the
 * first missing one. The native_ad child becomes a nested NativeAdBottomBinding.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.view.CustomLinear;

public final class ActivityLocationHistoryBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot. bind requires it to be a ConstraintLayout through a cast.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View adDivider;

  @NonNull
  public final CustomLinear banner;

  /**
   * A ConstraintLayout Barrier. It positions itself at the edge of the views it references, so
   * views constrained to it move with them.
   */
  @NonNull
  public final Barrier barrierAd;

  @NonNull
  public final View bgTop;

  @NonNull
  public final ConstraintLayout clUpdate;

  /**
   * A ConstraintLayout Guideline used for layout only. It is not drawn, but it is still required
   * here, so removing it from the XML breaks bind.
   */
  @NonNull
  public final Guideline glNoDataTop;

  /**
   * A ConstraintLayout Group. Setting its visibility applies to every view it references, so one
   * call changes a whole set of views.
   */
  @NonNull
  public final Group groupEmpty;

  /**
   * A second Group. Each referenced view should belong to only one of the two Groups, or the later
   * visibility change wins for shared views.
   */
  @NonNull
  public final Group groupHasHistory;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivPermission;

  @NonNull
  public final AppCompatImageView ivPrevious;

  @NonNull
  public final AppCompatImageView ivRefresh;

  @NonNull
  public final AppCompatImageView ivRefreshWhite;

  /**
   * Nested binding for the ad area, created in bind from the native_ad view.
   */
  @NonNull
  public final NativeAdBottomBinding nativeAd;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvNoHistory;

  @NonNull
  public final AppCompatTextView tvNoHistoryDes;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUpgrade;

  /**
   * Plain assignment of the twenty-two references, with no validation. The static bind is what
   * checks that each view exists.
   */
  public ActivityLocationHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View adDivider, @NonNull CustomLinear banner, @NonNull Barrier barrierAd,
      @NonNull View bgTop, @NonNull ConstraintLayout clUpdate, @NonNull Guideline glNoDataTop,
      @NonNull Group groupEmpty, @NonNull Group groupHasHistory, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivNext, @NonNull AppCompatImageView ivPermission,
      @NonNull AppCompatImageView ivPrevious, @NonNull AppCompatImageView ivRefresh,
      @NonNull AppCompatImageView ivRefreshWhite, @NonNull NativeAdBottomBinding nativeAd,
      @NonNull RecyclerView rvHistory, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvNoHistory, @NonNull AppCompatTextView tvNoHistoryDes,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvUpgrade) {
    this.rootView = rootView;
    this.adDivider = adDivider;
    this.banner = banner;
    this.barrierAd = barrierAd;
    this.bgTop = bgTop;
    this.clUpdate = clUpdate;
    this.glNoDataTop = glNoDataTop;
    this.groupEmpty = groupEmpty;
    this.groupHasHistory = groupHasHistory;
    this.ivBack = ivBack;
    this.ivNext = ivNext;
    this.ivPermission = ivPermission;
    this.ivPrevious = ivPrevious;
    this.ivRefresh = ivRefresh;
    this.ivRefreshWhite = ivRefreshWhite;
    this.nativeAd = nativeAd;
    this.rvHistory = rvHistory;
    this.tvDate = tvDate;
    this.tvNoHistory = tvNoHistory;
    this.tvNoHistoryDes = tvNoHistoryDes;
    this.tvTitle = tvTitle;
    this.tvUpgrade = tvUpgrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation, so the root's XML layout parameters are not applied, and the result is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, then added by hand. This keeps layout parameters from
    // parent while returning the layout root itself. With attachToParent true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_location_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so when a break exits this labelled block, id still holds the
    // view that was not found. Later lookups are skipped.
    missingId: {
      id = R.id.ad_divider;
      View adDivider = ViewBindings.findChildViewById(rootView, id);
      if (adDivider == null) {
        break missingId;
      }

      id = R.id.banner;
      CustomLinear banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.barrier_ad;
      Barrier barrierAd = ViewBindings.findChildViewById(rootView, id);
      if (barrierAd == null) {
        break missingId;
      }

      id = R.id.bg_top;
      View bgTop = ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      // Resource ids mix camelCase and snake_case, while fields are camelCase either way. Renaming
      // an id in the XML changes the R constant needed on the matching line.
      id = R.id.clUpdate;
      ConstraintLayout clUpdate = ViewBindings.findChildViewById(rootView, id);
      if (clUpdate == null) {
        break missingId;
      }

      id = R.id.gl_no_data_top;
      Guideline glNoDataTop = ViewBindings.findChildViewById(rootView, id);
      if (glNoDataTop == null) {
        break missingId;
      }

      id = R.id.groupEmpty;
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.groupHasHistory;
      Group groupHasHistory = ViewBindings.findChildViewById(rootView, id);
      if (groupHasHistory == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivNext;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_permission;
      AppCompatImageView ivPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivPermission == null) {
        break missingId;
      }

      id = R.id.ivPrevious;
      AppCompatImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      AppCompatImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ivRefreshWhite;
      AppCompatImageView ivRefreshWhite = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshWhite == null) {
        break missingId;
      }

      id = R.id.native_ad;
      View nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }
      // The found include root is wrapped at once, so the constructor gets a
      // NativeAdBottomBinding.
      NativeAdBottomBinding binding_nativeAd = NativeAdBottomBinding.bind(nativeAd);

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvNoHistory;
      AppCompatTextView tvNoHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvNoHistory == null) {
        break missingId;
      }

      id = R.id.tvNoHistoryDes;
      AppCompatTextView tvNoHistoryDes = ViewBindings.findChildViewById(rootView, id);
      if (tvNoHistoryDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpgrade;
      AppCompatTextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups returned non-null. The argument order must match
      // the constructor's parameter order.
      return new ActivityLocationHistoryBinding((ConstraintLayout) rootView, adDivider, banner,
          barrierAd, bgTop, clUpdate, glNoDataTop, groupEmpty, groupHasHistory, ivBack, ivNext,
          ivPermission, ivPrevious, ivRefresh, ivRefreshWhite, binding_nativeAd, rvHistory, tvDate,
          tvNoHistory, tvNoHistoryDes, tvTitle, tvUpgrade);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view aborts binding with this exception instead of yielding a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
