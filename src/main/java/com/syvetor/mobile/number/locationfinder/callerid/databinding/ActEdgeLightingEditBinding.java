/*
 * Gives typed access to the views of the act_edge_lighting_edit layout that this class lists, so
 * screen code can use fields instead of looking views up by id again and again. The usual path is
 * inflate, which builds the view tree from that layout resource and passes its root to bind. bind
 * can also be called on a tree that already exists. It looks up each id under the root in a fixed
 * order and calls the constructor only when all of them are found, and the constructor stores them
 * in final fields. If any lookup returns null, bind throws a NullPointerException that names the
 * absent id, so a binding made through bind never holds a null field.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.edgelightinglibrary.view.DirectionHandleView;
import com.base.edgelightinglibrary.view.MarqueeWithShapeView;
import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.view.MySeekBarView;

/**
 * Satisfies the ViewBinding contract through getRoot. Every reference is final and assigned once,
 * so a binding keeps pointing at the views it was built with even if the tree changes later, for
 * example when a view is removed from its parent.
 */
public final class ActEdgeLightingEditBinding implements ViewBinding {
  /**
   * The outer ConstraintLayout of the bound tree. bind gets it by casting the view it was handed,
   * so it is the same object the caller passed in and the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as plain View, so only View methods are available without a cast. The same applies to
   * bgBorderStyle, bgColorList, bgRunStyle, bgTop and the five shadow fields.
   */
  @NonNull
  public final View bgBorderSettings;

  @NonNull
  public final View bgBorderStyle;

  @NonNull
  public final View bgColorList;

  /**
   * Declared as ImageView rather than View. bind assigns the lookup result to an ImageView local,
   * so a view with this id of another type fails during bind instead of at first use.
   */
  @NonNull
  public final ImageView bgJoystick;

  @NonNull
  public final ImageView bgJoystickInner;

  @NonNull
  public final View bgRunStyle;

  /**
   * Declared as ConstraintLayout even though the other bg fields are plain View or ImageView. The
   * layout must declare a ConstraintLayout, or a subclass, under this id, and code that changes
   * constraints or adds children here relies on that type.
   */
  @NonNull
  public final ConstraintLayout bgScreenShape;

  @NonNull
  public final View bgTop;

  /**
   * Also a ConstraintLayout. It is checked the same way as bgScreenShape, so a different container
   * type under cl_hole_size makes bind fail.
   */
  @NonNull
  public final ConstraintLayout clHoleSize;

  /**
   * One of four plain View fields, together with left, right and up. Their names carry no type,
   * and only View methods apply to them without a cast.
   */
  @NonNull
  public final View down;

  /**
   * Declared with the imported MarqueeWithShapeView type. The binding only stores the reference
   * and calls none of its methods, so any setup of this view is the caller's job.
   */
  @NonNull
  public final MarqueeWithShapeView edgeLighting;

  /**
   * Guideline fields, this one and glTvCapsule and glTvCircle, are ConstraintLayout anchors that
   * draw nothing. Keeping them lets code move a guideline at run time through its begin, end or
   * percent setters, which shifts every view constrained to it.
   */
  @NonNull
  public final Guideline glCenterV;

  @NonNull
  public final Guideline glTvCapsule;

  @NonNull
  public final Guideline glTvCircle;

  /**
   * Group fields, from here through groupWater, are ConstraintLayout helpers that reference other
   * views by id. Setting visibility on a Group applies it to every referenced view, so a whole
   * section can be hidden or shown with one call.
   */
  @NonNull
  public final Group groupHole;

  @NonNull
  public final Group groupHoleSize;

  @NonNull
  public final Group groupHoleWH;

  @NonNull
  public final Group groupNotch;

  @NonNull
  public final Group groupWater;

  /**
   * AppCompatImageView, so image APIs such as setImageResource apply. ivAntiClockwise and
   * ivClockwise below have the same type.
   */
  @NonNull
  public final AppCompatImageView ibBack;

  /**
   * The ib prefix matches ibBack, but this field is declared as AppCompatTextView, so text APIs
   * apply and image APIs do not. The layout must declare a text view under ib_ensure.
   */
  @NonNull
  public final AppCompatTextView ibEnsure;

  @NonNull
  public final AppCompatImageView ivAntiClockwise;

  @NonNull
  public final AppCompatImageView ivClockwise;

  /**
   * Declared with the imported DirectionHandleView type. It is stored as found, with no listener
   * or state set by this class.
   */
  @NonNull
  public final DirectionHandleView joystick;

  @NonNull
  public final View left;

  /**
   * Each of the six AppCompatRadioButton fields is stored on its own. Which of them belong to
   * rgBorderSettings or rgHoleSettings is decided by the layout. A RadioGroup enforces single
   * selection only among buttons that are its direct children.
   */
  @NonNull
  public final AppCompatRadioButton rbCapsule;

  @NonNull
  public final AppCompatRadioButton rbCircle;

  @NonNull
  public final AppCompatRadioButton rbFull;

