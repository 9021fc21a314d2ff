/*
 * Adapts the base class's banner callbacks onto a BannerAdEventListener given at construction.
 * Each override forwards to one listener method, casting the untyped banner argument to
 * InMobiBanner, so any other type throws ClassCastException. The overloads of a, together with b
 * and c, map fetch failure, dismissal, reward unlocking, display and leaving the app, told apart
 * by their parameter lists. The log callback instead finds a class by name through reflection and
 * calls its method with the listener, the banner and the log data.
 */
package com.inmobi.media

import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiBanner
import com.inmobi.ads.listeners.BannerAdEventListener

class l1(
    adEventListener: BannerAdEventListener
) : k1_2() {
    @JvmField
    val a: BannerAdEventListener = adEventListener

    override fun a(ad: InMobiBanner, status: InMobiAdRequestStatus) {
        a.onAdFetchFailed(ad, status)
    }

    override fun b(ad: InMobiBanner) {
        a.onAdDisplayed(ad)

    }

    override fun c(ad: InMobiBanner) {
        a.onUserLeftApplication(ad)
    }

    override fun onAdClicked(inMobiBanner: Any, params: Map<Any?,Any?>) {
        a.onAdClicked(inMobiBanner as InMobiBanner, params)
    }

    override fun onAdFetchSuccessful(inMobiBanner: Any, info: AdMetaInfo) {
        a.onAdFetchSuccessful(inMobiBanner as InMobiBanner, info)
    }

    override fun onAdImpression(inMobiBanner: Any) {
        a.onAdImpression(inMobiBanner as InMobiBanner)
    }

    override fun onAdLoadFailed(inMobiBanner: Any, status: InMobiAdRequestStatus) {
        a.onAdLoadFailed(inMobiBanner as InMobiBanner, status)
    }

    override fun onAdLoadSucceeded(inMobiBanner: Any, info: AdMetaInfo) {
        a.onAdLoadSucceeded(inMobiBanner as InMobiBanner, info)
    }

    override fun onImraidLog(inMobiBanner: Any, data: String) {
        // The cast sits outside the try, so a wrong argument type still throws from this method.
        val inmobiBanner=inMobiBanner as InMobiBanner
        try {
            // Class.forName resolves the name through this class's loader, and newInstance needs
            // an accessible no-argument constructor; a missing class, a missing method or an
            // exception inside the call is caught below and only printed.
            val aClass = Class.forName("IMraidLog")
            val method = aClass.getDeclaredMethod(
                "imraidLog",
                BannerAdEventListener::class.java,
                InMobiBanner::class.java,
                String::class.java
            )

            //创建实例对象
            val instance = aClass.newInstance()
            method.invoke(instance,a, inmobiBanner, data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null payload is passed through to the listener unchanged.
     */
    override fun onRequestPayloadCreated(bArr: ByteArray?) {
        a.onRequestPayloadCreated(bArr)
    }

    override fun onRequestPayloadCreationFailed(status: InMobiAdRequestStatus) {
        a.onRequestPayloadCreationFailed(status)
    }

    override fun a(ad: InMobiBanner) {
        a.onAdDismissed(ad)
    }

    override fun a(ad: InMobiBanner, rewards: Map<Any?,Any?>) {
        a.onRewardsUnlocked(ad, rewards)
    }
}
