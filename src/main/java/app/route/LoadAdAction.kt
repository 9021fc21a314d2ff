package app.route

import com.applovin.impl.adview.t_2
import com.syvetor.mobile.number.locationfinder.callerid.route.FindRoutesActivity
import location.FusedLocationSource
import location.LocationCallback

class LoadAdAction(
    val activity: FindRoutesActivity,
) : () -> Unit {

    override fun invoke() {
        val adBanner = t_2(activity)
        val locationCallback = LocationCallback(activity, adBanner)
        val fusedLocationClient = FusedLocationSource.getInstance()
        fusedLocationClient.interval = 2000
        fusedLocationClient.requestUpdates(activity, locationCallback)
    }
}
