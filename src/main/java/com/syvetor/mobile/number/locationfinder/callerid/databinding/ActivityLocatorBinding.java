/*
 * Binds the views of the activity_locator layout to typed, final fields, so callers can reach each
 * view without looking it up themselves. Callers either use one of the inflate methods, which
 * inflate the layout and end in bind, or pass a root that was inflated elsewhere straight to bind.
 * bind looks up twenty-two children by ID, wraps the native_ad child in a NativeAdBottomBinding,
 * and only then builds the binding. Any single missing ID stops it with an exception that names
 * that ID. getRoot hands back the root ConstraintLayout.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.view.CustomLinear;

/**
 * Holds one reference per looked-up view. Every field is final and set once in the constructor, so
 * a binding stays tied to the view tree it was bound from.
 */
public final class ActivityLocatorBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View anchor;

  @NonNull
  public final CustomLinear banner;

  @NonNull
  public final Barrier barrierAd;

  @NonNull
  public final View bgIsd;

  @NonNull
  public final View bgSearch;

  @NonNull
  public final View bgTitle;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivContactEntrance;

  @NonNull
  public final AppCompatImageView ivMyLocation;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final View line;

  /**
   * Holds a nested binding for the native_ad child rather than the View itself, so the views
   * inside it are reached through this object.
   */
  @NonNull
  public final NativeAdBottomBinding nativeAd;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvFindLocation;

  @NonNull
  public final TextView tvIsdCode;

  @NonNull
  public final AppCompatTextView tvLatLon;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each argument as given, without any checks; bind is the path that confirms every view
   * exists before calling this.
   */
  public ActivityLocatorBinding(@NonNull ConstraintLayout rootView, @NonNull View anchor,
      @NonNull CustomLinear banner, @NonNull Barrier barrierAd, @NonNull View bgIsd,
      @NonNull View bgSearch, @NonNull View bgTitle, @NonNull ConstraintLayout clLocation,
      @NonNull EditText etNumber, @NonNull Guideline gl, @NonNull ImageView ivArrow,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivClear,
      @NonNull AppCompatImageView ivContactEntrance, @NonNull AppCompatImageView ivMyLocation,
      @NonNull AppCompatImageView ivSearch, @NonNull View line,
      @NonNull NativeAdBottomBinding nativeAd, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvFindLocation, @NonNull TextView tvIsdCode,
      @NonNull AppCompatTextView tvLatLon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.banner = banner;
    this.barrierAd = barrierAd;
    this.bgIsd = bgIsd;
    this.bgSearch = bgSearch;
    this.bgTitle = bgTitle;
    this.clLocation = clLocation;
    this.etNumber = etNumber;
    this.gl = gl;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivContactEntrance = ivContactEntrance;
    this.ivMyLocation = ivMyLocation;
    this.ivSearch = ivSearch;
    this.line = line;
    this.nativeAd = nativeAd;
    this.tvAddress = tvAddress;
    this.tvFindLocation = tvFindLocation;
    this.tvIsdCode = tvIsdCode;
    this.tvLatLon = tvLatLon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * parent until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityLocatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout parameters are built for that parent. Attach is always
    // false here, so inflate returns the layout root itself, and that root is what gets bound.
    View root = inflater.inflate(R.layout.activity_locator, parent, false);
    // Attaching happens here instead. parent must be non-null whenever attachToParent is true,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocatorBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress, so that after a break it still names the view that
    // was missing.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return. The first missing
    // view in this order is the one reported: if both iv_clear and tvTitle are absent, the error
    // names iv_clear.
    missingId: {
      id = R.id.anchor;
      View anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.banner;
      // findChildViewById returns the match typed to the assigned variable. A view of another
      // class under this ID fails with a ClassCastException here, not with a null.
      CustomLinear banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.barrier_ad;
      Barrier barrierAd = ViewBindings.findChildViewById(rootView, id);
      if (barrierAd == null) {
        break missingId;
      }

      id = R.id.bg_isd;
      View bgIsd = ViewBindings.findChildViewById(rootView, id);
      if (bgIsd == null) {
        break missingId;
      }

      id = R.id.bg_search;
      View bgSearch = ViewBindings.findChildViewById(rootView, id);
      if (bgSearch == null) {
        break missingId;
      }

      id = R.id.bg_title;
      View bgTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgTitle == null) {
        break missingId;
      }

      id = R.id.cl_location;
      ConstraintLayout clLocation = ViewBindings.findChildViewById(rootView, id);
      if (clLocation == null) {
        break missingId;
      }

      id = R.id.etNumber;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.gl;
      Guideline gl = ViewBindings.findChildViewById(rootView, id);
      if (gl == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_contact_entrance;
      AppCompatImageView ivContactEntrance = ViewBindings.findChildViewById(rootView, id);
      if (ivContactEntrance == null) {
        break missingId;
      }

      id = R.id.iv_my_location;
      AppCompatImageView ivMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivMyLocation == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.native_ad;
      // native_ad is fetched as a plain View because it is then passed to
      // NativeAdBottomBinding.bind, whose result is what the nativeAd field holds.
      View nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }
      NativeAdBottomBinding binding_nativeAd = NativeAdBottomBinding.bind(nativeAd);

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_find_location;
      AppCompatTextView tvFindLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvFindLocation == null) {
        break missingId;
      }

      id = R.id.tvIsdCode;
      TextView tvIsdCode = ViewBindings.findChildViewById(rootView, id);
      if (tvIsdCode == null) {
        break missingId;
      }

      id = R.id.tv_lat_lon;
      AppCompatTextView tvLatLon = ViewBindings.findChildViewById(rootView, id);
      if (tvLatLon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The cast requires the root itself to
      // be a ConstraintLayout; otherwise a ClassCastException is thrown here.
      return new ActivityLocatorBinding((ConstraintLayout) rootView, anchor, banner, barrierAd,
          bgIsd, bgSearch, bgTitle, clLocation, etNumber, gl, ivArrow, ivBack, ivClear,
          ivContactEntrance, ivMyLocation, ivSearch, line, binding_nativeAd, tvAddress,
          tvFindLocation, tvIsdCode, tvLatLon, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and undeclared, so a layout missing any of these views fails at
    // bind time rather than later at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
