/*
 * Binds the views of the frag_main_locator layout to typed final fields, so callers reach them
 * without repeated id lookups. Both inflate overloads build the tree and then call bind, and bind
 * also works on a tree inflated elsewhere from the same layout. bind looks up twenty-three ids in
 * a fixed order under the root and wraps the native_ad subtree in its own NativeAdBottomBinding.
 * Only then does it cast the root and call the constructor. The first id that is not found stops
 * the lookup and raises an exception that names that id.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.view.CustomLinear;

/**
 * Every public field is final and assigned once in the constructor, so an instance refers to the
 * same view objects for its whole life; inflating the layout again needs a new binding.
 */
public final class FragMainLocatorBinding implements ViewBinding {
    /**
     * bind casts the view it receives to ConstraintLayout only after every child id has been
     * found, so a root of another type fails with ClassCastException at that last step.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View adDivider;

    @NonNull
    public final CustomLinear banner;

    @NonNull
    public final Barrier barrierAd;

    @NonNull
    public final ConstraintLayout bgCallLog;

    @NonNull
    public final ConstraintLayout bgContact;

    @NonNull
    public final ConstraintLayout bgNavigation;

    @NonNull
    public final ConstraintLayout clLocation;

    @NonNull
    public final ConstraintLayout clLocator;

    @NonNull
    public final AppCompatImageView ivCallLocator;

    @NonNull
    public final AppCompatImageView ivContact;

    @NonNull
    public final AppCompatImageView ivLocationSharing;

    @NonNull
    public final AppCompatImageView ivLog;

    @NonNull
    public final AppCompatImageView ivNavigation;

    /**
     * This field holds a binding, not a view: bind finds the native_ad view and passes it to
     * NativeAdBottomBinding.bind, so the views inside it are reached through that object's own
     * fields.
     */
    @NonNull
    public final NativeAdBottomBinding nativeAd;

    @NonNull
    public final RecyclerView rvTheme;

    @NonNull
    public final RecyclerView rvTool;

    @NonNull
    public final AppCompatTextView tvCallLocator;

    @NonNull
    public final AppCompatTextView tvCallerIdTheme;

    @NonNull
    public final AppCompatTextView tvContact;

    @NonNull
    public final AppCompatTextView tvLocationSharing;

    @NonNull
    public final AppCompatTextView tvLog;

    @NonNull
    public final AppCompatTextView tvNavigation;

    @NonNull
    public final AppCompatTextView tvOtherTool;

