/*
 * Binds the dialog_manage_phone_sa layout to seven typed fields: the ConstraintLayout root, a
 * plain View, an AppCompatButton and four AppCompatTextViews. inflate reads the layout and
 * delegates to bind, which resolves the six children in a fixed order and fails on the first one
 * absent. Callers then reach the views through the public final fields instead of repeated
 * findViewById calls.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvetor.mobile.number.locationfinder.callerid.R;

/**
 * @noinspection ALL
 */
public final class DialogManagePhoneSaBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View bgPermission;

    @NonNull
    public final AppCompatButton ibGo;

    @NonNull
    public final AppCompatTextView tvNo;

    @NonNull
    public final AppCompatTextView tvPermission;

    @NonNull
    public final AppCompatTextView tvPermissionDes;

    @NonNull
    public final AppCompatTextView tvPermissionRoute;

    /**
     * Takes already-resolved views and stores them as they are. bind is the caller here, and it
     * only calls this after each argument was found under the root.
     */
    public DialogManagePhoneSaBinding(@NonNull ConstraintLayout root, @NonNull View bgPermission,
            @NonNull AppCompatButton ibGo, @NonNull AppCompatTextView tvNo,
            @NonNull AppCompatTextView tvPermission, @NonNull AppCompatTextView tvPermissionDes,
            @NonNull AppCompatTextView tvPermissionRoute) {
        this.root = root;
        this.bgPermission = bgPermission;
        this.ibGo = ibGo;
        this.tvNo = tvNo;
        this.tvPermission = tvPermission;
        this.tvPermissionDes = tvPermissionDes;
        this.tvPermissionRoute = tvPermissionRoute;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogManagePhoneSaBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached view tree; the caller must attach getRoot() itself before it can be
        // shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogManagePhoneSaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_manage_phone_sa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogManagePhoneSaBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            // bg_permission is fetched as a plain View, so its class is not checked beyond being a
            // View.
            id = R.id.bg_permission;
            View bgPermission = ViewBindings.findChildViewById(rootView, id);
            if (bgPermission == null) {
                break missingId;
            }

            // Assigning to a typed local relies on the generic return of findChildViewById. A view
            // with this id but a different class throws ClassCastException here rather than
            // reaching the null check.
            id = R.id.ib_go;
            AppCompatButton ibGo = ViewBindings.findChildViewById(rootView, id);
            if (ibGo == null) {
                break missingId;
            }

            id = R.id.tv_no;
            AppCompatTextView tvNo = ViewBindings.findChildViewById(rootView, id);
            if (tvNo == null) {
                break missingId;
            }

            id = R.id.tv_permission;
            AppCompatTextView tvPermission = ViewBindings.findChildViewById(rootView, id);
            if (tvPermission == null) {
                break missingId;
            }

            id = R.id.tv_permission_des;
            AppCompatTextView tvPermissionDes = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionDes == null) {
                break missingId;
            }

            id = R.id.tv_permission_route;
            AppCompatTextView tvPermissionRoute = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionRoute == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the root is cast to ConstraintLayout
            // without a check.
            return new DialogManagePhoneSaBinding((ConstraintLayout) rootView, bgPermission, ibGo,
                    tvNo, tvPermission, tvPermissionDes, tvPermissionRoute);
        }
        // Example: if tv_permission_des is missing, id was last set to R.id.tv_permission_des, so
        // the exception message names that resource and the tv_permission_route check never runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
