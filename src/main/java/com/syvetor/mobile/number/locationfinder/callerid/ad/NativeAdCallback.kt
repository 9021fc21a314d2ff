/*
 * Fills the big native-ad slot of the number-details screen when an ad arrives. It stores the ad
 * on the activity and registers each asset view with the ad root. It then copies the ad's icon,
 * headline, body, rating and call-to-action into those views and posts a NativeAdBindRunnable to
 * the root. The listener must also be a NumberDetailsAdListener, because the activity is reached
 * through that cast. Empty and failed loads leave the slot untouched.
 */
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

/** Binds a loaded native ad into the number-details screen's big native slot. */
abstract class NativeAdCallback : NativeAdListener() {

        override fun onAdLoaded(nativeAdResult: AdResult<NativeAd?>) {
            val rawNativeAd = nativeAdResult.value
            // A result with no ad ends here, and the activity keeps whatever ad it already had.
            if (rawNativeAd == null) return
            val activity = (this as NumberDetailsAdListener).activity
            // Returns early whenever isActivityGone reports true, both before the ad is stored and
            // before any view is touched.
            if (activity.isActivityGone()) return
            activity.nativeAd = rawNativeAd
            if (activity.isActivityGone()) return
            // The feature image is hidden in this slot on every load that gets this far.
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
            // The ad is read back from the activity. An ad without media content stays stored but
            // is not shown.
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
            // Two layouts: with a positive star rating, the rating bar and score are shown.
            // Without one they are hidden, and the description is limited to two lines.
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
                // The score shows the raw double, so a rating of 4.5 reads 4.5.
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
            // Without a call to action, the button keeps its existing text and is not registered
            // as the call-to-action view.
            if (cta != null) {
                adView.callToActionView = btDownload
                btDownload.text = cta
            }


            // Posted to the root view's message queue, so it runs after this method returns and
            // all the assets above are set.
            adView.post(NativeAdBindRunnable(adView, nativeAd))


        }

        override fun onAdEmpty(nativeAd: AdResult<NativeAd?>?) {

        }

        override fun onAdFailed(error: AdDataItem?) {
            error.toString()
        }
    }
