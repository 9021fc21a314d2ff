/*
 * Asks for fine and coarse location from the share-code screen after marking the request pending
 * and logging the click.
 */
package app.location.sharing

import android.Manifest
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.ShareCodeActivity
import analytics.EventTracker

class GrantLocationAction(
    private val activity: ShareCodeActivity
) : () -> Unit {

    override fun invoke() {
        activity.locationGrantPending = true
        EventTracker.logEventWithValue("share_code_page_click", "grant_location")
        // ShareCodePermissionCallback receives the outcome and clears locationGrantPending only
        // when the permissions are granted.
        activity.requestPermission(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            true,
            ShareCodePermissionCallback(activity)
        )
    }
}
