/*
 * Feeds each location fix into the street-view screen's view model as its start point, and on the
 * very first fix also moves the camera there and selects it.
 */
package support

import android.location.Location
import app.location.LocationUtils
import com.google.android.gms.maps.model.LatLng
import com.syvetor.mobile.number.locationfinder.callerid.streetview.StreetViewActivity

/** Street view without a given place starts at the user's own fix. */
class MyLocationListener(private val activity: StreetViewActivity) : LocationUtils.SimpleLocationCallback {
    override fun onLocationReceived(location: Location?) {
        // A null fix leaves the model untouched.
        if (location == null) return
        val latLng = LatLng(location.latitude, location.longitude)
        // This is read before postValue, because the posted value reaches the LiveData later on
        // the main thread; a null start means no fix has been taken yet.
        val first = activity.viewModel.startLocation.value == null
        activity.viewModel.startLocation.postValue(latLng)
        // A first fix after the map is ready finds the camera and panorama settled at 0,0: it moves
        // both there, as the recenter button does. Later fixes only move the own marker.
        if (first) {
            activity.animateToLocation(latLng)
            activity.viewModel.selectedLocation.postValue(latLng)
        }
    }
}
