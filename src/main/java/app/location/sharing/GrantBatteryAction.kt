/*
 * Button action on the share-code screen that marks a battery permission request as pending, logs
 * the grant_battery click and opens the request through OverlayPermissionUtil.
 */
package app.location.sharing

import com.syvetor.mobile.number.locationfinder.callerid.location.activity.ShareCodeActivity
import com.syvetor.mobile.number.locationfinder.callerid.util.OverlayPermissionUtil
import analytics.EventTracker

class GrantBatteryAction(
    private val activity: ShareCodeActivity
) : () -> Unit {

    override fun invoke() {
        activity.batteryGrantPending = true
        EventTracker.logEventWithValue("share_code_page_click", "grant_battery")
        OverlayPermissionUtil.requestBatteryPermission(activity)
    }
}
