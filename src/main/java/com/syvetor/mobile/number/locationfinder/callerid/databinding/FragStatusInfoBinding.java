/*
 * Holds typed references to four PhoneInfoView children of the frag_status_info layout, under a
 * NestedScrollView root. inflate creates the tree and hands it to bind, while bind on its own
 * serves a tree inflated elsewhere. It looks up android_os, device_info, network_info and
 * operator_country in that order and throws, naming the first one that is absent.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.view.PhoneInfoView;

public final class FragStatusInfoBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final PhoneInfoView androidOs;

    @NonNull
    public final PhoneInfoView deviceInfo;

    @NonNull
    public final PhoneInfoView networkInfo;

    @NonNull
    public final PhoneInfoView operatorCountry;

    /**
     * Takes the four views as given; bind calls this only after each of them was found.
     */
    public FragStatusInfoBinding(@NonNull NestedScrollView rootView,
            @NonNull PhoneInfoView androidOs, @NonNull PhoneInfoView deviceInfo,
            @NonNull PhoneInfoView networkInfo, @NonNull PhoneInfoView operatorCountry) {
        this.rootView = rootView;
        this.androidOs = androidOs;
        this.deviceInfo = deviceInfo;
        this.networkInfo = networkInfo;
        this.operatorCountry = operatorCountry;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragStatusInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragStatusInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate from returning the parent instead of the layout root. Setting
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.frag_status_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: for a tree that holds android_os and device_info but not network_info, the third
     * lookup returns null, id is left as R.id.network_info, and the message ends with that name;
     * operator_country is never looked up.
     */
    @NonNull
    public static FragStatusInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.android_os;
            PhoneInfoView androidOs = ViewBindings.findChildViewById(rootView, id);
            if (androidOs == null) {
                break missingId;
            }

            id = R.id.device_info;
            PhoneInfoView deviceInfo = ViewBindings.findChildViewById(rootView, id);
            if (deviceInfo == null) {
                break missingId;
            }

            id = R.id.network_info;
            PhoneInfoView networkInfo = ViewBindings.findChildViewById(rootView, id);
            if (networkInfo == null) {
                break missingId;
            }

            id = R.id.operator_country;
            PhoneInfoView operatorCountry = ViewBindings.findChildViewById(rootView, id);
            if (operatorCountry == null) {
                break missingId;
            }

            // The cast needs the root to be a NestedScrollView. Any other root type throws
            // ClassCastException here, even though all four children were found.
            return new FragStatusInfoBinding((NestedScrollView) rootView, androidOs, deviceInfo,
                    networkInfo, operatorCountry);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
