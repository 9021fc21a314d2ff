package androidx.room

import app.ads.load.AdManager
import app.ads.load.GroupTimerTask
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import appbase.AppContext
import codec.ByteCodec
import com.applovin.impl.ce
import com.applovin.impl.fm
import com.applovin.impl.gc
import com.applovin.impl.ge
import com.applovin.impl.mg
import com.applovin.impl.tt
import com.applovin.impl.ud
import com.applovin.impl.yj
import com.applovin.impl.zj
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdRewardListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.f2_2
import com.inmobi.media.h2_2
import com.inmobi.media.o8_2
import com.inmobi.media.pd
import com.inmobi.media.qe
import com.inmobi.media.w8_2
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.EnterCodeActivity
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.AccountBean
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.operation.show.ShowModuleDecoratorTimeout
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.vungle.ads.internal.downloader.AssetDownloadListener
import com.vungle.ads.internal.downloader.DownloadRequest
import com.vungle.ads.internal.load.`MraidJsLoader$downloadJs$1$2`
import concurrent.DelegatingExecutor
import concurrent.TaskTracker
import data.AdDataItem
import app.dialog.FriendInfoDialog
import executor.TaskExecutor
import app.location.sharing.FriendAddedSuccessAction
import handle.HandleCallback
import java.io.File
import kotlin.jvm.internal.z_2
import org.json.JSONObject
import app.device.PackagePrefs
import service.IntentHandler

class b_2 : Runnable {
    @JvmField
    val a_5: Int
    @JvmField
    val c: Any?
    @JvmField
    val d: Any?
    @JvmField
    val b: Any?

    constructor(
        target: ShowOperationState?,
        error: UnityAds.UnityAdsShowError?,
        first: String?
    ) {
        a_5 = 16
        this.c = target
        d = error
        this.b = first
    }

    constructor(target: Any?, first: Any?, second: Any?, opcode: Int) {
        this.a_5 = opcode
        this.c = target
        this.b = first
        this.d = second
    }

    override fun run() {
        when (a_5) {
            13 -> pd.b(
                c as InMobiUnifiedIdInterface?,
                b as JSONObject?, d as Error?)
            3 -> fm.e(c as fm?, b as zj?, d as yj.a_2?)
            2 -> ce.a_2.b(c as ce.a_2?, b as ce?, d as ud?)
            1 -> com.applovin.impl.adview.a_2.m(
                c as com.applovin.impl.adview.a_2?,
                b as String?, d as String?)
            4 -> gc.j(
                c as AppLovinAdRewardListener?,
                b as AppLovinAd?, d as Map<*, *>?
            )
            18 -> {
                val adManager = c as AdManager
                val appContext = b as AppContext?
                val loadCallback = d as AdManager.LoadCallback?
                ByteCodec.decode(byteArrayOf(), byteArrayOf())

                if (appContext == null) {
                    adManager.loadState.set(2)
                    loadCallback?.onLoadFailed()
                } else {
                    val prefs: SharedPreferences = appContext.getSharedPreferences(
                        PackagePrefs.getPrefsName(appContext),
                        Context.MODE_PRIVATE
                    )
                    val logTag = adManager.logTag

                    val adData = if (prefs.contains(logTag)) prefs.getString(logTag, "") else ""
                    val decodedStr = AdDataItem.decode(adData, appContext.packageName)

                    val items =
                        AdManager.parseAds(decodedStr, appContext)
                    val callbackBridge = app.ads.load.CallbackBridge(appContext, loadCallback)
                    TaskExecutor.getInstance().execute(tt(loadCallback, items, appContext, callbackBridge, 10))
                }
            }
            15 -> {
                val enterCodeActivity = c as EnterCodeActivity
                val accountBean = b as AccountBean
                val accountBean2 = d as AccountBean?
                val friendInfoDialog = FriendInfoDialog(
                    enterCodeActivity.activity,
                    enterCodeActivity.getString(R.string.already_friend),
                    enterCodeActivity.getString(R.string.watch_friend_location_des),
                    enterCodeActivity.getString(R.string.have_a_look),
                    accountBean.data,
                    listener = FriendAddedSuccessAction(
                        accountBean2,
                        enterCodeActivity
                    )
                )
                friendInfoDialog.show()
            }
            17 -> `MraidJsLoader$downloadJs$1$2`.a(
                c as AssetDownloadListener.DownloadError?, b as DownloadRequest?,
                d as File?)
            5 -> com.applovin.impl.mediation.g_2.e(
                c as com.applovin.impl.mediation.g_2?,
                b as MaxAdapterResponseParameters?, d as Activity?)
            6 -> com.applovin.impl.mediation.g_2.m(
                c as com.applovin.impl.mediation.g_2?,
                b as ge?, d as Runnable?)
            10 -> {
                val intentHandler = c as IntentHandler
                val intent = b as Intent?
                val taskCompletionSource = d as TaskCompletionSource<Void?>?
                try {
                    intentHandler.handleIntent(intent)
                } finally {
                    taskCompletionSource!!.setResult(null)
                }
            }
            12 -> o8_2.a(c as o8_2?, b as w8_2?, d as ViewGroup?)
            7 -> mg.a(c as mg?, b as View?, d as List<*>?)
            14 -> qe.a(c as AdConfig.WebAssetCacheConfig?, b as qe?, d as Context?)
            0 -> QueryInterceptorDatabase.d(
                c as QueryInterceptorDatabase?, b as String?,
                d as Array<Any?>?)
            8 -> {
                val handleCallback = c as HandleCallback
                val xRef = b as z_2
                val yRef = d as z_2
                handleCallback.onPositionChanged(xRef.a, yRef.a)
            }
            11 -> h2_2.b_2.a(c as f2_2?, b as h2_2.b_2?, d as Handler?)
            16 -> ShowModuleDecoratorTimeout.a(c as ShowOperationState?,
                d as UnityAds.UnityAdsShowError?,
                b as String?)
            9 -> {
                val delegatingExecutor = c as DelegatingExecutor
                val runnable = b as Runnable?
                val entry = d as TaskTracker.Entry?
                delegatingExecutor.delegate.execute(f_2(11, runnable, entry))
            }
            else -> {
                val task = c as GroupTimerTask?
                androidx.browser.browseractions.a_2.k(d)
                task!!
                // Always ends in a NullPointerException.
                throw NullPointerException()
            }
        }
    }
}
