/*
 * Counts each street-view interstitial point by raising the screen's shared counter, whether or
 * not an ad was shown.
 */
package support

import com.syvetor.mobile.number.locationfinder.callerid.streetview.StreetViewActivity
import interstitial.InterstitialCallback

/** After the street-view interstitial point the counter turns even, so the next opening skips it. */
class StreetViewInterstitialListener : InterstitialCallback {
    override fun onResult(shown: Boolean) {
        StreetViewActivity.adCounter++
    }
}
