package androidx.activity

import app.api.PrefUtils
import app.location.FusedLocationSource
import app.location.HistoryLocationCallback
import app.location.LocationSourceHolder
import com.syvetor.mobile.number.locationfinder.callerid.service.LocationHistoryService

/**
 * Merged lambda holder (R8); the app builds kind 22: the history tracking job of
 * LocationHistoryService. The session is the signed-in user; fixes come from the fused source on
 * the service's handler thread (GPS after 60 s without one), and each fix is recorded by
 * androidx.profileinstaller.e_2 kind 24 on the service's executor.
 */
class f_2(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            22 -> (target as LocationHistoryService).run {
                sessionId = PrefUtils.getString(this, "user_id", "")
                val holder = LocationSourceHolder()
                val fused = FusedLocationSource()
                fused.intervalMs = 60_000
                holder.fusedHelper = fused
                locationTracker = holder
                val consumer = LocationSourceHolder.LocationConsumer { location ->
                    if (location != null) executor?.execute(androidx.profileinstaller.e_2(24, this, location))
                }
                handler?.post { fused.requestLocation(this, HistoryLocationCallback(holder, consumer, this)) }
            }
        }
    }
}
