package ads.interstitial

import app.ads.AdResult
import app.ads.FullScreenListener
import app.ads.LoadError

/**
 * A full-screen ad listener whose callbacks default to no-ops; subclasses override only the ones
 * they need. onMuteChanged(shown) is the "finished" call: true after the ad was dismissed, false
 * when nothing could be shown.
 */
abstract class InterstitialCallback : FullScreenListener<Any?> {
    override fun onAdLoaded(result: AdResult<Any?>) {}

    override fun onMuteChanged(muted: Boolean) {}

    override fun onAdClicked() {}

    override fun onAdClosed() {}

    override fun onAdImpression() {}

    override fun onAdShowed() {}

    override fun onShowFailed(error: LoadError?) {}

    // The loader side, used by the splash screen's ad loader (app.ads.consent.SplashAdWrapper)

    open fun isReady(): Boolean = false

    open fun pause() {}

    open fun resume() {}

    open fun destroy() {}

    open fun setVolume(volume: Float) {}

    open fun getRetryDelayMillis(): Long = 0L
}
