/*
 * Wraps one inflated activity_location_sharing view tree and exposes its named child views as
 * typed, final fields, so callers can reach them without repeated lookups. Both inflate overloads
 * create the tree from the layout resource and pass its root to bind. bind finds each child by ID
 * in a fixed order, stops at the first one that is missing, and otherwise passes every found view
 * to the constructor. The block marked native_ad becomes a nested NativeAdBottomBinding instead of
 * a plain view. A binding does not change after construction; it only holds references into the
 * tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.view.CustomLinear;

/**
 * Holds 44 references in total: the root layout and 43 descendant views, one of them wrapped as a
 * nested binding. Each reference comes from one bind call on one view tree, so a second inflation
 * of the same layout needs its own instance.
 */
public final class ActivityLocationSharingBinding implements ViewBinding {
  /**
   * The root of the layout, kept as a ConstraintLayout because bind casts the root to that type;
   * getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Uses the app's own CustomLinear type, so the layout must declare this ID with that class, or
   * the assignment in bind fails with a cast error.
   */
  @NonNull
  public final CustomLinear banner;

  /**
   * Barriers and Groups are ConstraintLayout helpers with no drawing of their own; they are kept
   * so callers can read barrier positions or change the visibility of all views a Group references
   * at once.
   */
  @NonNull
  public final Barrier barrierAd;

  @NonNull
  public final Barrier barrierHistoryBottom;

  @NonNull
  public final View bgEnterCode;

  @NonNull
  public final View bgNotification;

  @NonNull
  public final View bgShareCode;

  @NonNull
  public final View bgTop;

  @NonNull
  public final ConstraintLayout clDetail;

  @NonNull
  public final ConstraintLayout clFriend;

  @NonNull
  public final ConstraintLayout clGuide;

  @NonNull
  public final ConstraintLayout clNotification;

  /**
   * Changing a Group's visibility also changes the visibility of every view it references in the
   * layout, so hiding one of those views on its own may be overridden by the Group.
   */
  @NonNull
  public final Group groupDetail;

  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final Group groupGuide;

  @NonNull
  public final View guideBg;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivEnterCode;

  @NonNull
  public final AppCompatImageView ivGuide;

  @NonNull
  public final AppCompatImageView ivGuideLine;

  @NonNull
  public final AppCompatImageView ivHistory;

  @NonNull
  public final AppCompatImageView ivHistory2;

  @NonNull
  public final AppCompatImageView ivLocationDetail;

  @NonNull
  public final AppCompatImageView ivMyLocation;

  @NonNull
  public final AppCompatImageView ivNotification;

  @NonNull
  public final AppCompatImageView ivRefresh;

  @NonNull
  public final AppCompatImageView ivShareCode;

  @NonNull
  public final AppCompatImageView ivStreetView;

  /**
   * Stored as a nested binding, not as a View; its root is the view with the native_ad ID found
   * during bind.
   */
  @NonNull
  public final NativeAdBottomBinding nativeAd;

  /**
   * Only the list view is held here; its adapter and layout manager must be set by the caller
   * before it shows any rows.
   */
  @NonNull
  public final RecyclerView rvFriends;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvEnterCode;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvLocationHistory;

  @NonNull
  public final AppCompatTextView tvLocationHistoryDes;

  @NonNull
  public final AppCompatTextView tvMyFriend;

  @NonNull
  public final AppCompatTextView tvNotification;

  @NonNull
  public final AppCompatTextView tvOperation;

  @NonNull
  public final AppCompatTextView tvShareAddress;

  @NonNull
  public final AppCompatTextView tvShareCode;

