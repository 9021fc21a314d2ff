/*
 * Wraps the dialog_number_blink layout, whose LinearLayout root is the only view the binding
 * holds, since no children are looked up by id. inflate produces the tree and passes it to bind,
 * which just checks and casts the root.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvetor.mobile.number.locationfinder.callerid.R;

/**
 * @noinspection ALL
 */
public final class DialogNumberBlinkBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    public DialogNumberBlinkBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogNumberBlinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNumberBlinkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_number_blink, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNumberBlinkBinding bind(@NonNull View rootView) {
        // With no child lookups there is no missing-id path. The only failure checks are this
        // explicit null test and the cast below, which throws ClassCastException for a root that
        // is not a LinearLayout.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new DialogNumberBlinkBinding((LinearLayout) rootView);
    }
}
