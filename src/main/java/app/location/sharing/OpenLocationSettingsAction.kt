/*
 * Opens the system location-source settings from the share-code screen after setting
 * gpsGrantPending and logging the grant_gps click.
 */
package app.location.sharing

import android.content.Intent
import android.provider.Settings
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.ShareCodeActivity
import analytics.EventTracker

class OpenLocationSettingsAction(
    private val activity: ShareCodeActivity
) : () -> Unit {

    override fun invoke() {
        activity.gpsGrantPending = true
        EventTracker.logEventWithValue("share_code_page_click", "grant_gps")
        val settingsIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // Started for a result, so the return arrives at currentActivity with request code 117.
        activity.currentActivity.startActivityForResult(settingsIntent, 117)
    }
}
