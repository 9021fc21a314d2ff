/*
 * Gives typed access to the views of the act_flash_setting_sa layout through one object whose root
 * is a ConstraintLayout. A caller can inflate the layout with either inflate method, and both end
 * in bind, or it can pass an already inflated root straight to bind. bind looks up twenty-nine
 * child views by id in a fixed order and stops at the first one that is absent. It then throws a
 * NullPointerException that names that view's resource, so the constructor runs only when every
 * lookup succeeds. All fields are final, so the references never change for the life of the
 * object.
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

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.view.MyScrollV;
import com.syvetor.mobile.number.locationfinder.callerid.view.MySeekBarView;

public final class ActFlashSettingSaBinding implements ViewBinding {
  /**
   * The root the other views were found under; bind fills it by casting the view it was given, so
   * a root of any other class fails there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgCard1;

  @NonNull
  public final View bgCard2;

  @NonNull
  public final ConstraintLayout clAlert;

  /**
   * A Guideline is a ConstraintLayout positioning helper that draws nothing, yet bind still
   * requires it to be present like any other view.
   */
  @NonNull
  public final Guideline glTop;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivFlashAlert;

  @NonNull
  public final AppCompatImageView ivShake;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * Because the lookup result is assigned to MyScrollV, a view of another class under the
   * scroll_view id fails in bind with a ClassCastException instead of the missing-id report.
   */
  @NonNull
  public final MyScrollV scrollView;

  @NonNull
  public final MySeekBarView seekBar;

  @NonNull
  public final View touchBlinkNum;

  @NonNull
  public final AppCompatTextView tvAlertSetting;

  @NonNull
  public final AppCompatTextView tvBlinkNumber;

  @NonNull
  public final AppCompatTextView tvBlinkSetting;

  @NonNull
  public final AppCompatTextView tvFlashAlert;

  @NonNull
  public final AppCompatTextView tvFlashAlertDes;

  @NonNull
  public final AppCompatTextView tvFrequency;

  @NonNull
  public final AppCompatTextView tvFrequencyDes;

  @NonNull
  public final AppCompatTextView tvMax;

  @NonNull
  public final AppCompatTextView tvMin;

  @NonNull
  public final AppCompatTextView tvNumber;

  @NonNull
  public final AppCompatTextView tvNumberDes;

  @NonNull
  public final AppCompatTextView tvShake;

  @NonNull
  public final AppCompatTextView tvShakeDes;

  @NonNull
  public final AppCompatTextView tvTest;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ActFlashSettingSaBinding(@NonNull ConstraintLayout rootView, @NonNull View bgCard1,
      @NonNull View bgCard2, @NonNull ConstraintLayout clAlert, @NonNull Guideline glTop,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivFlashAlert,
      @NonNull AppCompatImageView ivShake, @NonNull View line1, @NonNull View line2,
      @NonNull MyScrollV scrollView, @NonNull MySeekBarView seekBar,
      @NonNull View touchBlinkNum, @NonNull AppCompatTextView tvAlertSetting,
      @NonNull AppCompatTextView tvBlinkNumber, @NonNull AppCompatTextView tvBlinkSetting,
      @NonNull AppCompatTextView tvFlashAlert, @NonNull AppCompatTextView tvFlashAlertDes,
      @NonNull AppCompatTextView tvFrequency, @NonNull AppCompatTextView tvFrequencyDes,
      @NonNull AppCompatTextView tvMax, @NonNull AppCompatTextView tvMin,
      @NonNull AppCompatTextView tvNumber, @NonNull AppCompatTextView tvNumberDes,
      @NonNull AppCompatTextView tvShake, @NonNull AppCompatTextView tvShakeDes,
      @NonNull AppCompatTextView tvTest, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bgCard1 = bgCard1;
    this.bgCard2 = bgCard2;
    this.clAlert = clAlert;
    this.glTop = glTop;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivFlashAlert = ivFlashAlert;
    this.ivShake = ivShake;
    this.line1 = line1;
    this.line2 = line2;
    this.scrollView = scrollView;
    this.seekBar = seekBar;
    this.touchBlinkNum = touchBlinkNum;
    this.tvAlertSetting = tvAlertSetting;
    this.tvBlinkNumber = tvBlinkNumber;
    this.tvBlinkSetting = tvBlinkSetting;
    this.tvFlashAlert = tvFlashAlert;
    this.tvFlashAlertDes = tvFlashAlertDes;
    this.tvFrequency = tvFrequency;
    this.tvFrequencyDes = tvFrequencyDes;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvNumber = tvNumber;
    this.tvNumberDes = tvNumberDes;
    this.tvShake = tvShake;
    this.tvShakeDes = tvShakeDes;
    this.tvTest = tvTest;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root view bind was given, the top of the hierarchy the other fields point into.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_width and layout_height
   * have no container to build layout params against.
   */
  @NonNull
  public static ActFlashSettingSaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only so the root's layout params are built for it, because
   * attachToRoot is always false here. When attachToParent is true, parent must be non-null, since
   * addView is then called on it.
   */
  @NonNull
  public static ActFlashSettingSaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_flash_setting_sa, parent, false);
    // Attaching comes before bind, so if bind then throws, the root has already been added to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but findChildViewById searches only the descendants of rootView, so an id
   * set on rootView itself is never matched.
   */
  @NonNull
  public static ActFlashSettingSaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is reassigned before each lookup, so after a break it holds exactly the id that failed.
    missingId: {
      id = R.id.bg_card1;
      View bgCard1 = ViewBindings.findChildViewById(rootView, id);
      if (bgCard1 == null) {
        break missingId;
      }

      id = R.id.bg_card2;
      View bgCard2 = ViewBindings.findChildViewById(rootView, id);
      if (bgCard2 == null) {
        break missingId;
      }

      id = R.id.cl_alert;
      // findChildViewById is generic, so the result is cast to ConstraintLayout on assignment; a
      // view of another class under cl_alert throws ClassCastException here rather than breaking
      // out.
      ConstraintLayout clAlert = ViewBindings.findChildViewById(rootView, id);
      if (clAlert == null) {
        break missingId;
      }

      id = R.id.gl_top;
      Guideline glTop = ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // Unlike the snake_case ids around it, this id is ivBack, and the layout must use that exact
      // name.
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_flash_alert;
      AppCompatImageView ivFlashAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashAlert == null) {
        break missingId;
      }

      id = R.id.iv_shake;
      AppCompatImageView ivShake = ViewBindings.findChildViewById(rootView, id);
      if (ivShake == null) {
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

      id = R.id.scroll_view;
      MyScrollV scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      MySeekBarView seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.touch_blink_num;
      View touchBlinkNum = ViewBindings.findChildViewById(rootView, id);
      if (touchBlinkNum == null) {
        break missingId;
      }

      id = R.id.tv_alert_setting;
      AppCompatTextView tvAlertSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertSetting == null) {
        break missingId;
      }

      id = R.id.tv_blink_number;
      AppCompatTextView tvBlinkNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBlinkNumber == null) {
        break missingId;
      }

      id = R.id.tv_blink_setting;
      AppCompatTextView tvBlinkSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvBlinkSetting == null) {
        break missingId;
      }

      id = R.id.tv_flash_alert;
      AppCompatTextView tvFlashAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashAlert == null) {
        break missingId;
      }

      id = R.id.tv_flash_alert_des;
      AppCompatTextView tvFlashAlertDes = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashAlertDes == null) {
        break missingId;
      }

      id = R.id.tv_frequency;
      AppCompatTextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tv_frequency_des;
      AppCompatTextView tvFrequencyDes = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequencyDes == null) {
        break missingId;
      }

      // Only the first missing view is reported. If tv_max and tv_min are both absent, the break
      // happens here at tv_max, and tv_min is never looked up.
      id = R.id.tv_max;
      AppCompatTextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_min;
      AppCompatTextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_number;
      AppCompatTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_number_des;
      AppCompatTextView tvNumberDes = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberDes == null) {
        break missingId;
      }

      id = R.id.tv_shake;
      AppCompatTextView tvShake = ViewBindings.findChildViewById(rootView, id);
      if (tvShake == null) {
        break missingId;
      }

      id = R.id.tv_shake_des;
      AppCompatTextView tvShakeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvShakeDes == null) {
        break missingId;
      }

      id = R.id.tv_test;
      AppCompatTextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 29 lookups returned non-null; the cast of rootView is the only check
      // made on the root's own class.
      return new ActFlashSettingSaBinding((ConstraintLayout) rootView, bgCard1, bgCard2, clAlert,
          glTop, ivArrow, ivBack, ivBg, ivFlashAlert, ivShake, line1, line2, scrollView, seekBar,
          touchBlinkNum, tvAlertSetting, tvBlinkNumber, tvBlinkSetting, tvFlashAlert,
          tvFlashAlertDes, tvFrequency, tvFrequencyDes, tvMax, tvMin, tvNumber, tvNumberDes, tvShake,
          tvShakeDes, tvTest, tvTitle);
    }
    // getResourceName turns the int id back into its full resource name, so the message names the
    // view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it reaches whoever called inflate or bind without any throws
    // clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
