package androidx.core.widget

import com.syvetor.mobile.number.locationfinder.callerid.location.activity.LocationSharingActivity

/** Merged lambda holder (R8); kind 26: leave the tracker for Home after the interstitial. */
class a_2(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            26 -> (target as LocationSharingActivity).finish()
        }
    }
}
