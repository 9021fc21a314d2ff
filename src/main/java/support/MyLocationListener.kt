package support

import android.location.Location
import app.location.LocationUtils
import com.google.android.gms.maps.model.LatLng
import com.syvetor.mobile.number.locationfinder.callerid.streetview.StreetViewActivity

/** Street view without a given place starts at the user's own fix. */
class MyLocationListener(private val activity: StreetViewActivity) : LocationUtils.SimpleLocationCallback {
    override fun onLocationReceived(location: Location?) {
        if (location != null) activity.viewModel.startLocation.postValue(LatLng(location.latitude, location.longitude))
    }
}
