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
        val ignoreFix = LocationSourceHolder.LocationConsumer { }
        val locationCallback = QuickLocationCallback(activity, ignoreFix)
        val fusedSource = FusedLocationSource.getInstance()
        fusedSource.intervalMs = 2000
        fusedSource.requestLocation(activity, locationCallback)
    }
}
