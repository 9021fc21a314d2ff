/*
 * Holds typed references for the dialog_pick_color_sa layout: a ColorPickerView, an AlphaSlider, a
 * BrightnessSlideBar and a ColorShower, alongside two AppCompatTextViews, an AppCompatImageView
 * and two plain background views. Either inflate overload produces the tree and hands it to bind,
 * which resolves nine children in a fixed order and fails on the first one absent. Nothing here
 * connects the sliders or preview to the picker; callers reach every view through the public final
 * fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.colorpickerlibrary.view.AlphaSlider;
import com.example.colorpickerlibrary.view.BrightnessSlideBar;
import com.example.colorpickerlibrary.view.ColorPickerView;
import com.example.colorpickerlibrary.view.ColorShower;
import com.syvetor.mobile.number.locationfinder.callerid.R;

/**
 * @noinspection ALL
 */
public final class DialogPickColorSaBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AlphaSlider alphaSlideBar;

    @NonNull
    public final View bgColorPicker;

    @NonNull
    public final View bgColorShower;

    @NonNull
    public final BrightnessSlideBar brightnessSlideBar;

    @NonNull
    public final AppCompatTextView btCancel;

    @NonNull
    public final AppCompatTextView btChoose;

    @NonNull
    public final ColorPickerView colorPicker;

    @NonNull
    public final ColorShower colorShow;

    @NonNull
    public final AppCompatImageView colorShowBg;

    /**
     * All ten arguments are stored without checks. Passing views from different trees would
     * produce a binding whose fields do not all descend from getRoot().
     */
    public DialogPickColorSaBinding(@NonNull ConstraintLayout root,
            @NonNull AlphaSlider alphaSlideBar, @NonNull View bgColorPicker,
            @NonNull View bgColorShower, @NonNull BrightnessSlideBar brightnessSlideBar,
            @NonNull AppCompatTextView btCancel, @NonNull AppCompatTextView btChoose,
            @NonNull ColorPickerView colorPicker, @NonNull ColorShower colorShow,
            @NonNull AppCompatImageView colorShowBg) {
        this.root = root;
        this.alphaSlideBar = alphaSlideBar;
        this.bgColorPicker = bgColorPicker;
        this.bgColorShower = bgColorShower;
        this.brightnessSlideBar = brightnessSlideBar;
        this.btCancel = btCancel;
        this.btChoose = btChoose;
        this.colorPicker = colorPicker;
        this.colorShow = colorShow;
        this.colorShowBg = colorShowBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogPickColorSaBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attach, so the result is detached and the root's
        // layout params from XML are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPickColorSaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Attaching is done by hand below so the
        // method returns the layout root in both cases.
        View root = inflater.inflate(R.layout.dialog_pick_color_sa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPickColorSaBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.alphaSlideBar;
            // Lookups run in this fixed order, and each null check leaves the whole block, so
            // later ids are never queried once one is missing.
            AlphaSlider alphaSlideBar = ViewBindings.findChildViewById(rootView, id);
            if (alphaSlideBar == null) {
                break missingId;
            }

            id = R.id.bg_color_picker;
            // bg_color_picker and bg_color_shower are read as plain View, so any view class with
            // those ids is accepted.
            View bgColorPicker = ViewBindings.findChildViewById(rootView, id);
            if (bgColorPicker == null) {
                break missingId;
            }

            id = R.id.bg_color_shower;
            View bgColorShower = ViewBindings.findChildViewById(rootView, id);
            if (bgColorShower == null) {
                break missingId;
            }

            id = R.id.brightnessSlideBar;
            BrightnessSlideBar brightnessSlideBar = ViewBindings.findChildViewById(rootView, id);
            if (brightnessSlideBar == null) {
                break missingId;
            }

            id = R.id.bt_cancel;
            AppCompatTextView btCancel = ViewBindings.findChildViewById(rootView, id);
            if (btCancel == null) {
                break missingId;
            }

            id = R.id.bt_choose;
            AppCompatTextView btChoose = ViewBindings.findChildViewById(rootView, id);
            if (btChoose == null) {
                break missingId;
            }

            id = R.id.color_picker;
            // A view with this id that is not a ColorPickerView throws ClassCastException at this
            // assignment instead of reaching the null check and the missing-id message.
            ColorPickerView colorPicker = ViewBindings.findChildViewById(rootView, id);
            if (colorPicker == null) {
                break missingId;
            }

            id = R.id.color_show;
            ColorShower colorShow = ViewBindings.findChildViewById(rootView, id);
            if (colorShow == null) {
                break missingId;
            }

            id = R.id.color_show_bg;
            AppCompatImageView colorShowBg = ViewBindings.findChildViewById(rootView, id);
            if (colorShowBg == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned non-null views; the root cast to
            // ConstraintLayout is unchecked.
            return new DialogPickColorSaBinding((ConstraintLayout) rootView, alphaSlideBar,
                    bgColorPicker, bgColorShower, brightnessSlideBar, btCancel, btChoose,
                    colorPicker, colorShow, colorShowBg);
        }
        // Example: with color_show absent, id was last set to R.id.color_show, so the message
        // names it and color_show_bg is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
