/*
 * Contacts button on the locator screen. It logs the click, requests READ_CONTACTS and opens
 * ContactActivity when the permission is granted. A permanent refusal shows an explanatory dialog,
 * and an ordinary refusal shows a toast.
 */
package app.locator.listeners;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import analytics.EventTracker;
import app.dialog.ReadCallLogPermissionDialog;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.contact.ContactActivity;
import com.syvetor.mobile.number.locationfinder.callerid.locator.NumbersLocatorActivity;
import com.syvetor.mobile.number.locationfinder.callerid.util.PermissionHelper;

public final class ContactsClickListener2 implements View.OnClickListener {

    public final NumbersLocatorActivity activity;

    public ContactsClickListener2(NumbersLocatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The event is logged before the permission request, so every tap is counted whether or
        // not access is given later.
        EventTracker.logEvent("callerlocator_click", "contacts");
        String[] permissions = new String[]{Manifest.permission.READ_CONTACTS};
        PermissionHelper.PermissionCallback callback = new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                // The extra key is literally "from where", with a space, and its value is true.
                ContactsClickListener2.this.activity.startActivity(new Intent(ContactsClickListener2.this.activity.currentActivity, ContactActivity.class)
                    .putExtra("from where", true));
            }

            @Override
            public void onPermissionPermanentlyDenied(String[] denied) {
                // This dialog comes from the permanently-denied hook rather than the prepared
                // hook, and it is kept in contactsPermissionDialog rather than permissionDialog.
                ReadCallLogPermissionDialog dialog = new ReadCallLogPermissionDialog(ContactsClickListener2.this.activity, ContactsClickListener2.this.activity.getString(R.string.common_title_contacts), false);
                dialog.show();
                ContactsClickListener2.this.activity.contactsPermissionDialog = dialog;
            }

            @Override
            public void onPermissionDenied(String[] denied) {
                Toast.makeText(ContactsClickListener2.this.activity, R.string.please_open_read_contact_permission, Toast.LENGTH_SHORT).show();
            }
        };
        this.activity.requestPermission(permissions, true, callback);
    }
}
