/*
 * Receives the outcome of the location permission request made by GrantLocationAction. A grant
 * clears locationGrantPending and logs grant_location_done. A plain denial changes nothing, so the
 * flag stays set. A permanent denial shows ReadCallLogPermissionDialog with the location label.
 */
package app.location.sharing

import app.dialog.ReadCallLogPermissionDialog
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.ShareCodeActivity
import com.syvetor.mobile.number.locationfinder.callerid.util.PermissionHelper
import analytics.EventTracker

class ShareCodePermissionCallback(
    private val activity: ShareCodeActivity
) : PermissionHelper.PermissionCallback {

    override fun onPermissionPermanentlyDenied(permissions: Array<String>) {
        val activityRef = activity.currentActivity
        ReadCallLogPermissionDialog(activityRef, activity.getString(R.string.location), true).apply {
            // The dialog's allow action is the shared no-op AfterSettingsAction, assigned before
            // show() so it is in place when the dialog appears.
            onAllow = AfterSettingsAction.instance
            show()
        }
    }

    override fun onPermissionDenied(permissions: Array<String>) {
        // Nothing to do
    }

    override fun onPermissionGranted() {
        activity.locationGrantPending = false
        EventTracker.logEventWithValue("share_code_page_click", "grant_location_done")
    }

    class AfterSettingsAction : () -> Unit {
        override fun invoke() {
            // Nothing to do
        }

        companion object {
            val instance = AfterSettingsAction()
        }
    }
}
