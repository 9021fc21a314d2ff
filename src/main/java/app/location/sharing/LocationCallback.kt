package app.location.sharing

import android.location.Location
import app.location.FusedLocationSource
import app.location.GpsLocationSource
import app.location.LocationFetcher
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.LocationSharingActivity

internal class LocationCallback(
  private val activity: LocationSharingActivity
) : LocationFetcher.Callback {
  override fun onLocationResult(location: Location?) {
    val act = activity
    if (location != null) {
      val fusedSource = FusedLocationSource.getInstance()
      fusedSource.client?.let { cli ->
        fusedSource.callback?.let { cb -> cli.removeLocationUpdates(cb) }
      }
      FusedLocationSource.pendingCallback = null
      val gpsSource = GpsLocationSource.getInstance()
      gpsSource.locationManager?.let { lm ->
        gpsSource.listener?.let { l ->
          lm.removeUpdates(l)
          GpsLocationSource.pendingListener = null
        }
      }
      act.viewModel.currentLocation.setValue(location)
    } else {
      act.loadFriendLocations(isLiveBackground = true, localUpdateOnly = true)
    }
  }
}
