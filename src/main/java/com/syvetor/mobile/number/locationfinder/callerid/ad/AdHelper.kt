/*
 * Connects ad slots on the app's screens to the ad library's shared singleton managers. Banner and
 * native slots first register a lifecycle observer on the hosting activity, then ask the manager
 * to load into a given view. Interstitials go through InterstitialManager and report back through
 * a callback. Each banner observer uses the same view group as its key for show, pause and
 * destroy, so the view passed at setup must stay the slot's container for its whole life. Native
 * slots hand their lifecycle handling to SmallNativeAdObserver. The many short members below
 * forward to these few methods under the names screens call, and every member is exposed as a
 * static for Java callers.
 */
package com.syvetor.mobile.number.locationfinder.callerid.ad

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ads.util.AdsUtils
import ads.banner.AdSizes
import ads.banner.BannerAdManager
import ads.banner.BannerRequest
import ads.interstitial.InterstitialManager
import app.ads.AdResult
import app.ads.load.AdLoadParams
import nativeads.AdRequestHolder
import nativeads.NativeAdListener
import nativeads.NativeAdManager
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import core.flow.FlowUtils
import interstitial.InterstitialCallback
import callback.AdLoadCallback
import callback.BannerLoadCallback
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.syvetor.mobile.number.locationfinder.callerid.util.AdCallbackWrapper
import com.syvetor.mobile.number.locationfinder.callerid.util.AdImpressionListener
import java.lang.ref.WeakReference
import java.util.UUID

