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
        val countryCode = CountryPrefs.getDefaultIsdCode().toInt()
        // [0] is the point to zoom to; [1] and [2] span the country's bounds
        val coordinates = DataOriginDatabase.getInstance().getIsdLatLngs(countryCode)
        val line1Lat = coordinates[0] ?: return
        val line1 = LatLng(line1Lat.latitude, line1Lat.longitude)
        val line2 = coordinates[1]
        val line3 = coordinates[2]
        if (line2 != null && line3 != null) {
            val bounds = LatLngBounds.builder().include(line2).include(line3).build()
            withContext(Dispatchers.Main) {
                MoveCameraToBounds(activity, bounds).run()
            }
        } else {
            withContext(Dispatchers.Main) {
                MoveCameraToLocation(activity, line1).run()
            }
        }
    }
}
