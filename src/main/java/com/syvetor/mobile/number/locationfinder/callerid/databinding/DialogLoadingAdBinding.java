/*
 * Holds typed references to the dialog_loading_ad layout: its ConstraintLayout root, a SpinKitView
 * progress indicator and a TextView. Either inflate overload reads the layout and hands the
 * resulting root to bind, which looks up each child by id and builds the instance. bind can also
 * be called on a view that is already inflated. Once built, the fields are final and point at the
 * same views for the binding's life.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.syvetor.mobile.number.locationfinder.callerid.R;

/**
 * @noinspection ALL
 */
public final class DialogLoadingAdBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SpinKitView progress;

    @NonNull
    public final TextView tvLoading;

    public DialogLoadingAdBinding(@NonNull ConstraintLayout root,
            @NonNull SpinKitView progress, @NonNull TextView tvLoading) {
        this.root = root;
        this.progress = progress;
        this.tvLoading = tvLoading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogLoadingAdBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes from XML are not turned into layout
        // params, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding the view afterwards lets the parent
        // supply layout params while the method still returns the layout root rather than the
        // parent. Passing true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_loading_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoadingAdBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.progress;
            SpinKitView progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.tv_loading;
            TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
            if (tvLoading == null) {
                break missingId;
            }

            return new DialogLoadingAdBinding((ConstraintLayout) rootView, progress, tvLoading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
