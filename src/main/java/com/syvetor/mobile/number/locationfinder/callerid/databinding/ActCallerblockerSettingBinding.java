/*
 * Binds the act_callerblocker_setting layout, whose root must be a ConstraintLayout, to ten typed
 * child fields. The inflate overloads create the tree and pass its root to bind, which looks up
 * each child by id in a fixed order and either builds the binding or throws naming the first id
 * not found.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvetor.mobile.number.locationfinder.callerid.R;

public final class ActCallerblockerSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final AppCompatImageView switchCallBlocker;

  @NonNull
  public final AppCompatImageView switchNotification;

  @NonNull
  public final View topBg;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTools;

  /**
   * Only assigns fields; bind is the only shown caller and makes sure each argument was found
   * first.
   */
  public ActCallerblockerSettingBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView ivBack, @NonNull View line, @NonNull View line1,
      @NonNull View line2, @NonNull AppCompatImageView switchCallBlocker,
      @NonNull AppCompatImageView switchNotification, @NonNull View topBg,
      @NonNull TextView tvNotification, @NonNull TextView tvTitle, @NonNull TextView tvTools) {
    this.rootLayout = rootLayout;
    this.ivBack = ivBack;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.switchCallBlocker = switchCallBlocker;
    this.switchNotification = switchNotification;
    this.topBg = topBg;
    this.tvNotification = tvNotification;
    this.tvTitle = tvTitle;
    this.tvTools = tvTools;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActCallerblockerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, since addView is called on it; inflation
   * itself never attaches, so the returned root is the layout's top view either way.
   */
  @NonNull
  public static ActCallerblockerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_callerblocker_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays attached.
    return bind(root);
  }

  @NonNull
  public static ActCallerblockerSettingBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named.
    int id;
    // A break leaves this block with id set to the lookup that returned null, skipping the return
    // and reaching the throw.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.switch_call_blocker;
      AppCompatImageView switchCallBlocker = ViewBindings.findChildViewById(rootView, id);
      if (switchCallBlocker == null) {
        break missingId;
      }

      id = R.id.switch_notification;
      AppCompatImageView switchNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchNotification == null) {
        break missingId;
      }

      id = R.id.top_bg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tools;
      TextView tvTools = ViewBindings.findChildViewById(rootView, id);
      if (tvTools == null) {
        break missingId;
      }

      // The root cast happens only after all ten lookups succeed, so a root of the wrong type
      // gives ClassCastException here, not during the lookups.
      return new ActCallerblockerSettingBinding((ConstraintLayout) rootView, ivBack, line, line1,
          line2, switchCallBlocker, switchNotification, topBg, tvNotification, tvTitle, tvTools);
    }
    // Example: a layout lacking tv_tools passes nine checks, breaks with id equal to
    // R.id.tv_tools, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