object AdHelper {
    /**
     * 自适应大小的banner广告
     */
    @JvmStatic
    fun initAdaptiveBannerAd(
        componentActivity: FragmentActivity,
        viewGroup: ViewGroup,
        className: String?,
        listener: AdLoadCallback?
    ) {
        // Ties the banner in viewGroup to the activity's lifecycle: it is shown on resume, paused
        // on pause and destroyed on destroy, each call keyed by the same viewGroup. One observer
        // is added per call, so calling this twice for one slot registers two observers.
        componentActivity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                BannerAdManager.INSTANCE.showBanner(viewGroup)
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                BannerAdManager.INSTANCE.pauseBanner(viewGroup)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                BannerAdManager.INSTANCE.destroyBanner(viewGroup)
                super.onDestroy(owner)
            }
        })
        // Wraps the caller's listener, which may be null, so both load results and the failure
        // path below go through one callback.
        val loadCallback = BannerLoadCallback(listener)
        val reference = WeakReference<Context>(componentActivity)
        // When the weak reference gives no context, the load is skipped and the wrapped callback
        // is told it failed with a null error.
        if (reference.get() == null) {
            loadCallback.onFailed(null)
        } else {
            // Adaptive banner on the adUnitIdE unit. viewGroup fills both view arguments of the
            // request, and no prebuilt AdRequest is passed.
            BannerAdManager.INSTANCE.loadBanner(reference.get(), BannerRequest(
                AdsUtils.adUnitIdE,
                className,
                viewGroup,
                AdSizes.adaptiveBannerSize,
                viewGroup,
                null
            ), loadCallback)
        }
    }


    /**
     * 矩形大小的banner广告
     */
    @JvmStatic
    fun initRectangleBannerAd(
        componentActivity: FragmentActivity,
        viewGroup: ViewGroup,
        className: String?,
        listener: AdLoadCallback?
    ) {
        // Same lifecycle wiring as the adaptive banner, keyed by this slot's viewGroup.
        componentActivity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                BannerAdManager.INSTANCE.showBanner(viewGroup)
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                BannerAdManager.INSTANCE.pauseBanner(viewGroup)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                BannerAdManager.INSTANCE.destroyBanner(viewGroup)
                super.onDestroy(owner)
            }
        })
        // Loads directly with the activity, without the weak-reference check, at the fixed 300x250
        // dp medium rectangle size on the adUnitIdF unit.
        BannerAdManager.INSTANCE.loadBanner(componentActivity, BannerRequest(
            AdsUtils.adUnitIdF,
            className,
            viewGroup,
            AdSize.MEDIUM_RECTANGLE,
            viewGroup,
            null
        ), BannerLoadCallback(listener))
    }

    /**
     * 加载小尺寸的native广告
     */
    @JvmStatic
    fun initSmallNativeAd(
        activity: FragmentActivity,
        view: FrameLayout,
        className: String?
    ) {
        // The slot's ad view: the layout's NativeAdView root, or one placed inside the slot
        val adView = view as? NativeAdView ?: NativeAdView(view.context).also { view.addView(it) }
        // Registered before the load, so the activity's resume, pause and destroy reach the
        // observer that manages this ad view.
        activity.lifecycle.addObserver(SmallNativeAdObserver(adView))
        // The same NativeAdView is passed as both view arguments of the request holder, with
        // default native options.
        NativeAdManager.INSTANCE.loadAd(
            activity,
            AdRequestHolder(className, adView, NativeAdOptions.Builder().build(), adView),
            object : NativeAdListener() {
                override fun onAdLoaded(result: AdResult<*>?) {
                    // A null result, or a value that is not a NativeAd, is ignored and leaves the
                    // view unchanged.
                    val ad = result?.value as? NativeAd ?: return
                    adView.setNativeAd(ad)
                }
            })
    }

    /**
     * 显示自适应的可折叠banner广告
     */
    @JvmStatic
    fun showBottomCollapsibleBannerAd(
        fragment: FragmentActivity,
        customLinear: ViewGroup?,
        className: String?,
        listener: AdLoadCallback?
    ) {
        // customLinear may be null. It is still the key for show, pause and destroy, matching the
        // view passed to loadBanner below.
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                BannerAdManager.INSTANCE.showBanner(customLinear)
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                BannerAdManager.INSTANCE.pauseBanner(customLinear)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                BannerAdManager.INSTANCE.destroyBanner(customLinear)
                super.onDestroy(owner)
            }
        })
        // AdMob network extras for the collapsible request. The keys and the first value come from
        // FlowUtils.xorToString.
        val extras = Bundle()
        extras.putString(FlowUtils.xorToString(byteArrayOf(), byteArrayOf()), FlowUtils.xorToString(byteArrayOf(), byteArrayOf()))
        // A fresh random UUID is generated on every call, so each collapsible request carries its
        // own identifier.
        extras.putString(FlowUtils.xorToString(byteArrayOf(), byteArrayOf()), UUID.randomUUID().toString())
        val builder = AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
        BannerAdManager.getConfig()
        // 60000 ms gives a 60-second HTTP timeout, applied to this request only.
        val adRequest = builder.setHttpTimeoutMillis(60000).build()
        // Unlike the other banners, this request on the adUnitIdG unit carries the AdRequest built
        // above instead of null.
        BannerAdManager.INSTANCE.loadBanner(fragment, BannerRequest(
            AdsUtils.adUnitIdG,
            className,
            customLinear,
            AdSizes.adaptiveBannerSize,
            customLinear,
            adRequest
        ), BannerLoadCallback(listener))
    }

    /**
     * 展示插屏
     */
    @JvmStatic
    fun showInterstitialAd(activity: Activity, pageName: String?, callback: InterstitialCallback?) {
        // A destroyed or finishing activity cannot show an ad, so the callback gets false at once
        // and no manager call is made.
        if (activity.isDestroyed || activity.isFinishing) {
            callback?.onResult(false)
            return
        }
        val interstitialManager = InterstitialManager.getInstance()
        // Declared lateinit so the listener's own lambda can read its shown flag; the caller's
        // callback receives that flag whenever the listener fires.
        lateinit var adResultCallback: AdImpressionListener
        adResultCallback = AdImpressionListener { callback?.onResult(adResultCallback.shown) }
        val autoLoad = InterstitialManager.getConfig().autoLoad
        // Picks the placement in order: the configured one if showable, otherwise null if a null
        // placement is showable, otherwise the configured one again. Every branch passes autoLoad
        // from config plus the values 1 and 0.
        if (interstitialManager.isShowable(InterstitialManager.getConfig().placement)) {
            interstitialManager.showWhenReady(
                activity,
                AdLoadParams(
                    InterstitialManager.getConfig().placement,
                    pageName,
                    autoLoad,
                    1,
                    0
                ),
                adResultCallback
            )
        } else if (interstitialManager.isShowable(null)) {
            interstitialManager.showWhenReady(activity, AdLoadParams(null, pageName, autoLoad, 1, 0), adResultCallback)
        } else {
            interstitialManager.showWhenReady(
                activity, AdLoadParams(
                    InterstitialManager.getConfig().placement,
                    pageName,
                    autoLoad,
                    1,
                    0
                ), adResultCallback
            )
        }
    }

    // The screens' other names for the same calls: an interstitial, then the screen's next step
    // (an Intent to start, or code to run) once the ad is closed or when none is shown.

    @JvmStatic
    fun showInterstitialAd(activity: Activity, pageName: String?, next: Runnable) =
        showInterstitialAd(activity, pageName, InterstitialCallback { next.run() })

    /**
     * The intent is started whatever the result flag is, so navigation happens whether or not an
     * ad appeared.
     */
    @JvmStatic
    fun showInterstitialAd(activity: Activity, pageName: String?, intent: Intent) =
        showInterstitialAd(activity, pageName, InterstitialCallback { activity.startActivity(intent) })

    @JvmStatic
    fun showInterstitial(activity: Activity, pageName: String?, next: Runnable) = showInterstitialAd(activity, pageName, next)

    @JvmStatic
    fun showInterstitial(activity: Activity, pageName: String?, intent: Intent) = showInterstitialAd(activity, pageName, intent)

    // (a class, not the callback interface, so that a screen's plain `{ }` block picks the Runnable form)
    @JvmStatic
    fun showInterstitial(activity: Activity, pageName: String?, callback: AdCallbackWrapper) =
        showInterstitialAd(activity, pageName, callback)

    @JvmStatic
    fun showBackInterstitial(activity: Activity, pageName: String?, next: Runnable) = showInterstitialAd(activity, pageName, next)

    @JvmStatic
    fun clickNextInter(activity: Activity, pageName: String?, next: Runnable) = showInterstitialAd(activity, pageName, next)

    @JvmStatic
    fun show(activity: Activity, pageName: String?, next: Runnable) = showInterstitialAd(activity, pageName, next)

    @JvmStatic
    fun startWithAd(activity: Activity, pageName: String?, intent: Intent) = showInterstitialAd(activity, pageName, intent)

    @JvmStatic
    fun runWithAd(activity: Activity, pageName: String?, next: Runnable) = showInterstitialAd(activity, pageName, next)

    /** Interstitials actually shown (counted when one closes). */
    @JvmField
    var adLoadSuccess = 0

    /** The screens' own counter for "every n-th time" interstitials. */
    @JvmField
    var interstitialCount = 0

    /**
     * Static accessor pair over interstitialCount for Java callers. Reading or writing it touches
     * the same field, so both names always hold the same value.
     */
    @JvmStatic
    var interstitialCounter: Int
        get() = interstitialCount
        set(value) {
            interstitialCount = value
        }

    // The screens' other names for the banner and native slots.

    @JvmStatic
    fun loadBannerAd(activity: FragmentActivity, viewGroup: ViewGroup, className: String?, listener: AdLoadCallback?) =
        initAdaptiveBannerAd(activity, viewGroup, className, listener)

    @JvmStatic
    fun showBannerAd(activity: FragmentActivity, viewGroup: ViewGroup, className: String?, listener: AdLoadCallback?) =
        initAdaptiveBannerAd(activity, viewGroup, className, listener)

    @JvmStatic
    fun loadBanner(activity: FragmentActivity, viewGroup: ViewGroup, className: String?, listener: AdLoadCallback?) =
        initAdaptiveBannerAd(activity, viewGroup, className, listener)

    /**
     * Unlike the adaptive-banner aliases above, viewGroup may be null here and is passed through
     * unchanged.
     */
    @JvmStatic
    fun showCollapsibleBanner(activity: FragmentActivity, viewGroup: ViewGroup?, className: String?, listener: AdLoadCallback?) =
        showBottomCollapsibleBannerAd(activity, viewGroup, className, listener)

    @JvmStatic
    fun showCollapsibleBannerAd(activity: FragmentActivity, viewGroup: ViewGroup?, className: String?, listener: AdLoadCallback?) =
        showBottomCollapsibleBannerAd(activity, viewGroup, className, listener)

    @JvmStatic
    fun loadNativeAd(activity: FragmentActivity, view: FrameLayout, className: String?) = initSmallNativeAd(activity, view, className)

    @JvmStatic
    fun showNativeAd(activity: FragmentActivity, view: FrameLayout, className: String?) = initSmallNativeAd(activity, view, className)

    @JvmStatic
    fun loadNative(activity: FragmentActivity, view: FrameLayout, className: String?) = initSmallNativeAd(activity, view, className)
}
