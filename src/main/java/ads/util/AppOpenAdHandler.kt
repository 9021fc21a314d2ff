/*
 * Stores each loaded ad result and, when its value is an AppOpenAd, attaches a paid-event listener
 * to it; mute changes are ignored.
 */
package ads.util

import ads.interstitial.InterstitialCallback
import app.ads.AdResult
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.appopen.AppOpenAd

class AppOpenAdHandler : InterstitialCallback() {
    @JvmField
    var adHolder: AdResult<Any?>? = null


    override fun onAdLoaded(holder: AdResult<Any?>) {
        adHolder = holder
        (holder.value as? AppOpenAd)?.run {
            setOnPaidEventListener { value: AdValue ->
                // The paid event is received but not reported anywhere.
                val currentHolder = this@AppOpenAdHandler.adHolder
            }
        }
    }

    override fun onMuteChanged(muted: Boolean) {
    }
}
