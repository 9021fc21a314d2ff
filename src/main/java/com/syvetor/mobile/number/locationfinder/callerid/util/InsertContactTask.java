package com.syvetor.mobile.number.locationfinder.callerid.util;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity;

/**
 * PhoneUtils.insertContactInBackground's job (the "edit" button of a saved number): finds the contact of the
 * number off the main thread, then opens the contact editor on it; a number with no contact opens the insert.
 */
public final class InsertContactTask implements Runnable {
    public final BaseActivity activity;
    public final String number;

    public InsertContactTask(BaseActivity activity, String number) {
        this.activity = activity;
        this.number = number;
    }

    @Override
    public void run() {
        long contactId = -1L;
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{ContactsContract.PhoneLookup._ID}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                contactId = cursor.getLong(0);
            }
        } catch (Exception e) {
        }
        final long id = contactId;
        activity.runOnUiThread(() -> {
            if (activity.isActivityGone()) {
                return;
            }
            if (id < 0) {
                PhoneUtils.insertContact(activity, number);
                return;
            }
            Intent intent = new Intent(Intent.ACTION_EDIT, ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id));
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            }
        });
    }
}
