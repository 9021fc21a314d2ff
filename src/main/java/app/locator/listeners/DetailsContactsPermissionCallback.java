/*
 * Handles the contacts-permission outcome for the number details screen. It loads the details when
 * the permission is granted, shows and stores an explanatory dialog in the prepared phase, and
 * shows a toast when the permission is refused.
 */
package app.locator.listeners;

import android.widget.Toast;

import app.dialog.ReadCallLogPermissionDialog;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.locator.NumberDetailsActivity;
import com.syvetor.mobile.number.locationfinder.callerid.util.PermissionHelper;

public final class DetailsContactsPermissionCallback implements PermissionHelper.PermissionCallback {

    public final NumberDetailsActivity activity;

    public DetailsContactsPermissionCallback(NumberDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPermissionGranted() {
        // Details for the activity's number are loaded here only once contact access is granted.
        this.activity.loadDetails(this.activity.number);
    }

    @Override
    public final void onPermissionPrepared(String[] prepared) {
        ReadCallLogPermissionDialog dialog = new ReadCallLogPermissionDialog(
            this.activity,
            this.activity.getString(R.string.common_title_contacts),
            false);
        dialog.show();
        // The dialog is kept in the activity's permissionDialog, the same field that the call and
        // contact buttons write.
        this.activity.permissionDialog = dialog;
    }

    @Override
    public final void onPermissionDenied(String[] denied) {
        // A refusal leaves the details unloaded and only shows a toast.
        Toast.makeText(this.activity, R.string.please_open_read_contact_permission, Toast.LENGTH_SHORT).show();
    }
}
