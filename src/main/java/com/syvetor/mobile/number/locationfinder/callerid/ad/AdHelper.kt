package com.syvetor.mobile.number.locationfinder.callerid.ad

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ads.AdResult
import app.ui.setOnClickAction
import ads.util.AdsUtils
import ads.banner.AdSizes
import ads.banner.BannerAdManager
import ads.banner.BannerRequest
import data.AdDataItem
import core.flow.FlowUtils
import params.AdLoadParams
import interstitial.InterstitialCallback
import interstitial.InterstitialManager
import nativeads.NativeAdListener
import callback.AdClickListener
import callback.AdLoadCallback
import callback.AdResultCallback
import callback.BannerLoadCallback
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.nativead.NativeAd
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity
import com.syvetor.mobile.number.locationfinder.callerid.locator.NumberDetailsActivity.NumberDetailsAdListener
import com.syvetor.mobile.number.locationfinder.callerid.util.NativeAdBindRunnable
import com.syvetor.mobile.number.locationfinder.callerid.view.CustomLinear
import java.lang.ref.WeakReference
import java.util.UUID

object AdHelper {
    /**
     * 自适应大小的banner广告
     */
    fun initAdaptiveBannerAd(
        componentActivity: BaseActivity,
        viewGroup: ViewGroup,
        className: String?,
        listener: AdLoadCallback?
    ) {
        componentActivity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                BannerAdManager.instance.showBanner(viewGroup)
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                BannerAdManager.instance.pauseBanner(viewGroup)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                BannerAdManager.instance.destroyBanner(viewGroup)
                super.onDestroy(owner)
            }
        })
        val loadCallback = BannerLoadCallback(listener)
        val reference = WeakReference<Context>(componentActivity)
        if (reference.get() == null) {
            loadCallback.onResult(null)
        } else {
            BannerAdManager.instance.loadBanner(reference.get(), BannerRequest(
                AdsUtils.adaptiveBanner,
                className,
                viewGroup,
                AdSizes.adaptiveBanner,
                viewGroup,
                null
            ), loadCallback)
        }
    }


    /**
     * 矩形大小的banner广告
     */
    fun initRectangleBannerAd(
        componentActivity: BaseActivity,
        viewGroup: LinearLayout,
        className: String?,
        listener: AdLoadCallback?
    ) {
        componentActivity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                BannerAdManager.instance.showBanner(viewGroup)
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                BannerAdManager.instance.pauseBanner(viewGroup)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                BannerAdManager.instance.destroyBanner(viewGroup)
                super.onDestroy(owner)
            }
        })
        BannerAdManager.instance.loadBanner(componentActivity, BannerRequest(
            AdsUtils.rectangleBanner,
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
    fun initSmallNativeAd(
        activity: FragmentActivity,
        view: FrameLayout,
        className: String?
    ) {
        view.setOnClickAction(
            listener = AdClickListener(activity, className),
        )
    }

    /**
     * 显示自适应的可折叠banner广告
     */
    fun showBottomCollapsibleBannerAd(
        fragment: FragmentActivity,
        customLinear: CustomLinear?,
        className: String?,
        listener: AdLoadCallback?
    ) {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                BannerAdManager.instance.showBanner(customLinear)
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                BannerAdManager.instance.pauseBanner(customLinear)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                BannerAdManager.instance.destroyBanner(customLinear)
                super.onDestroy(owner)
            }
        })
        val extras = Bundle()
        extras.putString(FlowUtils.xorToString(byteArrayOf(), byteArrayOf()), FlowUtils.xorToString(byteArrayOf(), byteArrayOf()))
        extras.putString(FlowUtils.xorToString(byteArrayOf(), byteArrayOf()), UUID.randomUUID().toString())
        val builder = AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
        BannerAdManager.getConfig()
        val adRequest = builder.setHttpTimeoutMillis(60000).build()
        BannerAdManager.instance.loadBanner(fragment, BannerRequest(
            AdsUtils.collapsibleBanner,
            className,
            customLinear,
            AdSizes.adaptiveBanner,
            customLinear,
            adRequest
        ), BannerLoadCallback(listener))
    }

    /**
     * 展示插屏
     */
    fun showInterstitialAd(activity: Activity, pageName: String?, callback: InterstitialCallback?) {
        if (activity.isDestroyed || activity.isFinishing) {
            callback!!.onResult(false)
            return
        }
        val interstitialManager = InterstitialManager.getInstance()
        val adResultCallback = AdResultCallback(callback)
        val autoLoad = InterstitialManager.getCurrent().autoLoad
        if (interstitialManager.canShow(InterstitialManager.getCurrent().adUnit)) {
            interstitialManager.show(
                activity,
                AdLoadParams(
                    InterstitialManager.getCurrent().adUnit,
                    pageName,
                    autoLoad,
                    1,
                    0
                ),
                adResultCallback
            )
        } else if (interstitialManager.canShow(null)) {
            interstitialManager.show(activity, AdLoadParams(null, pageName, autoLoad, 1, 0), adResultCallback)
        } else {
            interstitialManager.show(
                activity, AdLoadParams(
                    InterstitialManager.getCurrent().adUnit,
                    pageName,
                    autoLoad,
                    1,
                    0
                ), adResultCallback
            )
        }
    }


    abstract class NativeAdCallback : NativeAdListener() {

        override fun onAdLoaded(nativeAdResult: AdResult<NativeAd?>) {
            val rawNativeAd = nativeAdResult.value
            if (rawNativeAd == null) return
            val activity = (this as NumberDetailsAdListener).activity
            if (activity.isActivityGone()) return
            activity.nativeAd = rawNativeAd
            if (activity.isActivityGone()) return
            activity.binding.nativeAdBig.ivFeature.visibility = View.GONE
            val nativeAd: NativeAd? = activity.nativeAd
            val nativeBig = activity.binding.nativeAdBig
            val adView = nativeBig.adRoot
            val ivIcon = nativeBig.ivIcon
            val tvName = nativeBig.tvName
            val tvDescription = nativeBig.tvDescription
            val rbRating = nativeBig.rbRating
            val tvscore = nativeBig.tvScore
            val btDownload = nativeBig.btDownload
            if (nativeAd == null || nativeAd.mediaContent == null) {
                return
            }

            // 显示 icon（如果有）
            nativeAd.icon?.let {
                adView.iconView = ivIcon
                ivIcon.setImageDrawable(it.drawable)
            } ?: run {
                ivIcon.visibility = View.GONE
            }

            // 显示标题
            val headline = nativeAd.headline
            val body = nativeAd.body
            val rating = nativeAd.starRating
            if (rating != null && rating > 0.0) {
                rbRating.visibility = View.VISIBLE
                tvscore.visibility = View.VISIBLE
                adView.headlineView = tvName
                tvName.text = headline

                if (body != null) {
                    adView.bodyView = tvDescription
                    tvDescription.text = body
                } else {
                    tvDescription.visibility = View.GONE
                }

                adView.starRatingView = rbRating
                rbRating.rating = rating.toFloat()
                tvscore.text = rating.toString() + ""
            } else {
                rbRating.visibility = View.GONE
                tvscore.visibility = View.GONE
                adView.headlineView = tvName
                tvName.text = headline

                if (body != null) {
                    adView.bodyView = tvDescription
                    tvDescription.maxLines = 2
                    tvDescription.text = body
                } else {
                    tvDescription.visibility = View.GONE
                }
            }

            // 显示 CTA（如果有）
            val cta = nativeAd.callToAction
            if (cta != null) {
                adView.callToActionView = btDownload
                btDownload.text = cta
            }


            adView.post(NativeAdBindRunnable(adView, nativeAd))


        }

        override fun onAdEmpty(nativeAd: AdResult<NativeAd?>?) {

        }

        override fun onAdFailed(error: AdDataItem?) {
            error.toString()
        }
    }
}
