/*
 * Click handler for the contact option. It asks for READ_CONTACTS with ContactPermissionCallback
 * handling the result, and closes the choice dialog straight away, before the permission result
 * comes back.
 */
package com.syvetor.mobile.number.locationfinder.callerid.block;

import android.app.AlertDialog;
import android.view.View;

public final class ContactPermissionClickListener implements View.OnClickListener {
    public final BlockNumActivity activity;
    public final AlertDialog dialog;

    public ContactPermissionClickListener(BlockNumActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        activity.requestPermission(new String[]{"android.permission.READ_CONTACTS"}, true, new ContactPermissionCallback(this));
        dialog.dismiss();
    }
}
