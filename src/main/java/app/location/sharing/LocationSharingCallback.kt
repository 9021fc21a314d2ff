/*
 * Handles two location actions: one opens street view labelled with the current-location string,
 * and the other shows the permission dialog with the location string.
 */
package app.location.sharing

import android.content.Intent
import app.callback.LocationActionListener
import app.dialog.ReadCallLogPermissionDialog
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.LocationSharingActivity
import com.syvetor.mobile.number.locationfinder.callerid.streetview.StreetViewActivity

class LocationSharingCallback(
    private val activity: LocationSharingActivity
) : LocationActionListener {

    override fun openStreetView(useMyPosition: Boolean) {
        val intent = Intent(activity.currentActivity, StreetViewActivity::class.java)
        intent.putExtra("LOCATION_NAME", activity.getString(R.string.my_current_location))
        activity.startActivity(intent)
    }

    override fun showLocationDialog() {
        // The dialog is built on currentActivity, not on the sharing activity itself.
        val dialog = ReadCallLogPermissionDialog(activity.currentActivity, activity.getString(R.string.location), true)
        dialog.show()
    }
}
