package app.preview

import android.app.Activity
import android.content.SharedPreferences
import android.text.TextUtils
import androidx.room.f_2
import app.ads.consent.ConsentHost
import app.ads.load.AdManager
import app.device.PackagePrefs
import codec.StringDecoder
import com.syvetor.mobile.number.locationfinder.callerid.service.ListenPhoneService
import com.syvetor.mobile.number.locationfinder.callerid.theme.PreviewELActivity
import com.unity3d.services.banners.BannerView
import com.vungle.ads.BannerAd
import com.vungle.ads.`BannerAd$adPlayCallback$1`
import com.vungle.ads.BaseAd
import com.vungle.ads.BaseFullscreenAd
import com.vungle.ads.`BaseFullscreenAd$play$2`
import com.vungle.ads.internal.BannerAdImpl
import com.vungle.ads.internal.`BannerAdImpl$adPlayCallback$1`
import com.vungle.ads.internal.VungleInitializer
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.presenter.MRAIDPresenter
import data.AdDataItem
import executor.TaskExecutor

// Runs one of several deferred actions on [target]; [kind] selects which one.
class DispatchRunnable(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        when(kind) {
            0 -> (target as PreviewELActivity).let {
                ListenPhoneService.start(it)
            }

            1 -> (target as BannerView).let {
                BannerView.a(it)
            }

            2 -> (target as BannerAd).let {
                `BannerAd$adPlayCallback$1`.e(it)
            }

            3 -> (target as BaseAd).let {
                BaseAd.b(it)
            }

            4 -> (target as BaseFullscreenAd).let {
                `BaseFullscreenAd$play$2`.a(it)
            }

            5 -> (target as BannerAdImpl).let {
                `BannerAdImpl$adPlayCallback$1`.f(it)
            }

            6 -> (target as VungleInitializer).let {
                VungleInitializer.b(it)
            }

            7 -> (target as BaseAdLoader).let {
                BaseAdLoader.a(it)
            }

            8 -> (target as MRAIDPresenter).let {
                MRAIDPresenter.b(it)
            }

            9 -> ((target as Activity) as ConsentHost).onReady()
            else -> {
                // Reads the stored value; reports when it is missing, otherwise posts the parsed list.
                val callbackBridge = target as AdManager.CallbackBridge
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val context = callbackBridge.context
                val sharedPreferences: SharedPreferences =
                    context.getSharedPreferences(PackagePrefs.getPrefsName(context), 0)
                val storedValue = AdDataItem.decode(
                    if (sharedPreferences.contains(key)) sharedPreferences.getString(key, "") else "",
                    context.packageName
                )
                if (TextUtils.isEmpty(storedValue)) {
                    val callback = callbackBridge.callback
                    if (callback != null) {
                        (callback as AdManager.LoadCallback).onNoConfig()
                    }
                    callbackBridge.callback = null
                } else {
                    val list = AdManager.parseList(storedValue, context)
                    TaskExecutor.getInstance().post(f_2(28, callbackBridge, list))
                }
            }
        }

    }

}
