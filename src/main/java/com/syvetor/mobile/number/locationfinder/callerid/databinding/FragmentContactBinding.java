/*
 * Binds six required views of the fragment_contact layout to final fields under a ConstraintLayout
 * root: a background View, an EditText, a Group, an image view, a PermissionView and a
 * RecyclerView. inflate builds the tree and delegates to bind. bind looks up each id below the
 * root, throws on the first one that is missing, and otherwise casts the root and constructs the
 * instance.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.view.PermissionView;

public final class FragmentContactBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View bgSearch;

    @NonNull
    public final EditText etSearch;

    /**
     * A ConstraintLayout Group: its visibility is applied to each view it references in the
     * layout.
     */
    @NonNull
    public final Group groupSearch;

    @NonNull
    public final AppCompatImageView ivSearch;

    @NonNull
    public final PermissionView permissionGuide;

    @NonNull
    public final RecyclerView rvContact;

    /**
     * Stores the six views and the root as given; bind calls this only after every lookup
     * succeeded.
     */
    public FragmentContactBinding(@NonNull ConstraintLayout rootView, @NonNull View bgSearch,
                                   @NonNull EditText etSearch, @NonNull Group groupSearch,
                                   @NonNull AppCompatImageView ivSearch,
                                   @NonNull PermissionView permissionGuide,
                                   @NonNull RecyclerView rvContact) {
        this.rootView = rootView;
        this.bgSearch = bgSearch;
        this.etSearch = etSearch;
        this.groupSearch = groupSearch;
        this.ivSearch = ivSearch;
        this.permissionGuide = permissionGuide;
        this.rvContact = rvContact;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // false returns the layout root instead of the parent, and attaching happens below only
        // when asked for; a true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order: bg_search, etSearch, group_search, iv_search, permission_guide,
     * rvContact. Example: if iv_search is missing, the message names R.id.iv_search, and neither
     * permission_guide nor rvContact is checked.
     */
    @NonNull
    public static FragmentContactBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bg_search;
            View bgSearch = ViewBindings.findChildViewById(rootView, id);
            if (bgSearch == null) {
                break missingId;
            }

            // These lines use the resource names etSearch and rvContact exactly as written in the
            // layout, next to snake_case ids, so renaming either id in the layout changes the R.id
            // constant used here.
            id = R.id.etSearch;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.group_search;
            Group groupSearch = ViewBindings.findChildViewById(rootView, id);
            if (groupSearch == null) {
                break missingId;
            }

            id = R.id.iv_search;
            AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            // R.id.permission_guide is the same constant the call log binding looks up, since ids
            // share one app-wide namespace; each lookup is still limited to the views under its
            // own rootView.
            id = R.id.permission_guide;
            PermissionView permissionGuide = ViewBindings.findChildViewById(rootView, id);
            if (permissionGuide == null) {
                break missingId;
            }

            id = R.id.rvContact;
            RecyclerView rvContact = ViewBindings.findChildViewById(rootView, id);
            if (rvContact == null) {
                break missingId;
            }

            // The cast happens only after all six views were found, so a root that is not a
            // ConstraintLayout throws ClassCastException rather than the missing-id exception.
            return new FragmentContactBinding((ConstraintLayout) rootView, bgSearch, etSearch,
                    groupSearch, ivSearch, permissionGuide, rvContact);
        }
        // Only a break reaches this point; id still holds the constant that failed, and its full
        // resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
