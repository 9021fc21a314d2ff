/*
 * Centres the activity's map camera on one point at zoom level 15, doing nothing while googleMap
 * is null.
 */
package app.location.sharing

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.LocationSharingActivity

internal class MoveCameraToLocation(private val activity: LocationSharingActivity, private val latLng: LatLng) {
  suspend fun run() {
    activity.googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
  }
}
