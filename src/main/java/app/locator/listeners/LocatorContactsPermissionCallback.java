/*
 * Handles the contacts-permission outcome for the search results screen. The search for
 * searchNumber runs whether access is granted or refused, and a refusal also shows a toast. A
 * permanent refusal shows an explanatory dialog and does not search.
 */
package app.locator.listeners;

import android.widget.Toast;

import app.dialog.ReadCallLogPermissionDialog;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.locator.SearchResultsActivity;
import com.syvetor.mobile.number.locationfinder.callerid.util.PermissionHelper;

public final class LocatorContactsPermissionCallback implements PermissionHelper.PermissionCallback {

    public final SearchResultsActivity activity;

    public LocatorContactsPermissionCallback(SearchResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPermissionGranted() {
        // queryNumber runs with the searched number once contacts can be read.
        this.activity.queryNumber(this.activity.searchNumber);
    }

    @Override
    public final void onPermissionPermanentlyDenied(String[] prepared) {
        ReadCallLogPermissionDialog dialog = new ReadCallLogPermissionDialog(
            this.activity.currentActivity,
            this.activity.getString(R.string.common_title_contacts),
            false);
        // No query runs on this path. The dialog is kept in permissionDialog.
        dialog.show();
        this.activity.permissionDialog = dialog;
    }

    @Override
    public final void onPermissionDenied(String[] denied) {
        // A refusal still runs the search, without contact access, and then shows a toast.
        this.activity.queryNumber(this.activity.searchNumber);
        Toast.makeText(this.activity.currentActivity,
            R.string.please_open_read_contact_permission, Toast.LENGTH_SHORT).show();
    }
}