    /**
     * Stores the arguments as given, without checking them. bind rules out nulls by calling this
     * only after every lookup succeeded, so code that calls the constructor directly takes on that
     * check.
     */
    public FragMainLocatorBinding(@NonNull ConstraintLayout rootView, @NonNull View adDivider,
                                   @NonNull CustomLinear banner, @NonNull Barrier barrierAd, @NonNull ConstraintLayout bgCallLog,
                                   @NonNull ConstraintLayout bgContact, @NonNull ConstraintLayout bgNavigation,
                                   @NonNull ConstraintLayout clLocation, @NonNull ConstraintLayout clLocator,
                                   @NonNull AppCompatImageView ivCallLocator, @NonNull AppCompatImageView ivContact,
                                   @NonNull AppCompatImageView ivLocationSharing, @NonNull AppCompatImageView ivLog,
                                   @NonNull AppCompatImageView ivNavigation, @NonNull NativeAdBottomBinding nativeAd,
                                   @NonNull RecyclerView rvTheme, @NonNull RecyclerView rvTool,
                                   @NonNull AppCompatTextView tvCallLocator, @NonNull AppCompatTextView tvCallerIdTheme,
                                   @NonNull AppCompatTextView tvContact, @NonNull AppCompatTextView tvLocationSharing,
                                   @NonNull AppCompatTextView tvLog, @NonNull AppCompatTextView tvNavigation,
                                   @NonNull AppCompatTextView tvOtherTool) {
        this.rootView = rootView;
        this.adDivider = adDivider;
        this.banner = banner;
        this.barrierAd = barrierAd;
        this.bgCallLog = bgCallLog;
        this.bgContact = bgContact;
        this.bgNavigation = bgNavigation;
        this.clLocation = clLocation;
        this.clLocator = clLocator;
        this.ivCallLocator = ivCallLocator;
        this.ivContact = ivContact;
        this.ivLocationSharing = ivLocationSharing;
        this.ivLog = ivLog;
        this.ivNavigation = ivNavigation;
        this.nativeAd = nativeAd;
        this.rvTheme = rvTheme;
        this.rvTool = rvTool;
        this.tvCallLocator = tvCallLocator;
        this.tvCallerIdTheme = tvCallerIdTheme;
        this.tvContact = tvContact;
        this.tvLocationSharing = tvLocationSharing;
        this.tvLog = tvLog;
        this.tvNavigation = tvNavigation;
        this.tvOtherTool = tvOtherTool;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragMainLocatorBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root gets no layout params from a container,
        // and the caller must add it somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragMainLocatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent; bind
        // needs that root, and any attaching is done by hand below.
        View root = inflater.inflate(R.layout.frag_main_locator, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ids are checked in the order the fields are declared, so when several are absent the message
     * names the earliest one. Example: if both banner and rv_tool are missing, the lookup stops at
     * banner and the message ends with the resource name of R.id.banner.
     */
    @NonNull
    public static FragMainLocatorBinding bind(@NonNull View rootView) {
        // This is set before each lookup, so after a break it still holds the id that was not
        // found.
        int id;
        // Each failed lookup breaks out to the shared error path after this block. The block ends
        // in a return, so control reaches that path only through a break.
        missingId: {
            id = R.id.ad_divider;
            // findChildViewById searches the views below rootView, not rootView itself; a null
            // result sends control to the error path.
            View adDivider = ViewBindings.findChildViewById(rootView, id);
            if (adDivider == null) {
                break missingId;
            }

            id = R.id.banner;
            CustomLinear banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.barrier_ad;
            Barrier barrierAd = ViewBindings.findChildViewById(rootView, id);
            if (barrierAd == null) {
                break missingId;
            }

            id = R.id.bg_call_log;
            ConstraintLayout bgCallLog = ViewBindings.findChildViewById(rootView, id);
            if (bgCallLog == null) {
                break missingId;
            }

            id = R.id.bg_contact;
            ConstraintLayout bgContact = ViewBindings.findChildViewById(rootView, id);
            if (bgContact == null) {
                break missingId;
            }

            id = R.id.bg_navigation;
            ConstraintLayout bgNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bgNavigation == null) {
                break missingId;
            }

            id = R.id.cl_location;
            ConstraintLayout clLocation = ViewBindings.findChildViewById(rootView, id);
            if (clLocation == null) {
                break missingId;
            }

            id = R.id.cl_locator;
            ConstraintLayout clLocator = ViewBindings.findChildViewById(rootView, id);
            if (clLocator == null) {
                break missingId;
            }

            id = R.id.iv_call_locator;
            AppCompatImageView ivCallLocator = ViewBindings.findChildViewById(rootView, id);
            if (ivCallLocator == null) {
                break missingId;
            }

            id = R.id.iv_contact;
            AppCompatImageView ivContact = ViewBindings.findChildViewById(rootView, id);
            if (ivContact == null) {
                break missingId;
            }

            id = R.id.iv_location_sharing;
            AppCompatImageView ivLocationSharing = ViewBindings.findChildViewById(rootView, id);
            if (ivLocationSharing == null) {
                break missingId;
            }

            id = R.id.iv_log;
            AppCompatImageView ivLog = ViewBindings.findChildViewById(rootView, id);
            if (ivLog == null) {
                break missingId;
            }

            id = R.id.iv_navigation;
            AppCompatImageView ivNavigation = ViewBindings.findChildViewById(rootView, id);
            if (ivNavigation == null) {
                break missingId;
            }

            id = R.id.native_ad;
            View nativeAd = ViewBindings.findChildViewById(rootView, id);
            if (nativeAd == null) {
                break missingId;
            }
            // The nested binding is built as soon as its root is found, before rv_theme and the
            // later ids are checked.
            NativeAdBottomBinding binding_nativeAd = NativeAdBottomBinding.bind(nativeAd);

            id = R.id.rv_theme;
            RecyclerView rvTheme = ViewBindings.findChildViewById(rootView, id);
            if (rvTheme == null) {
                break missingId;
            }

            id = R.id.rv_tool;
            RecyclerView rvTool = ViewBindings.findChildViewById(rootView, id);
            if (rvTool == null) {
                break missingId;
            }

            id = R.id.tv_call_locator;
            AppCompatTextView tvCallLocator = ViewBindings.findChildViewById(rootView, id);
            if (tvCallLocator == null) {
                break missingId;
            }

            id = R.id.tv_caller_id_theme;
            AppCompatTextView tvCallerIdTheme = ViewBindings.findChildViewById(rootView, id);
            if (tvCallerIdTheme == null) {
                break missingId;
            }

            id = R.id.tv_contact;
            AppCompatTextView tvContact = ViewBindings.findChildViewById(rootView, id);
            if (tvContact == null) {
                break missingId;
            }

            id = R.id.tv_location_sharing;
            AppCompatTextView tvLocationSharing = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationSharing == null) {
                break missingId;
            }

            id = R.id.tv_log;
            AppCompatTextView tvLog = ViewBindings.findChildViewById(rootView, id);
            if (tvLog == null) {
                break missingId;
            }

            id = R.id.tv_navigation;
            AppCompatTextView tvNavigation = ViewBindings.findChildViewById(rootView, id);
            if (tvNavigation == null) {
                break missingId;
            }

            id = R.id.tv_other_tool;
            AppCompatTextView tvOtherTool = ViewBindings.findChildViewById(rootView, id);
            if (tvOtherTool == null) {
                break missingId;
            }

            // This line runs only after all twenty-three lookups returned non-null.
            return new FragMainLocatorBinding((ConstraintLayout) rootView, adDivider, banner,
                    barrierAd, bgCallLog, bgContact, bgNavigation, clLocation, clLocator, ivCallLocator,
                    ivContact, ivLocationSharing, ivLog, ivNavigation, binding_nativeAd, rvTheme,
                    rvTool, tvCallLocator, tvCallerIdTheme, tvContact, tvLocationSharing, tvLog,
                    tvNavigation, tvOtherTool);
        }
        // getResourceName turns the numeric id into its full name, in the form package:id/entry,
        // so the message says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // This is an unchecked exception, so neither bind nor the inflate methods declare it, and
        // callers are not forced to catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