  @NonNull
  public final AppCompatRadioButton rbHole;

  @NonNull
  public final AppCompatRadioButton rbNotch;

  @NonNull
  public final AppCompatRadioButton rbWater;

  /**
   * For either RadioGroup, getCheckedRadioButtonId returns the id of the checked child, or -1 when
   * none is checked. Code that compares it against the rb ids has to handle -1.
   */
  @NonNull
  public final RadioGroup rgBorderSettings;

  @NonNull
  public final RadioGroup rgHoleSettings;

  @NonNull
  public final View right;

  /**
   * This field and rvColor get no adapter or layout manager from this class. A RecyclerView lays
   * out nothing until it has a layout manager and shows no items until it has an adapter.
   */
  @NonNull
  public final RecyclerView rvBorderStyle;

  @NonNull
  public final RecyclerView rvColor;

  /**
   * MySeekBarView fields, this one through sbWidth, are stored as found. This class sets none of
   * their ranges, values or listeners.
   */
  @NonNull
  public final MySeekBarView sbBottomRadius;

  @NonNull
  public final MySeekBarView sbBottomScreen;

  @NonNull
  public final MySeekBarView sbBottomWidth;

  @NonNull
  public final MySeekBarView sbHeight;

  @NonNull
  public final MySeekBarView sbHoleHeight;

  @NonNull
  public final MySeekBarView sbHoleWidth;

  @NonNull
  public final MySeekBarView sbSize;

  @NonNull
  public final MySeekBarView sbSpeed;

  @NonNull
  public final MySeekBarView sbTopRadius;

  @NonNull
  public final MySeekBarView sbTopScreen;

  @NonNull
  public final MySeekBarView sbTopWidth;

  @NonNull
  public final MySeekBarView sbWaterBottomRadius;

  @NonNull
  public final MySeekBarView sbWaterHeight;

  @NonNull
  public final MySeekBarView sbWaterTopRadius;

  @NonNull
  public final MySeekBarView sbWaterTopWidth;

  @NonNull
  public final MySeekBarView sbWidth;

  /**
   * The shadow fields are plain Views whose names pair with the bg fields. The binding handles
   * both sets the same way, storing each reference unchanged.
   */
  @NonNull
  public final View shadowBorderSettings;

  @NonNull
  public final View shadowBorderStyle;

  @NonNull
  public final View shadowColorList;

  @NonNull
  public final View shadowRunStyle;

  @NonNull
  public final View shadowScreenShape;

  /**
   * Space views take up room but draw nothing. Fields follow the string order of their names,
   * which puts space10 before space2. There are no fields for 4, 6, 7 or 9, so code must not
   * assume a continuous numbered run.
   */
  @NonNull
  public final Space space0;

  @NonNull
  public final Space space1;

  @NonNull
  public final Space space10;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space space3;

  @NonNull
  public final Space space5;

  @NonNull
  public final Space space8;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceHole;

  @NonNull
  public final Space spaceJoystick;

  @NonNull
  public final Space spaceWater5;

  /**
   * The tv fields use the base TextView type, while ibEnsure uses AppCompatTextView. An
   * AppCompatTextView in the layout still satisfies a TextView field because it is a subclass.
   */
  @NonNull
  public final TextView tvAntiClockwise;

  @NonNull
  public final TextView tvBorderColor;

  @NonNull
  public final TextView tvBorderSettings;

  @NonNull
  public final TextView tvBorderStyle;

  @NonNull
  public final TextView tvBottomRadius;

  @NonNull
  public final TextView tvBottomScreen;

  @NonNull
  public final TextView tvBottomWidth;

  @NonNull
  public final TextView tvCapsule;

  @NonNull
  public final TextView tvCircle;

  @NonNull
  public final TextView tvClockwise;

  @NonNull
  public final TextView tvCreating;

  @NonNull
  public final TextView tvFull;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvHole;

  @NonNull
  public final TextView tvHoleHeight;

  @NonNull
  public final TextView tvHoleSettings;

  @NonNull
  public final TextView tvHoleWidth;

  @NonNull
  public final TextView tvNotch;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvRunStyle;

  @NonNull
  public final TextView tvScreenShape;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTopRadius;

  @NonNull
  public final TextView tvTopScreen;

  @NonNull
  public final TextView tvTopWidth;

  @NonNull
  public final TextView tvWater;

  @NonNull
  public final TextView tvWaterBottomRadius;

  @NonNull
  public final TextView tvWaterHeight;

  @NonNull
  public final TextView tvWaterTopRadius;

  @NonNull
  public final TextView tvWaterTopWidth;

  @NonNull
  public final TextView tvWidth;

  /**
   * Last field in string order. It is also the last id bind checks, so its absence is reported
   * only after every other lookup has passed.
   */
  @NonNull
  public final View up;

