/*
 * Wraps the dialog_location_loading layout, whose FrameLayout root holds a single SpinKitView
 * progress indicator. The inflate overloads produce the root view and pass it to bind, which finds
 * the progress view and stores both in final fields.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.syvetor.mobile.number.locationfinder.callerid.R;

/**
 * @noinspection ALL
 */
public final class DialogLocationLoadingBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final SpinKitView progress;

    public DialogLocationLoadingBinding(@NonNull FrameLayout root,
            @NonNull SpinKitView progress) {
        this.root = root;
        this.progress = progress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogLocationLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLocationLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here. Attaching happens on the next
        // lines, so a true flag with a null parent fails there.
        View root = inflater.inflate(R.layout.dialog_location_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLocationLoadingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.progress;
            SpinKitView progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // The cast assumes the layout root is a FrameLayout; any other root type throws
            // ClassCastException.
            return new DialogLocationLoadingBinding((FrameLayout) rootView, progress);
        }
        // id still holds R.id.progress, the only lookup, so the message names that resource.
        // getResourceName throws Resources.NotFoundException if the id is unknown to rootView's
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
