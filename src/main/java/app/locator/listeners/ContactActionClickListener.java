/*
 * Contact button on the number details screen. It requests READ_CONTACTS through the activity, and
 * once the permission is granted it writes the activity's number as a contact. The activity's
 * canAdd flag picks which PhoneUtils insert routine runs. The prepared phase shows an explanatory
 * dialog, and a refusal only shows a toast.
 */
package app.locator.listeners;

import android.Manifest;
import android.view.View;
import android.widget.Toast;

import app.dialog.ReadCallLogPermissionDialog;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.locator.NumberDetailsActivity;
import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils;
import com.syvetor.mobile.number.locationfinder.callerid.util.PermissionHelper;

public final class ContactActionClickListener implements android.view.View.OnClickListener {

    public final NumberDetailsActivity activity;

    public ContactActionClickListener(NumberDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String[] permissions = new String[]{Manifest.permission.READ_CONTACTS};
        PermissionHelper.PermissionCallback callback = new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                // canAdd chooses between PhoneUtils.insertContact and insertContactInBackground,
                // and both receive the same number.
                if (ContactActionClickListener.this.activity.canAdd) {
                    PhoneUtils.insertContact(ContactActionClickListener.this.activity, ContactActionClickListener.this.activity.number);
                } else {
                    PhoneUtils.insertContactInBackground(ContactActionClickListener.this.activity, ContactActionClickListener.this.activity.number);
                }
            }

            @Override
            public void onPermissionPrepared(String[] denied) {
                // Before the request resolves, shows a dialog titled with the contacts string and
                // stores it in permissionDialog.
                ReadCallLogPermissionDialog dialog = new ReadCallLogPermissionDialog(ContactActionClickListener.this.activity, ContactActionClickListener.this.activity.getString(R.string.common_title_contacts), false);
                dialog.show();
                ContactActionClickListener.this.activity.permissionDialog = dialog;
            }

            @Override
            public void onPermissionDenied(String[] denied) {
                // When the permission is refused, no contact is written and only a short toast
                // asks the user to allow contact access.
                Toast.makeText(ContactActionClickListener.this.activity,
                    R.string.please_open_read_contact_permission, Toast.LENGTH_SHORT).show();
            }
        };
        this.activity.requestPermission(permissions, true, callback);
    }
}
