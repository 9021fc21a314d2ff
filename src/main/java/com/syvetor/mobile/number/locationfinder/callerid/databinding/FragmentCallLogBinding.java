/*
 * Gives typed access to the eight required views of the fragment_call_log layout under a
 * ConstraintLayout root: a Group, two image views, a PermissionView, a ProgressBar, a RecyclerView
 * and two text views. Both inflate overloads end in bind, which checks the ids in declaration
 * order, stops at the first missing one and reports it by resource name. Only when all eight are
 * present does it cast the root and call the constructor.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.view.PermissionView;

public final class FragmentCallLogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This is a ConstraintLayout Group, so setting its visibility applies to every view it
     * references; which views those are is set in the layout, not here.
     */
    @NonNull
    public final Group groupEmpty;

    @NonNull
    public final AppCompatImageView ivDialpad;

    @NonNull
    public final AppCompatImageView ivNoCallLog;

    @NonNull
    public final PermissionView permissionGuide;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvCallLog;

    @NonNull
    public final AppCompatTextView tvNoCallLog;

    @NonNull
    public final AppCompatTextView tvNoCallLogDes;

    /**
     * Assigns each argument to its field without checks, relying on bind to have found every view
     * first.
     */
    public FragmentCallLogBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupEmpty,
                                   @NonNull AppCompatImageView ivDialpad, @NonNull AppCompatImageView ivNoCallLog,
                                   @NonNull PermissionView permissionGuide, @NonNull ProgressBar progressBar,
                                   @NonNull RecyclerView rvCallLog, @NonNull AppCompatTextView tvNoCallLog,
                                   @NonNull AppCompatTextView tvNoCallLogDes) {
        this.rootView = rootView;
        this.groupEmpty = groupEmpty;
        this.ivDialpad = ivDialpad;
        this.ivNoCallLog = ivNoCallLog;
        this.permissionGuide = permissionGuide;
        this.progressBar = progressBar;
        this.rvCallLog = rvCallLog;
        this.tvNoCallLog = tvNoCallLog;
        this.tvNoCallLogDes = tvNoCallLogDes;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCallLogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and is not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCallLogBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout root rather than the parent, and it leaves
        // attaching to the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_call_log, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if only progress_bar and rv_call_log are absent, the first four lookups succeed and
     * the fifth breaks with id set to R.id.progress_bar; rv_call_log is never looked up, so only
     * progress_bar appears in the message.
     */
    @NonNull
    public static FragmentCallLogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // A Group is a View subclass, so findChildViewById returns it just like the visible
            // children.
            id = R.id.group_empty;
            Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
            if (groupEmpty == null) {
                break missingId;
            }

            id = R.id.iv_dialpad;
            AppCompatImageView ivDialpad = ViewBindings.findChildViewById(rootView, id);
            if (ivDialpad == null) {
                break missingId;
            }

            id = R.id.iv_no_call_log;
            AppCompatImageView ivNoCallLog = ViewBindings.findChildViewById(rootView, id);
            if (ivNoCallLog == null) {
                break missingId;
            }

            id = R.id.permission_guide;
            PermissionView permissionGuide = ViewBindings.findChildViewById(rootView, id);
            if (permissionGuide == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rv_call_log;
            RecyclerView rvCallLog = ViewBindings.findChildViewById(rootView, id);
            if (rvCallLog == null) {
                break missingId;
            }

            id = R.id.tv_no_call_log;
            AppCompatTextView tvNoCallLog = ViewBindings.findChildViewById(rootView, id);
            if (tvNoCallLog == null) {
                break missingId;
            }

            id = R.id.tv_no_call_log_des;
            AppCompatTextView tvNoCallLogDes = ViewBindings.findChildViewById(rootView, id);
            if (tvNoCallLogDes == null) {
                break missingId;
            }

            // Reached only once all eight lookups were non-null; the root must be a
            // ConstraintLayout, or this cast throws ClassCastException.
            return new FragmentCallLogBinding((ConstraintLayout) rootView, groupEmpty, ivDialpad,
                    ivNoCallLog, permissionGuide, progressBar, rvCallLog, tvNoCallLog, tvNoCallLogDes);
        }
        // getResourceName gives the full package:id/entry name of the id that stopped the lookup,
        // and that name becomes the message of the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
