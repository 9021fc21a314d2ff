package com.syvetor.mobile.number.locationfinder.callerid.util

import ads.interstitial.InterstitialCallback
import app.ads.AdResult
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.syvetor.mobile.number.locationfinder.callerid.ad.AdHelper

class AdImpressionListener(private val callback: Runnable) : InterstitialCallback() {
    var adHolder: AdResult<Any?>? = null

    /** Whether the finished interstitial was shown (the last onMuteChanged value). */
    var shown = false

    /**
     * The callback runs on every mute change, but the success counter is bumped only when muted.
     */
    override fun onMuteChanged(isMuted: Boolean) {
        shown = isMuted
        if (isMuted) {
            AdHelper.adLoadSuccess++
        }
        callback.run()
    }

    override fun onAdImpression() {
        // Requires onAdLoaded to have stored a result first, or the !! throws; a result without an
        // ad just returns.
        val ad: InterstitialAd = adHolder!!.value as? InterstitialAd ?: return
        ad.setOnPaidEventListener { _ ->
            if (adHolder?.value == null) {
                return@setOnPaidEventListener
            }
        }
    }

    override fun onAdLoaded(result: AdResult<Any?>) {
        adHolder = result
    }
}
