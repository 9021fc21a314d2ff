/*
 * A non-null fix stops updates from both the fused and GPS sources and then publishes the location
 * to the view model; a null fix falls back to loading friend locations instead.
 */
package app.location.sharing

import android.location.Location
import app.location.FusedLocationSource
import app.location.GpsLocationSource
import app.location.LocationUtils
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.LocationSharingActivity

internal class LocationCallback(
  private val activity: LocationSharingActivity
) : LocationUtils.SimpleLocationCallback {
  override fun onLocationReceived(location: Location?) {
    val act = activity
    if (location != null) {
      val fusedSource = FusedLocationSource.getInstance()
      fusedSource.client?.let { cli ->
        cli.removeLocationUpdates(fusedSource.locationCallback)
      }
      fusedSource.callback = null
      val gpsSource = GpsLocationSource.getInstance()
      gpsSource.locationManager?.let { lm ->
        gpsSource.listener?.let { l ->
          lm.removeUpdates(l)
          // The GPS callback is cleared only when both manager and listener exist, while the fused
          // callback is always cleared.
          gpsSource.callback = null
        }
      }
      act.viewModel.myLocation.setValue(location)
    } else {
      act.loadFriendLocations(true, true)
    }
  }
}
