/*
 * Binds the dialog_rate layout to its ConstraintLayout root, four AppCompatImageViews and two
 * AppCompatTextViews. inflate produces the tree and passes it to bind, which resolves the six
 * children in a fixed order and throws on the first one not found. The instance only stores these
 * references; it sets no content and registers no listeners.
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

import com.syvetor.mobile.number.locationfinder.callerid.R;

/**
 * @noinspection ALL
 */
public final class DialogRateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView ivBg;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivStar;

    @NonNull
    public final AppCompatImageView ivTop;

    @NonNull
    public final AppCompatTextView tv;

    @NonNull
    public final AppCompatTextView tvSure;

    /**
     * The argument order mirrors the lookup order in bind: ivBg, ivClose, ivStar, ivTop, tv,
     * tvSure. Swapping two arguments of the same type would compile but bind the wrong views.
     */
    public DialogRateBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView ivBg,
            @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivStar,
            @NonNull AppCompatImageView ivTop, @NonNull AppCompatTextView tv,
            @NonNull AppCompatTextView tvSure) {
        this.root = root;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.ivStar = ivStar;
        this.ivTop = ivTop;
        this.tv = tv;
        this.tvSure = tvSure;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root with no parent-derived layout params; getRoot() must be attached
        // before it appears on screen.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_rate, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null when attachToParent is true; otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRateBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.iv_bg;
            AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_star;
            AppCompatImageView ivStar = ViewBindings.findChildViewById(rootView, id);
            if (ivStar == null) {
                break missingId;
            }

            id = R.id.iv_top;
            AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            // The id named just tv is looked up like the others; a missing tv fails here before
            // tvSure is checked.
            id = R.id.tv;
            AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            AppCompatTextView tvSure = ViewBindings.findChildViewById(rootView, id);
            if (tvSure == null) {
                break missingId;
            }

            // Built only after all six views were found; the root is cast to ConstraintLayout
            // without checking.
            return new DialogRateBinding((ConstraintLayout) rootView, ivBg, ivClose, ivStar, ivTop,
                    tv, tvSure);
        }
        // Example: with ivStar missing, id equals R.id.iv_star and the message ends with that
        // resource's name. An id unknown to these resources makes getResourceName throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
