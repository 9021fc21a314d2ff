package com.syvetor.mobile.number.locationfinder.callerid.util

import app.ads2.BaseAdLoader2
import app.ads.AdResult
import adwrapper.AdWrapper

class AdImpressionListener(private val callback: Runnable) : BaseAdLoader2(1) {
    var adHolder: AdResult<AdWrapper>? = null

    /**
     * The callback runs on every mute change, but the success counter is bumped only when muted.
     */
    override fun onMuteChanged(isMuted: Boolean) {
        if (isMuted) {
            AdHelper.adLoadSuccess++
        }
        callback.run()
    }

    override fun onAdImpression() {
        // Requires onAdLoaded to have stored a result first, or the !! throws; a result without a
        // provider just returns.
        val adWrapper: AdWrapper = adHolder!!.adProvider ?: return
        adWrapper.ad.setOnPaidEventListener { _ ->
            if (adWrapper.ad == null) {
                return@setOnPaidEventListener
            }
        }
    }

    override fun onAdLoaded(result: AdResult<AdWrapper>) {
        adHolder = result
    }
}
