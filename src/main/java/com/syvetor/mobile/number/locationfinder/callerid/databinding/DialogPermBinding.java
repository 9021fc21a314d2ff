/*
 * Binds the dialog_perm layout: a LinearLayout root with three TextViews looked up by the ids
 * tvDesc, tvLink0 and tvPrivacy. inflate reads the layout and passes the root to bind, which
 * resolves the three children in that order and throws on the first one not found. The resulting
 * instance exposes the views as public final fields.
 */
package com.syvetor.mobile.number.locationfinder.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvetor.mobile.number.locationfinder.callerid.R;

/**
 * @noinspection ALL
 */
public final class DialogPermBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvLink0;

    @NonNull
    public final TextView tvPrivacy;

    public DialogPermBinding(@NonNull LinearLayout root, @NonNull TextView tvDesc,
            @NonNull TextView tvLink0, @NonNull TextView tvPrivacy) {
        this.root = root;
        this.tvDesc = tvDesc;
        this.tvLink0 = tvLink0;
        this.tvPrivacy = tvPrivacy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogPermBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPermBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_perm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child still throws even though the root may
        // already sit inside parent.
        return bind(root);
    }

    @NonNull
    public static DialogPermBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvLink0;
            TextView tvLink0 = ViewBindings.findChildViewById(rootView, id);
            if (tvLink0 == null) {
                break missingId;
            }

            id = R.id.tvPrivacy;
            TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacy == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a layout with another root type fails here with
            // ClassCastException after all lookups have passed.
            return new DialogPermBinding((LinearLayout) rootView, tvDesc, tvLink0, tvPrivacy);
        }
        // Example: if tvDesc and tvLink0 are found but tvPrivacy is not, id holds R.id.tvPrivacy
        // and the message ends with that resource's full name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
