/*
 * Adapts a Kotlin lambda to InterstitialCallback, passing the shown flag straight through to it.
 */
package com.syvetor.mobile.number.locationfinder.callerid.util

import interstitial.InterstitialCallback

/** Runs a screen's step after an interstitial point, told whether an ad was shown. */
class AdCallbackWrapper(private val onAdClosed: (Boolean) -> Unit) : InterstitialCallback {
    override fun onResult(shown: Boolean) {
        onAdClosed(shown)
    }
}
