/*
 * Fits the activity's map camera to the given bounds with zero padding, doing nothing while
 * googleMap is null.
 */
package app.location.sharing

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.LocationSharingActivity

internal class MoveCameraToBounds(private val activity: LocationSharingActivity, private val bounds: LatLngBounds) {
  suspend fun run() {
    activity.googleMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0))
  }
}
