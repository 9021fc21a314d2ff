/*
 * Permission callback for placing a call from the search results screen. When granted it dials the
 * searched number through PhoneUtils; a plain denial does nothing, and a permanent denial shows
 * the phone permission explanation dialog.
 */
package app.locator.listeners;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.locator.SearchResultsActivity;
import com.syvetor.mobile.number.locationfinder.callerid.util.PermissionHelper.PermissionCallback;
import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils;
import app.dialog.ReadCallLogPermissionDialog;

/**
 * Numbers检索搜索权限授权回调
 */
public final class SearchPermissionCallback implements PermissionCallback {

    public final SearchResultsActivity activity;

    public SearchPermissionCallback(SearchResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        PhoneUtils.callNumber(activity.currentActivity, activity.searchNumber);
    }

    @Override
    public void onPermissionDenied(String[] deniedPermissions) {
    }

    @Override
    public void onPermissionPermanentlyDenied(String[] strings) {
        ReadCallLogPermissionDialog dialog = new ReadCallLogPermissionDialog(
                activity.currentActivity, activity.getString(R.string.permission_phone),false);
        dialog.show();
        // Assigning here replaces whatever dialog permissionDialog held before, so the activity
        // only keeps the newest one.
        activity.permissionDialog = dialog;
    }
}