  @NonNull
  public final AppCompatTextView tvStreetView;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only copies the references and does no checks, so a caller that builds an instance directly
   * must provide the non-null views itself; bind is the path that checks every lookup first.
   */
  public ActivityLocationSharingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomLinear banner, @NonNull Barrier barrierAd,
      @NonNull Barrier barrierHistoryBottom, @NonNull View bgEnterCode,
      @NonNull View bgNotification, @NonNull View bgShareCode, @NonNull View bgTop,
      @NonNull ConstraintLayout clDetail, @NonNull ConstraintLayout clFriend,
      @NonNull ConstraintLayout clGuide, @NonNull ConstraintLayout clNotification,
      @NonNull Group groupDetail, @NonNull Group groupEmpty, @NonNull Group groupGuide,
      @NonNull View guideBg, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivEnterCode,
      @NonNull AppCompatImageView ivGuide, @NonNull AppCompatImageView ivGuideLine,
      @NonNull AppCompatImageView ivHistory, @NonNull AppCompatImageView ivHistory2,
      @NonNull AppCompatImageView ivLocationDetail, @NonNull AppCompatImageView ivMyLocation,
      @NonNull AppCompatImageView ivNotification, @NonNull AppCompatImageView ivRefresh,
      @NonNull AppCompatImageView ivShareCode, @NonNull AppCompatImageView ivStreetView,
      @NonNull NativeAdBottomBinding nativeAd, @NonNull RecyclerView rvFriends,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvEnterCode,
      @NonNull AppCompatTextView tvLocation, @NonNull AppCompatTextView tvLocationHistory,
      @NonNull AppCompatTextView tvLocationHistoryDes, @NonNull AppCompatTextView tvMyFriend,
      @NonNull AppCompatTextView tvNotification, @NonNull AppCompatTextView tvOperation,
      @NonNull AppCompatTextView tvShareAddress, @NonNull AppCompatTextView tvShareCode,
      @NonNull AppCompatTextView tvStreetView, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTitle) {
    // Order of these assignments has no effect; each field takes exactly the parameter of the same
    // name.
    this.rootView = rootView;
    this.banner = banner;
    this.barrierAd = barrierAd;
    this.barrierHistoryBottom = barrierHistoryBottom;
    this.bgEnterCode = bgEnterCode;
    this.bgNotification = bgNotification;
    this.bgShareCode = bgShareCode;
    this.bgTop = bgTop;
    this.clDetail = clDetail;
    this.clFriend = clFriend;
    this.clGuide = clGuide;
    this.clNotification = clNotification;
    this.groupDetail = groupDetail;
    this.groupEmpty = groupEmpty;
    this.groupGuide = groupGuide;
    this.guideBg = guideBg;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivEnterCode = ivEnterCode;
    this.ivGuide = ivGuide;
    this.ivGuideLine = ivGuideLine;
    this.ivHistory = ivHistory;
    this.ivHistory2 = ivHistory2;
    this.ivLocationDetail = ivLocationDetail;
    this.ivMyLocation = ivMyLocation;
    this.ivNotification = ivNotification;
    this.ivRefresh = ivRefresh;
    this.ivShareCode = ivShareCode;
    this.ivStreetView = ivStreetView;
    this.nativeAd = nativeAd;
    this.rvFriends = rvFriends;
    this.tvAddress = tvAddress;
    this.tvEnterCode = tvEnterCode;
    this.tvLocation = tvLocation;
    this.tvLocationHistory = tvLocationHistory;
    this.tvLocationHistoryDes = tvLocationHistoryDes;
    this.tvMyFriend = tvMyFriend;
    this.tvNotification = tvNotification;
    this.tvOperation = tvOperation;
    this.tvShareAddress = tvShareAddress;
    this.tvShareCode = tvShareCode;
    this.tvStreetView = tvStreetView;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same object bind received as rootView, which is the top of the tree all other
   * fields live in.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and attachToParent false, so the root
   * gets no layout parameters computed against a parent container.
   */
  @NonNull
  public static ActivityLocationSharingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView after inflation.
   */
  @NonNull
  public static ActivityLocationSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent is used only to
    // build the root's layout parameters; attaching is left to the next step, which makes the
    // return value the layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_location_sharing, parent, false);
    // Attaching here, not through inflate, means bind below always gets the layout's own root and
    // not the parent container.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required child makes this throw, so inflate never returns a partly filled
    // binding.
    return bind(root);
  }

  /**
   * Needs the root of an activity_location_sharing tree; a root that is not a ConstraintLayout
   * fails at the cast at the end, and any absent required ID ends in the exception below.
   */
  @NonNull
  public static ActivityLocationSharingBinding bind(@NonNull View rootView) {
    // Always holds the ID of the most recent lookup, so after a break it names the view that was
    // not found.
    int id;
    // Each lookup breaks out of this block on a null result, which skips the constructor call and
    // falls through to the error code after the block.
    missingId: {
      id = R.id.banner;
      // Searches the descendants of rootView and returns the first match cast to the declared
      // type; a view with this ID but of another class fails with a cast error, not with the
      // missing-view exception.
      CustomLinear banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        // Lookups stop at the first missing view, so if several IDs are absent only the earliest
        // one in this order appears in the error.
        break missingId;
      }

      id = R.id.barrier_ad;
      Barrier barrierAd = ViewBindings.findChildViewById(rootView, id);
      if (barrierAd == null) {
        break missingId;
      }

      id = R.id.barrierHistoryBottom;
      Barrier barrierHistoryBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierHistoryBottom == null) {
        break missingId;
      }

      id = R.id.bg_enter_code;
      View bgEnterCode = ViewBindings.findChildViewById(rootView, id);
      if (bgEnterCode == null) {
        break missingId;
      }

      id = R.id.bg_notification;
      View bgNotification = ViewBindings.findChildViewById(rootView, id);
      if (bgNotification == null) {
        break missingId;
      }

      id = R.id.bg_share_code;
      View bgShareCode = ViewBindings.findChildViewById(rootView, id);
      if (bgShareCode == null) {
        break missingId;
      }

      id = R.id.bg_top;
      View bgTop = ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.cl_detail;
      ConstraintLayout clDetail = ViewBindings.findChildViewById(rootView, id);
      if (clDetail == null) {
        break missingId;
      }

      id = R.id.cl_friend;
      ConstraintLayout clFriend = ViewBindings.findChildViewById(rootView, id);
      if (clFriend == null) {
        break missingId;
      }

      id = R.id.clGuide;
      ConstraintLayout clGuide = ViewBindings.findChildViewById(rootView, id);
      if (clGuide == null) {
        break missingId;
      }

      id = R.id.cl_notification;
      ConstraintLayout clNotification = ViewBindings.findChildViewById(rootView, id);
      if (clNotification == null) {
        break missingId;
      }

      id = R.id.groupDetail;
      Group groupDetail = ViewBindings.findChildViewById(rootView, id);
      if (groupDetail == null) {
        break missingId;
      }

      id = R.id.group_empty;
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.groupGuide;
      Group groupGuide = ViewBindings.findChildViewById(rootView, id);
      if (groupGuide == null) {
        break missingId;
      }

      id = R.id.guideBg;
      View guideBg = ViewBindings.findChildViewById(rootView, id);
      if (guideBg == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_enter_code;
      AppCompatImageView ivEnterCode = ViewBindings.findChildViewById(rootView, id);
      if (ivEnterCode == null) {
        break missingId;
      }

      id = R.id.ivGuide;
      AppCompatImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.ivGuideLine;
      AppCompatImageView ivGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideLine == null) {
        break missingId;
      }

      id = R.id.ivHistory;
      AppCompatImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.ivHistory2;
      AppCompatImageView ivHistory2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory2 == null) {
        break missingId;
      }

      id = R.id.iv_location_detail;
      AppCompatImageView ivLocationDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationDetail == null) {
        break missingId;
      }

      id = R.id.iv_my_location;
      AppCompatImageView ivMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivMyLocation == null) {
        break missingId;
      }

      id = R.id.iv_notification;
      AppCompatImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      AppCompatImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_share_code;
      AppCompatImageView ivShareCode = ViewBindings.findChildViewById(rootView, id);
      if (ivShareCode == null) {
        break missingId;
      }

      id = R.id.ivStreetView;
      AppCompatImageView ivStreetView = ViewBindings.findChildViewById(rootView, id);
      if (ivStreetView == null) {
        break missingId;
      }

      id = R.id.native_ad;
      // Looked up as a plain View because only its own children matter here; the nested bind call
      // below reads them.
      View nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always gets a real view; any
      // failure it raises leaves this method before the remaining lookups run.
      NativeAdBottomBinding binding_nativeAd = NativeAdBottomBinding.bind(nativeAd);

      id = R.id.rv_friends;
      RecyclerView rvFriends = ViewBindings.findChildViewById(rootView, id);
      if (rvFriends == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_enter_code;
      AppCompatTextView tvEnterCode = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterCode == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvLocationHistory;
      AppCompatTextView tvLocationHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationHistory == null) {
        break missingId;
      }

      id = R.id.tvLocationHistoryDes;
      AppCompatTextView tvLocationHistoryDes = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationHistoryDes == null) {
        break missingId;
      }

      id = R.id.tv_my_friend;
      AppCompatTextView tvMyFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFriend == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      AppCompatTextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_operation;
      AppCompatTextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tv_share_address;
      AppCompatTextView tvShareAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvShareAddress == null) {
        break missingId;
      }

      id = R.id.tv_share_code;
      AppCompatTextView tvShareCode = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCode == null) {
        break missingId;
      }

      id = R.id.tv_street_view;
      AppCompatTextView tvStreetView = ViewBindings.findChildViewById(rootView, id);
      if (tvStreetView == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view, which is what makes each field of the
      // new instance non-null.
      return new ActivityLocationSharingBinding((ConstraintLayout) rootView, banner, barrierAd,
          barrierHistoryBottom, bgEnterCode, bgNotification, bgShareCode, bgTop, clDetail, clFriend,
          clGuide, clNotification, groupDetail, groupEmpty, groupGuide, guideBg, ivBack, ivDelete,
          ivEnterCode, ivGuide, ivGuideLine, ivHistory, ivHistory2, ivLocationDetail, ivMyLocation,
          ivNotification, ivRefresh, ivShareCode, ivStreetView, binding_nativeAd, rvFriends,
          tvAddress, tvEnterCode, tvLocation, tvLocationHistory, tvLocationHistoryDes, tvMyFriend,
          tvNotification, tvOperation, tvShareAddress, tvShareCode, tvStreetView, tvTime, tvTitle);
    }
    // Turns the numeric ID into its resource name for the error text; this code is reached only
    // through a break, so id always holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends the method with an unchecked exception rather than returning null, so callers cannot
    // get back a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
