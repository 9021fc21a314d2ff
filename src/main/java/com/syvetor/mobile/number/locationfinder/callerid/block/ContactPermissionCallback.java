/*
 * Handles the result of the READ_CONTACTS request started from the contact option of the
 * block-choice dialog. If granted, it opens contact selection. If permanently denied, it shows an
 * explanation dialog. If denied once, it shows a toast. Every path reaches the activity through
 * the click listener that made the request.
 */
package com.syvetor.mobile.number.locationfinder.callerid.block;

import android.content.Intent;
import android.widget.Toast;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.util.PermissionHelper;

import app.dialog.ReadCallLogPermissionDialog;

public final class ContactPermissionCallback implements PermissionHelper.PermissionCallback {
    public final ContactPermissionClickListener clickListener;

    public ContactPermissionCallback(ContactPermissionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onPermissionGranted() {
        // SelectContactActivity is started from the BlockNumActivity that holds the click
        // listener.
        clickListener.activity.startActivity(new Intent(clickListener.activity, SelectContactActivity.class));
    }

    @Override
    public final void onPermissionPermanentlyDenied(String[] permissions) {
        // Permanently denied: an explanatory dialog is shown, and its reference is kept on the activity
        // so onActivityResult can close it.
        ReadCallLogPermissionDialog permissionDialog = new ReadCallLogPermissionDialog(clickListener.activity,
                                                                                       clickListener.activity.getString(R.string.common_title_contacts),
                                                                                       false);
        permissionDialog.show();
        clickListener.activity.permissionDialog = permissionDialog;
    }

    @Override
    public final void onPermissionDenied(String[] permissions) {
        Toast.makeText(clickListener.activity, R.string.please_open_read_contact_permission, Toast.LENGTH_SHORT).show();
    }
}
