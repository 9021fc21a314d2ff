package app.route

import com.syvetor.mobile.number.locationfinder.callerid.route.FindRoutesActivity
import app.location.FusedLocationSource
import app.location.LocationSourceHolder
import app.location.QuickLocationCallback

class LoadAdAction(
    val activity: FindRoutesActivity,
) : () -> Unit {

    override fun invoke() {
        // The fixes keep the device's last known location fresh for place search; the screen
        // itself keeps nothing of them.
        val adBanner = LocationSourceHolder.LocationConsumer { }
        val locationCallback = QuickLocationCallback(activity, adBanner)
        val fusedLocationClient = FusedLocationSource.getInstance()
        fusedLocationClient.intervalMs = 2000
        fusedLocationClient.requestLocation(activity, locationCallback)
    }
}
