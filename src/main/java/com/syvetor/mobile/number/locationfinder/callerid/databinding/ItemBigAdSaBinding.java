/*
 * Binds the item_big_ad_sa layout, a ConstraintLayout with a LinearLayout named banner and an
 * included subtree bound separately as NativeAdBigBinding. The inflate overloads lead into bind,
 * which finds both children by id. bind then passes the native_ad_view subtree to
 * NativeAdBigBinding.bind, so that field exposes a nested binding instead of a view.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvetor.mobile.number.locationfinder.callerid.R;

public final class ItemBigAdSaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout banner;

  /**
   * Holds a binding object instead of a view, so callers reach the subtree's own children through
   * this field's members.
   */
  @NonNull
  public final NativeAdBigBinding nativeAdView;

  public ItemBigAdSaBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout banner,
      @NonNull NativeAdBigBinding nativeAdView) {
    this.rootView = rootView;
    this.banner = banner;
    this.nativeAdView = nativeAdView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBigAdSaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBigAdSaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, which bind needs; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_big_ad_sa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBigAdSaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      LinearLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      // Found as a plain View because only its subtree matters; the nested bind that follows
      // supplies the typed fields.
      View nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }
      // This call runs only after the null check above, so it always receives a found view.
      NativeAdBigBinding binding_nativeAdView = NativeAdBigBinding.bind(nativeAdView);

      return new ItemBigAdSaBinding((ConstraintLayout) rootView, banner, binding_nativeAdView);
    }
    // On a break, id still holds the first lookup that failed, and getResourceName makes it
    // readable, for example ending in id/banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
