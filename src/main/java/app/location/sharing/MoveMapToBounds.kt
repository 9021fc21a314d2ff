/*
 * Looks up stored coordinates for the default calling code and frames the map on them, switching
 * to the main dispatcher only for the camera move.
 */
package app.location.sharing

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.LocationSharingActivity
import com.syvetor.mobile.number.locationfinder.callerid.util.CountryPrefs
import com.syvetor.mobile.number.locationfinder.callerid.util.DataOriginDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MoveMapToBounds(private val activity: LocationSharingActivity) {
    suspend fun run() {
        CountryPrefs(activity.currentActivity)
        // toInt throws NumberFormatException when the stored code is not a valid integer.
        val countryCode = CountryPrefs.getDefaultIsdCode().toInt()
        // [0] is the point to zoom to; [1] and [2] span the country's bounds
        val coordinates = DataOriginDatabase.getInstance().getIsdLatLngs(countryCode)
        // A null centre ends the call with no camera move, even when both corners exist.
        val centerPoint = coordinates[0] ?: return
        val center = LatLng(centerPoint.latitude, centerPoint.longitude)
        val corner1 = coordinates[1]
        val corner2 = coordinates[2]
        // Bounds need both corners; with either one missing the camera zooms in on the centre
        // point instead.
        if (corner1 != null && corner2 != null) {
            val bounds = LatLngBounds.builder().include(corner1).include(corner2).build()
            withContext(Dispatchers.Main) {
                MoveCameraToBounds(activity, bounds).run()
            }
        } else {
            withContext(Dispatchers.Main) {
                MoveCameraToLocation(activity, center).run()
            }
        }
    }
}
