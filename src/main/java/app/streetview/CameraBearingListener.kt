/*
 * Turns an incoming bearing into marker rotation relative to the map camera, and does nothing
 * while no map exists.
 */
package app.streetview

import com.syvetor.mobile.number.locationfinder.callerid.streetview.StreetViewActivity

class CameraBearingListener(private val activity: StreetViewActivity) : (Float) -> Unit {

    override fun invoke(bearing: Float) {

        activity.googleMap?.let { map ->
            activity.selectedMarker?.rotation = bearing - map.cameraPosition.bearing
            activity.currentLocationMarker?.rotation = bearing - map.cameraPosition.bearing
        }
    }
}
