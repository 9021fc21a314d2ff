/*
 * Exposes the widget_sliding layout, a LinearLayout root with four LinearLayout rows and four
 * TextViews, through typed fields. A caller inflates it, optionally adding it to a parent, or
 * binds an already inflated view. Both routes end in bind, which resolves all eight children
 * before building the object. The rows and the text views are looked up under separate ids, so
 * each layoutX and tvX pair refers to two distinct views.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvetor.mobile.number.locationfinder.callerid.R;

public final class WidgetSlidingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutFeedback;

  @NonNull
  public final LinearLayout layoutPrivacy;

  @NonNull
  public final LinearLayout layoutSettings;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvShare;

  public WidgetSlidingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutFeedback, @NonNull LinearLayout layoutPrivacy,
      @NonNull LinearLayout layoutSettings, @NonNull LinearLayout layoutShare,
      @NonNull TextView tvFeedback, @NonNull TextView tvPrivacy, @NonNull TextView tvSettings,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.layoutFeedback = layoutFeedback;
    this.layoutPrivacy = layoutPrivacy;
    this.layoutSettings = layoutSettings;
    this.layoutShare = layoutShare;
    this.tvFeedback = tvFeedback;
    this.tvPrivacy = tvPrivacy;
    this.tvSettings = tvSettings;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached: no parent is consulted for layout params and nothing is attached.
   */
  @NonNull
  public static WidgetSlidingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it receives addView; when it is
   * false, parent only affects how the root's layout params are created.
   */
  @NonNull
  public static WidgetSlidingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_sliding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSlidingBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every missing-view check share one error path. Each break jumps past
    // the constructor call to the code that reports id, which was set just before the failed
    // lookup.
    missingId: {
      id = R.id.layoutFeedback;
      LinearLayout layoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedback == null) {
        break missingId;
      }

      id = R.id.layoutPrivacy;
      LinearLayout layoutPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacy == null) {
        break missingId;
      }

      id = R.id.layoutSettings;
      LinearLayout layoutSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettings == null) {
        break missingId;
      }

      id = R.id.layoutShare;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvSettings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, matching the root type of widget_sliding; passing a view
      // of another type to bind raises ClassCastException at this point.
      return new WidgetSlidingBinding((LinearLayout) rootView, layoutFeedback, layoutPrivacy,
          layoutSettings, layoutShare, tvFeedback, tvPrivacy, tvSettings, tvShare);
    }
    // Builds the error text from the resource name rather than the integer id, so a missing
    // tvShare is reported by its entry name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