  /**
   * Stores each argument in the field of the same name without checking it. The NonNull
   * annotations are not enforced at run time, so a direct caller that passes null gets a binding
   * with a null field. Parameters are positional and many share a type, so swapping two View or
   * TextView arguments still compiles but binds the wrong views. Keep this order identical to the
   * call at the end of bind.
   */
  public ActEdgeLightingEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgBorderSettings, @NonNull View bgBorderStyle, @NonNull View bgColorList,
      @NonNull ImageView bgJoystick, @NonNull ImageView bgJoystickInner, @NonNull View bgRunStyle,
      @NonNull ConstraintLayout bgScreenShape, @NonNull View bgTop,
      @NonNull ConstraintLayout clHoleSize, @NonNull View down,
      @NonNull MarqueeWithShapeView edgeLighting, @NonNull Guideline glCenterV,
      @NonNull Guideline glTvCapsule, @NonNull Guideline glTvCircle, @NonNull Group groupHole,
      @NonNull Group groupHoleSize, @NonNull Group groupHoleWH, @NonNull Group groupNotch,
      @NonNull Group groupWater, @NonNull AppCompatImageView ibBack,
      @NonNull AppCompatTextView ibEnsure, @NonNull AppCompatImageView ivAntiClockwise,
      @NonNull AppCompatImageView ivClockwise, @NonNull DirectionHandleView joystick,
      @NonNull View left, @NonNull AppCompatRadioButton rbCapsule,
      @NonNull AppCompatRadioButton rbCircle, @NonNull AppCompatRadioButton rbFull,
      @NonNull AppCompatRadioButton rbHole, @NonNull AppCompatRadioButton rbNotch,
      @NonNull AppCompatRadioButton rbWater, @NonNull RadioGroup rgBorderSettings,
      @NonNull RadioGroup rgHoleSettings, @NonNull View right,
      @NonNull RecyclerView rvBorderStyle, @NonNull RecyclerView rvColor,
      @NonNull MySeekBarView sbBottomRadius, @NonNull MySeekBarView sbBottomScreen,
      @NonNull MySeekBarView sbBottomWidth, @NonNull MySeekBarView sbHeight,
      @NonNull MySeekBarView sbHoleHeight, @NonNull MySeekBarView sbHoleWidth,
      @NonNull MySeekBarView sbSize, @NonNull MySeekBarView sbSpeed,
      @NonNull MySeekBarView sbTopRadius, @NonNull MySeekBarView sbTopScreen,
      @NonNull MySeekBarView sbTopWidth, @NonNull MySeekBarView sbWaterBottomRadius,
      @NonNull MySeekBarView sbWaterHeight, @NonNull MySeekBarView sbWaterTopRadius,
      @NonNull MySeekBarView sbWaterTopWidth, @NonNull MySeekBarView sbWidth,
      @NonNull View shadowBorderSettings, @NonNull View shadowBorderStyle,
      @NonNull View shadowColorList, @NonNull View shadowRunStyle, @NonNull View shadowScreenShape,
      @NonNull Space space0, @NonNull Space space1, @NonNull Space space10, @NonNull Space space2,
      @NonNull Space space3, @NonNull Space space5, @NonNull Space space8,
      @NonNull Space spaceBottom, @NonNull Space spaceHole, @NonNull Space spaceJoystick,
      @NonNull Space spaceWater5, @NonNull TextView tvAntiClockwise,
      @NonNull TextView tvBorderColor, @NonNull TextView tvBorderSettings,
      @NonNull TextView tvBorderStyle, @NonNull TextView tvBottomRadius,
      @NonNull TextView tvBottomScreen, @NonNull TextView tvBottomWidth,
      @NonNull TextView tvCapsule, @NonNull TextView tvCircle, @NonNull TextView tvClockwise,
      @NonNull TextView tvCreating, @NonNull TextView tvFull, @NonNull TextView tvHeight,
      @NonNull TextView tvHole, @NonNull TextView tvHoleHeight, @NonNull TextView tvHoleSettings,
      @NonNull TextView tvHoleWidth, @NonNull TextView tvNotch, @NonNull TextView tvPosition,
      @NonNull TextView tvRunStyle, @NonNull TextView tvScreenShape, @NonNull TextView tvSize,
      @NonNull TextView tvSpeed, @NonNull TextView tvTopRadius, @NonNull TextView tvTopScreen,
      @NonNull TextView tvTopWidth, @NonNull TextView tvWater,
      @NonNull TextView tvWaterBottomRadius, @NonNull TextView tvWaterHeight,
      @NonNull TextView tvWaterTopRadius, @NonNull TextView tvWaterTopWidth,
      @NonNull TextView tvWidth, @NonNull View up) {
    // Assignments follow the parameter list one to one. Adding a view means a new field, a new
    // parameter, a new assignment and a new lookup in bind, all in matching positions.
    this.rootView = rootView;
    this.bgBorderSettings = bgBorderSettings;
    this.bgBorderStyle = bgBorderStyle;
    this.bgColorList = bgColorList;
    this.bgJoystick = bgJoystick;
    this.bgJoystickInner = bgJoystickInner;
    this.bgRunStyle = bgRunStyle;
    this.bgScreenShape = bgScreenShape;
    this.bgTop = bgTop;
    this.clHoleSize = clHoleSize;
    this.down = down;
    this.edgeLighting = edgeLighting;
    this.glCenterV = glCenterV;
    this.glTvCapsule = glTvCapsule;
    this.glTvCircle = glTvCircle;
    this.groupHole = groupHole;
    this.groupHoleSize = groupHoleSize;
    this.groupHoleWH = groupHoleWH;
    this.groupNotch = groupNotch;
    this.groupWater = groupWater;
    this.ibBack = ibBack;
    this.ibEnsure = ibEnsure;
    this.ivAntiClockwise = ivAntiClockwise;
    this.ivClockwise = ivClockwise;
    this.joystick = joystick;
    this.left = left;
    this.rbCapsule = rbCapsule;
    this.rbCircle = rbCircle;
    this.rbFull = rbFull;
    this.rbHole = rbHole;
    this.rbNotch = rbNotch;
    this.rbWater = rbWater;
    this.rgBorderSettings = rgBorderSettings;
    this.rgHoleSettings = rgHoleSettings;
    this.right = right;
    this.rvBorderStyle = rvBorderStyle;
    this.rvColor = rvColor;
    this.sbBottomRadius = sbBottomRadius;
    this.sbBottomScreen = sbBottomScreen;
    this.sbBottomWidth = sbBottomWidth;
    this.sbHeight = sbHeight;
    this.sbHoleHeight = sbHoleHeight;
    this.sbHoleWidth = sbHoleWidth;
    this.sbSize = sbSize;
    this.sbSpeed = sbSpeed;
    this.sbTopRadius = sbTopRadius;
    this.sbTopScreen = sbTopScreen;
    this.sbTopWidth = sbTopWidth;
    this.sbWaterBottomRadius = sbWaterBottomRadius;
    this.sbWaterHeight = sbWaterHeight;
    this.sbWaterTopRadius = sbWaterTopRadius;
    this.sbWaterTopWidth = sbWaterTopWidth;
    this.sbWidth = sbWidth;
    this.shadowBorderSettings = shadowBorderSettings;
    this.shadowBorderStyle = shadowBorderStyle;
    this.shadowColorList = shadowColorList;
    this.shadowRunStyle = shadowRunStyle;
    this.shadowScreenShape = shadowScreenShape;
    this.space0 = space0;
    this.space1 = space1;
    this.space10 = space10;
    this.space2 = space2;
    this.space3 = space3;
    this.space5 = space5;
    this.space8 = space8;
    this.spaceBottom = spaceBottom;
    this.spaceHole = spaceHole;
    this.spaceJoystick = spaceJoystick;
    this.spaceWater5 = spaceWater5;
    this.tvAntiClockwise = tvAntiClockwise;
    this.tvBorderColor = tvBorderColor;
    this.tvBorderSettings = tvBorderSettings;
    this.tvBorderStyle = tvBorderStyle;
    this.tvBottomRadius = tvBottomRadius;
    this.tvBottomScreen = tvBottomScreen;
    this.tvBottomWidth = tvBottomWidth;
    this.tvCapsule = tvCapsule;
    this.tvCircle = tvCircle;
    this.tvClockwise = tvClockwise;
    this.tvCreating = tvCreating;
    this.tvFull = tvFull;
    this.tvHeight = tvHeight;
    this.tvHole = tvHole;
    this.tvHoleHeight = tvHoleHeight;
    this.tvHoleSettings = tvHoleSettings;
    this.tvHoleWidth = tvHoleWidth;
    this.tvNotch = tvNotch;
    this.tvPosition = tvPosition;
    this.tvRunStyle = tvRunStyle;
    this.tvScreenShape = tvScreenShape;
    this.tvSize = tvSize;
    this.tvSpeed = tvSpeed;
    this.tvTopRadius = tvTopRadius;
    this.tvTopScreen = tvTopScreen;
    this.tvTopWidth = tvTopWidth;
    this.tvWater = tvWater;
    this.tvWaterBottomRadius = tvWaterBottomRadius;
    this.tvWaterHeight = tvWaterHeight;
    this.tvWaterTopRadius = tvWaterTopRadius;
    this.tvWaterTopWidth = tvWaterTopWidth;
    this.tvWidth = tvWidth;
    this.up = up;
  }

  /**
   * Returns the stored ConstraintLayout. This narrows ViewBinding's View return type so callers
   * can use ConstraintLayout methods without a cast. This is the view to pass to setContentView,
   * or to add to a container when the binding was inflated unattached.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with a null parent and false. With no parent, the
   * layout's own layout_width and layout_height have nothing to build LayoutParams from, so the
   * returned root has none until it is added to a container.
   */
  @NonNull
  public static ActEdgeLightingEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates act_edge_lighting_edit and returns the result of bind. A non-null parent supplies the
   * LayoutParams for the root even when the root is not attached.
   */
  @NonNull
  public static ActEdgeLightingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater. With true, inflate would return parent instead of the
    // layout's root, and bind needs that root so it can search it and cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.act_edge_lighting_edit, parent, false);
    // Attaching by hand after inflation keeps root as the view passed to bind. When attachToParent
    // is true, parent must be non-null because addView is called on it. Example: inflate(inflater,
    // container, true) adds the ConstraintLayout as container's last child and returns a binding
    // whose getRoot is that ConstraintLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If an id is missing, the exception is thrown while the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Builds a binding from an existing tree, such as one inflated from this layout earlier.
   * rootView must be a ConstraintLayout that contains every listed id, otherwise this method
   * throws instead of returning.
   */
  @NonNull
  public static ActEdgeLightingEditBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id names the error.
    int id;
    // Labeled block: each failed lookup breaks to the code just after it and skips the
    // constructor, so the return at its end is the only way out without an exception. id is
    // reassigned before each lookup, so after a break it holds the id that was not found.
    missingId: {
      // Lookups run in the string order of the field names. When several ids are absent, the error
      // names whichever comes first in this order. Example: if both bg_top and up are absent, the
      // message names bg_top.
      id = R.id.bg_border_settings;
      // findChildViewById is generic, so the type it returns is set by this local variable. A
      // plain View local accepts a view of any type under this id.
      View bgBorderSettings = ViewBindings.findChildViewById(rootView, id);
      if (bgBorderSettings == null) {
        break missingId;
      }

      id = R.id.bg_border_style;
      View bgBorderStyle = ViewBindings.findChildViewById(rootView, id);
      if (bgBorderStyle == null) {
        break missingId;
      }

      id = R.id.bg_color_list;
      View bgColorList = ViewBindings.findChildViewById(rootView, id);
      if (bgColorList == null) {
        break missingId;
      }

      id = R.id.bg_joystick;
      // The generic result is cast to ImageView at this assignment. A view with this id that is
      // not an ImageView throws ClassCastException here, not the NullPointerException at the end.
      ImageView bgJoystick = ViewBindings.findChildViewById(rootView, id);
      if (bgJoystick == null) {
        break missingId;
      }

      id = R.id.bg_joystick_inner;
      ImageView bgJoystickInner = ViewBindings.findChildViewById(rootView, id);
      if (bgJoystickInner == null) {
        break missingId;
      }

      id = R.id.bg_run_style;
      View bgRunStyle = ViewBindings.findChildViewById(rootView, id);
      if (bgRunStyle == null) {
        break missingId;
      }

      id = R.id.bg_screen_shape;
      // Requires a ConstraintLayout or subclass under bg_screen_shape. A view of another type
      // fails at this assignment even though the lookup itself succeeded.
      ConstraintLayout bgScreenShape = ViewBindings.findChildViewById(rootView, id);
      if (bgScreenShape == null) {
        break missingId;
      }

      id = R.id.bg_top;
      View bgTop = ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.cl_hole_size;
      ConstraintLayout clHoleSize = ViewBindings.findChildViewById(rootView, id);
      if (clHoleSize == null) {
        break missingId;
      }

      id = R.id.down;
      View down = ViewBindings.findChildViewById(rootView, id);
      if (down == null) {
        break missingId;
      }

      id = R.id.edge_lighting;
      // Must find a MarqueeWithShapeView or a subclass. The lookup neither creates nor configures
      // the view.
      MarqueeWithShapeView edgeLighting = ViewBindings.findChildViewById(rootView, id);
      if (edgeLighting == null) {
        break missingId;
      }

      id = R.id.gl_center_v;
      // Guidelines have ids like any other child, so they are looked up and null-checked the same
      // way, and a missing guideline stops bind just like a missing visible view.
      Guideline glCenterV = ViewBindings.findChildViewById(rootView, id);
      if (glCenterV == null) {
        break missingId;
      }

      id = R.id.gl_tv_capsule;
      Guideline glTvCapsule = ViewBindings.findChildViewById(rootView, id);
      if (glTvCapsule == null) {
        break missingId;
      }

      id = R.id.gl_tv_circle;
      Guideline glTvCircle = ViewBindings.findChildViewById(rootView, id);
      if (glTvCircle == null) {
        break missingId;
      }

      id = R.id.group_hole;
      // Only the Group itself is looked up here. The ids it references are resolved by
      // ConstraintLayout, not checked by bind.
      Group groupHole = ViewBindings.findChildViewById(rootView, id);
      if (groupHole == null) {
        break missingId;
      }

      id = R.id.group_hole_size;
      Group groupHoleSize = ViewBindings.findChildViewById(rootView, id);
      if (groupHoleSize == null) {
        break missingId;
      }

      id = R.id.group_hole_w_h;
      Group groupHoleWH = ViewBindings.findChildViewById(rootView, id);
      if (groupHoleWH == null) {
        break missingId;
      }

      id = R.id.group_notch;
      Group groupNotch = ViewBindings.findChildViewById(rootView, id);
      if (groupNotch == null) {
        break missingId;
      }

      id = R.id.group_water;
      Group groupWater = ViewBindings.findChildViewById(rootView, id);
      if (groupWater == null) {
        break missingId;
      }

      id = R.id.ib_back;
      AppCompatImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_ensure;
      // Looked up as AppCompatTextView, so ib_ensure must name a text view in the layout whatever
      // its prefix suggests.
      AppCompatTextView ibEnsure = ViewBindings.findChildViewById(rootView, id);
      if (ibEnsure == null) {
        break missingId;
      }

      id = R.id.iv_anti_clockwise;
      AppCompatImageView ivAntiClockwise = ViewBindings.findChildViewById(rootView, id);
      if (ivAntiClockwise == null) {
        break missingId;
      }

      id = R.id.iv_clockwise;
      AppCompatImageView ivClockwise = ViewBindings.findChildViewById(rootView, id);
      if (ivClockwise == null) {
        break missingId;
      }

      id = R.id.joystick;
      // Must find a DirectionHandleView or a subclass under the joystick id.
      DirectionHandleView joystick = ViewBindings.findChildViewById(rootView, id);
      if (joystick == null) {
        break missingId;
      }

      id = R.id.left;
      View left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.rb_capsule;
      // Each radio button is found from the root directly, whichever RadioGroup holds it, so
      // moving a button into another group in the layout does not affect bind.
      AppCompatRadioButton rbCapsule = ViewBindings.findChildViewById(rootView, id);
      if (rbCapsule == null) {
        break missingId;
      }

      id = R.id.rb_circle;
      AppCompatRadioButton rbCircle = ViewBindings.findChildViewById(rootView, id);
      if (rbCircle == null) {
        break missingId;
      }

      id = R.id.rb_full;
      AppCompatRadioButton rbFull = ViewBindings.findChildViewById(rootView, id);
      if (rbFull == null) {
        break missingId;
      }

      id = R.id.rb_hole;
      AppCompatRadioButton rbHole = ViewBindings.findChildViewById(rootView, id);
      if (rbHole == null) {
        break missingId;
      }

      id = R.id.rb_notch;
      AppCompatRadioButton rbNotch = ViewBindings.findChildViewById(rootView, id);
      if (rbNotch == null) {
        break missingId;
      }

      id = R.id.rb_water;
      AppCompatRadioButton rbWater = ViewBindings.findChildViewById(rootView, id);
      if (rbWater == null) {
        break missingId;
      }

      id = R.id.rg_border_settings;
      // Both RadioGroups are looked up only after all six buttons have been found, following
      // string order rather than the layout's nesting.
      RadioGroup rgBorderSettings = ViewBindings.findChildViewById(rootView, id);
      if (rgBorderSettings == null) {
        break missingId;
      }

      id = R.id.rg_hole_settings;
      RadioGroup rgHoleSettings = ViewBindings.findChildViewById(rootView, id);
      if (rgHoleSettings == null) {
        break missingId;
      }

      id = R.id.right;
      View right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.rv_border_style;
      // Only the RecyclerView is found here. Its rows are created later by an adapter and are not
      // part of this binding.
      RecyclerView rvBorderStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvBorderStyle == null) {
        break missingId;
      }

      id = R.id.rv_color;
      RecyclerView rvColor = ViewBindings.findChildViewById(rootView, id);
      if (rvColor == null) {
        break missingId;
      }

      id = R.id.sb_bottom_radius;
      // Start of the MySeekBarView lookups, one per sb field. Each must find that project view
      // type or a subclass.
      MySeekBarView sbBottomRadius = ViewBindings.findChildViewById(rootView, id);
      if (sbBottomRadius == null) {
        break missingId;
      }

      id = R.id.sb_bottom_screen;
      MySeekBarView sbBottomScreen = ViewBindings.findChildViewById(rootView, id);
      if (sbBottomScreen == null) {
        break missingId;
      }

      id = R.id.sb_bottom_width;
      MySeekBarView sbBottomWidth = ViewBindings.findChildViewById(rootView, id);
      if (sbBottomWidth == null) {
        break missingId;
      }

      id = R.id.sb_height;
      MySeekBarView sbHeight = ViewBindings.findChildViewById(rootView, id);
      if (sbHeight == null) {
        break missingId;
      }

      id = R.id.sb_hole_height;
      MySeekBarView sbHoleHeight = ViewBindings.findChildViewById(rootView, id);
      if (sbHoleHeight == null) {
        break missingId;
      }

      id = R.id.sb_hole_width;
      MySeekBarView sbHoleWidth = ViewBindings.findChildViewById(rootView, id);
      if (sbHoleWidth == null) {
        break missingId;
      }

      id = R.id.sb_size;
      MySeekBarView sbSize = ViewBindings.findChildViewById(rootView, id);
      if (sbSize == null) {
        break missingId;
      }

      id = R.id.sb_speed;
      MySeekBarView sbSpeed = ViewBindings.findChildViewById(rootView, id);
      if (sbSpeed == null) {
        break missingId;
      }

      id = R.id.sb_top_radius;
      MySeekBarView sbTopRadius = ViewBindings.findChildViewById(rootView, id);
      if (sbTopRadius == null) {
        break missingId;
      }

      id = R.id.sb_top_screen;
      MySeekBarView sbTopScreen = ViewBindings.findChildViewById(rootView, id);
      if (sbTopScreen == null) {
        break missingId;
      }

      id = R.id.sb_top_width;
      MySeekBarView sbTopWidth = ViewBindings.findChildViewById(rootView, id);
      if (sbTopWidth == null) {
        break missingId;
      }

      id = R.id.sb_water_bottom_radius;
      MySeekBarView sbWaterBottomRadius = ViewBindings.findChildViewById(rootView, id);
      if (sbWaterBottomRadius == null) {
        break missingId;
      }

      id = R.id.sb_water_height;
      MySeekBarView sbWaterHeight = ViewBindings.findChildViewById(rootView, id);
      if (sbWaterHeight == null) {
        break missingId;
      }

      id = R.id.sb_water_top_radius;
      MySeekBarView sbWaterTopRadius = ViewBindings.findChildViewById(rootView, id);
      if (sbWaterTopRadius == null) {
        break missingId;
      }

      id = R.id.sb_water_top_width;
      MySeekBarView sbWaterTopWidth = ViewBindings.findChildViewById(rootView, id);
      if (sbWaterTopWidth == null) {
        break missingId;
      }

      id = R.id.sb_width;
      MySeekBarView sbWidth = ViewBindings.findChildViewById(rootView, id);
      if (sbWidth == null) {
        break missingId;
      }

      id = R.id.shadow_border_settings;
      View shadowBorderSettings = ViewBindings.findChildViewById(rootView, id);
      if (shadowBorderSettings == null) {
        break missingId;
      }

      id = R.id.shadow_border_style;
      View shadowBorderStyle = ViewBindings.findChildViewById(rootView, id);
      if (shadowBorderStyle == null) {
        break missingId;
      }

      id = R.id.shadow_color_list;
      View shadowColorList = ViewBindings.findChildViewById(rootView, id);
      if (shadowColorList == null) {
        break missingId;
      }

      id = R.id.shadow_run_style;
      View shadowRunStyle = ViewBindings.findChildViewById(rootView, id);
      if (shadowRunStyle == null) {
        break missingId;
      }

      id = R.id.shadow_screen_shape;
      View shadowScreenShape = ViewBindings.findChildViewById(rootView, id);
      if (shadowScreenShape == null) {
        break missingId;
      }

      id = R.id.space0;
      // Space views are looked up even though they draw nothing. Removing one from the layout
      // still makes bind throw, because every field is required.
      Space space0 = ViewBindings.findChildViewById(rootView, id);
      if (space0 == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space10;
      Space space10 = ViewBindings.findChildViewById(rootView, id);
      if (space10 == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.space3;
      Space space3 = ViewBindings.findChildViewById(rootView, id);
      if (space3 == null) {
        break missingId;
      }

      id = R.id.space5;
      Space space5 = ViewBindings.findChildViewById(rootView, id);
      if (space5 == null) {
        break missingId;
      }

      id = R.id.space8;
      Space space8 = ViewBindings.findChildViewById(rootView, id);
      if (space8 == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.space_hole;
      Space spaceHole = ViewBindings.findChildViewById(rootView, id);
      if (spaceHole == null) {
        break missingId;
      }

      id = R.id.space_joystick;
      Space spaceJoystick = ViewBindings.findChildViewById(rootView, id);
      if (spaceJoystick == null) {
        break missingId;
      }

      id = R.id.space_water5;
      Space spaceWater5 = ViewBindings.findChildViewById(rootView, id);
      if (spaceWater5 == null) {
        break missingId;
      }

      id = R.id.tv_anti_clockwise;
      // Start of the TextView lookups. Any TextView subclass in the layout, including
      // AppCompatTextView, passes the cast.
      TextView tvAntiClockwise = ViewBindings.findChildViewById(rootView, id);
      if (tvAntiClockwise == null) {
        break missingId;
      }

      id = R.id.tv_border_color;
      TextView tvBorderColor = ViewBindings.findChildViewById(rootView, id);
      if (tvBorderColor == null) {
        break missingId;
      }

      id = R.id.tv_border_settings;
      TextView tvBorderSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvBorderSettings == null) {
        break missingId;
      }

      id = R.id.tv_border_style;
      TextView tvBorderStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvBorderStyle == null) {
        break missingId;
      }

      id = R.id.tv_bottom_radius;
      TextView tvBottomRadius = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomRadius == null) {
        break missingId;
      }

      id = R.id.tv_bottom_screen;
      TextView tvBottomScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomScreen == null) {
        break missingId;
      }

      id = R.id.tv_bottom_width;
      TextView tvBottomWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomWidth == null) {
        break missingId;
      }

      id = R.id.tv_capsule;
      TextView tvCapsule = ViewBindings.findChildViewById(rootView, id);
      if (tvCapsule == null) {
        break missingId;
      }

      id = R.id.tv_circle;
      TextView tvCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvCircle == null) {
        break missingId;
      }

      id = R.id.tv_clockwise;
      TextView tvClockwise = ViewBindings.findChildViewById(rootView, id);
      if (tvClockwise == null) {
        break missingId;
      }

      id = R.id.tv_creating;
      TextView tvCreating = ViewBindings.findChildViewById(rootView, id);
      if (tvCreating == null) {
        break missingId;
      }

      id = R.id.tv_full;
      TextView tvFull = ViewBindings.findChildViewById(rootView, id);
      if (tvFull == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_hole;
      TextView tvHole = ViewBindings.findChildViewById(rootView, id);
      if (tvHole == null) {
        break missingId;
      }

      id = R.id.tv_hole_height;
      TextView tvHoleHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHoleHeight == null) {
        break missingId;
      }

      id = R.id.tv_hole_settings;
      TextView tvHoleSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvHoleSettings == null) {
        break missingId;
      }

      id = R.id.tv_hole_width;
      TextView tvHoleWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvHoleWidth == null) {
        break missingId;
      }

      id = R.id.tv_notch;
      TextView tvNotch = ViewBindings.findChildViewById(rootView, id);
      if (tvNotch == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_run_style;
      TextView tvRunStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvRunStyle == null) {
        break missingId;
      }

      id = R.id.tv_screen_shape;
      TextView tvScreenShape = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenShape == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_top_radius;
      TextView tvTopRadius = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRadius == null) {
        break missingId;
      }

      id = R.id.tv_top_screen;
      TextView tvTopScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvTopScreen == null) {
        break missingId;
      }

      id = R.id.tv_top_width;
      TextView tvTopWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvTopWidth == null) {
        break missingId;
      }

      id = R.id.tv_water;
      TextView tvWater = ViewBindings.findChildViewById(rootView, id);
      if (tvWater == null) {
        break missingId;
      }

      id = R.id.tv_water_bottom_radius;
      TextView tvWaterBottomRadius = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterBottomRadius == null) {
        break missingId;
      }

      id = R.id.tv_water_height;
      TextView tvWaterHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterHeight == null) {
        break missingId;
      }

      id = R.id.tv_water_top_radius;
      TextView tvWaterTopRadius = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterTopRadius == null) {
        break missingId;
      }

      id = R.id.tv_water_top_width;
      TextView tvWaterTopWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterTopWidth == null) {
        break missingId;
      }

      id = R.id.tv_width;
      TextView tvWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvWidth == null) {
        break missingId;
      }

      id = R.id.up;
      // Final lookup. Reaching the line after this check means every id was found.
      View up = ViewBindings.findChildViewById(rootView, id);
      if (up == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The cast of rootView to ConstraintLayout happens
      // here, last, so a root of another type that contains every id throws ClassCastException
      // rather than the NullPointerException below.
      return new ActEdgeLightingEditBinding((ConstraintLayout) rootView, bgBorderSettings,
          bgBorderStyle, bgColorList, bgJoystick, bgJoystickInner, bgRunStyle, bgScreenShape, bgTop,
          clHoleSize, down, edgeLighting, glCenterV, glTvCapsule, glTvCircle, groupHole,
          groupHoleSize, groupHoleWH, groupNotch, groupWater, ibBack, ibEnsure, ivAntiClockwise,
          ivClockwise, joystick, left, rbCapsule, rbCircle, rbFull, rbHole, rbNotch, rbWater,
          rgBorderSettings, rgHoleSettings, right, rvBorderStyle, rvColor, sbBottomRadius,
          sbBottomScreen, sbBottomWidth, sbHeight, sbHoleHeight, sbHoleWidth, sbSize, sbSpeed,
          sbTopRadius, sbTopScreen, sbTopWidth, sbWaterBottomRadius, sbWaterHeight, sbWaterTopRadius,
          sbWaterTopWidth, sbWidth, shadowBorderSettings, shadowBorderStyle, shadowColorList,
          shadowRunStyle, shadowScreenShape, space0, space1, space10, space2, space3, space5,
          space8, spaceBottom, spaceHole, spaceJoystick, spaceWater5, tvAntiClockwise,
          tvBorderColor, tvBorderSettings, tvBorderStyle, tvBottomRadius, tvBottomScreen,
          tvBottomWidth, tvCapsule, tvCircle, tvClockwise, tvCreating, tvFull, tvHeight, tvHole,
          tvHoleHeight, tvHoleSettings, tvHoleWidth, tvNotch, tvPosition, tvRunStyle,
          tvScreenShape, tvSize, tvSpeed, tvTopRadius, tvTopScreen, tvTopWidth, tvWater,
          tvWaterBottomRadius, tvWaterHeight, tvWaterTopRadius, tvWaterTopWidth, tvWidth, up);
    }
    // Turns the numeric id back into its resource name, in package:type/entry form, so the message
    // shows the id as written in the layout instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of bind and both inflate methods never receive
    // a partly filled binding. concat joins the fixed prefix with the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
