/*
 * Receives a failure flag for a location-history update. Only when it is true does it log the
 * display event and show UpdateLocationFailedDialog; false does nothing.
 */
package app.location.sharing

import app.dialog.UpdateLocationFailedDialog
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.LocationHistoryActivity
import analytics.EventTracker

class LocationHistoryFailureHandler(
    private val activity: LocationHistoryActivity
) : (Boolean) -> Unit {

    override fun invoke(isFailed: Boolean) {
        if (isFailed) {
            EventTracker.logEvent("location_history_update_failed_dialog_display")
            UpdateLocationFailedDialog(activity).show()
        }
    }
}
