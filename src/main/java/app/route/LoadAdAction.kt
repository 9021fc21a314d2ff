package app.route

import com.applovin.impl.adview.t_2
import com.syvetor.mobile.number.locationfinder.callerid.route.FindRoutesActivity
import app.location.FusedLocationSource
import app.location.QuickLocationCallback

class LoadAdAction(
    val activity: FindRoutesActivity,
) : () -> Unit {

    override fun invoke() {
        val adBanner = t_2(activity)
        val locationCallback = QuickLocationCallback(activity, adBanner)
        val fusedLocationClient = FusedLocationSource.getInstance()
        fusedLocationClient.intervalMs = 2000
        fusedLocationClient.requestLocation(activity, locationCallback)
    }
}
