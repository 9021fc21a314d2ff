/*
 * Application class that prepares the app at startup. On the main thread it installs multidex,
 * discards global RxJava errors, and configures analytics, the update prompt and ads. On an io
 * thread it then initializes analytics, loads the caller-screen themes from assets into files,
 * sets up phone utilities, a 128 MiB HTTP cache and a main-thread Handler callback, warms the
 * geocoder and loads a database. A lifecycle tracker counts started activities to set the
 * background flag and start a location report. The companion holds state shared across threads:
 * the incoming number written by the receiver, the lock it wakes, the status flags and a lazily
 * created executor.
 */
package com.syvetor.mobile.number.locationfinder.callerid

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.http.HttpResponseCache
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import androidx.multidex.MultiDex
import appbase.AppContext
import analytics.EventTracker
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.geocoding.PhoneNumberOfflineGeocoder
import com.syvetor.mobile.number.locationfinder.callerid.util.GeneralUtils
import com.syvetor.mobile.number.locationfinder.callerid.util.LocationExecutor
import com.syvetor.mobile.number.locationfinder.callerid.util.LocationReporter
import com.syvetor.mobile.number.locationfinder.callerid.util.MessageHandler
import com.syvetor.mobile.number.locationfinder.callerid.util.DataOriginDatabase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.IOException
import app.dao.ThemeStore
import com.base.edgelightinglibrary.db.bean.ThemeData
import com.base.edgelightinglibrary.db.bean.ThemeObj
import com.syvetor.mobile.number.locationfinder.callerid.main.SplashActivity
import com.syvetor.mobile.number.locationfinder.callerid.theme.ThemeAssets
import com.syvetor.mobile.number.locationfinder.callerid.util.ColorPalette
import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils

open class CustomApp : AppContext() {

    final override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // MultiDex is installed right after the base context is attached, before code loads
        // classes from secondary dex files.
        MultiDex.install(this)
    }

    final override fun onCreate() {
        // Set before super.onCreate, so even errors from RxJava work started during base setup
        // reach ErrorHandler, which discards them instead of leaving them to the thread's
        // uncaught-exception handler.
        RxJavaPlugins.setErrorHandler(ErrorHandler())
        super.onCreate()
        // A context built from the system's configuration, so it reflects the device settings
        // rather than any app-level override; it is handed to the task run on the shared executor.
        val context = applicationContext.createConfigurationContext(Resources.getSystem().configuration)
        ColorPalette.initialized = false
        getExecutor().execute(androidx.profileinstaller.d_2(context, 2))
        initAds()
        com.umeng.commonsdk.UMConfigure.setLogEnabled(false)
        // With appKeyEnabled false, the UMConfigure.init call below receives an empty app key.
        EventTracker.appKeyEnabled = false
        // The update prompt's config (UpdateConfig.Builder = ConfigResponse.AdSettings): its loader
        // hooks, the context its texts come from (checker) and its dialog (onCancel); the
        // onError action has no reader.
        app.config.UpdateManager.INSTANCE.remoteConfig = app.config.ConfigResponse(app.config.ConfigResponse.AdSettings().apply {
            primary = ads.util.ConsentManager()
            tertiary = this@CustomApp
            secondary = app.config.DialogConfig()
        })
        // The body never emits or completes, and subscribe() with no consumers only starts it on
        // Schedulers.io(), so this work does not block onCreate. An exception escaping it goes to
        // the RxJava error handler set above and is dropped, ending the remaining steps.
        Observable.create(object : ObservableOnSubscribe<Any> {
            override fun subscribe(emitter: ObservableEmitter<Any>) {
                EventTracker.context = this@CustomApp
                com.umeng.commonsdk.UMConfigure.init(
                    this@CustomApp,
                    if (EventTracker.appKeyEnabled) "0123456789012345679" else "",
                    "Google Play",
                    1,
                    ""
                )
                com.umeng.analytics.MobclickAgent.setPageCollectionMode(com.umeng.analytics.MobclickAgent.PageMode.AUTO)

                // 加载来电秀主题
                ThemeStore.rootDir = "" + this@CustomApp.filesDir
                ThemeStore.baseConfig = ads.util.ListUtils.readAsset(this@CustomApp, "caller_screen/base")
                val themes = ThemeStore.themes
                // Cleared before rebuilding, so the list holds only the entries from the main
                // asset.
                themes.clear()
                try {
                    val data = ThemeData.fromJson(ads.util.ListUtils.readAsset(this@CustomApp, "caller_screen/main"))
                    // Readers that also synchronize on themes will see either the old state or the
                    // complete new list.
                    synchronized(themes) {
                        if (data != null) {
                            ThemeStore.idsByPath.clear()
                            // Each entry gets a preview mipmap named by its 1-based index
                            // (icon_theme_pv1 for the first) and an id counting down from -5
                            // (index 0 gives -5, index 2 gives -7); getIdentifier returns 0 when
                            // no such mipmap exists. The two maps translate between path and id in
                            // both directions.
                            for (i in 0 until data.lists.size) {
                                val path = ThemeStore.rootDir + "/" + data.lists[i].folder
                                val identifier = this@CustomApp.resources.getIdentifier(
                                    "icon_theme_pv" + (i + 1),
                                    "mipmap",
                                    this@CustomApp.packageName
                                )
                                ThemeStore.themes.add(ThemeObj(path, false, identifier))
                                val id = -5L - i
                                ThemeStore.idsByPath.put(path, id)
                                ThemeStore.pathsById.put(id, path)
                            }
                            // Creates each theme folder and copies its image.png from assets only
                            // when the file is missing, so copies from earlier launches are kept.
                            // Indexing data.lists by the theme index works because themes was
                            // filled from exactly those entries in order.
                            for (i in 0 until ThemeStore.themes.size) {
                                val file = File(ThemeStore.themes[i].path)
                                if (!file.exists()) {
                                    file.mkdirs()
                                }
                                val imageFile = File(file, "/image.png")
                                if (!imageFile.exists()) {
                                    imageFile.createNewFile()
                                    device.AssetCopier.copy(
                                        this@CustomApp.assets.open(
                                            "caller_screen/" + data.lists[i].folder + "/image.png"
                                        ),
                                        imageFile
                                    )
                                }
                            }
                            for (i in 0 until ThemeStore.themes.size) {
                                // ThemeAssets.headShots needs at least as many entries as there
                                // are themes, or this throws.
                                ThemeStore.themes[i].headShot = ThemeAssets.headShots[i]
                            }
                        }
                    }
                } catch (e: IOException) {
                }

                val appContext = this@CustomApp.applicationContext
                PhoneUtils.init(appContext)
                // 1024 * 1024 * 128 is 134,217,728 bytes, a 128 MiB response cache under
                // filesDir/http for HttpURLConnection traffic.
                HttpResponseCache.install(
                    File(this@CustomApp.applicationContext.filesDir, "http"),
                    (1024 * 1024 * 128).toLong()
                )

                // 替换主线程 Handler 的 mCallback
                try {
                    // Through reflection, MessageHandler becomes the callback of the main thread's
                    // Handler, so it sees each message before the Handler's own handling; any
                    // failure, such as a blocked hidden API or a missing field, is swallowed and
                    // startup goes on.
                    val activityThreadClass = Class.forName("android.app.ActivityThread")
                    val activityThread =
                        activityThreadClass.getDeclaredMethod("currentActivityThread").invoke(null)
                    val mHField = activityThreadClass.getDeclaredField("")
                    mHField.isAccessible = true
                    val mH = mHField[activityThread] as Handler
                    val mCallbackField = Handler::class.java.getDeclaredField("mCallback")
                    mCallbackField.isAccessible = true
                    mCallbackField[mH] = MessageHandler()
                } catch (e: Exception) {
                }

                // The device's own number is parsed with an empty region, so it must carry an
                // international prefix to parse; the description is not kept, and a parse failure
                // is ignored.
                val geocoder = PhoneNumberOfflineGeocoder.getInstance()
                val parser = PhoneNumberUtil.getInstance()
                try {
                    geocoder.getDescriptionForNumber(
                        parser.parse(GeneralUtils.getPhoneNumber(this@CustomApp), ""),
                        this@CustomApp.resources.configuration.locale
                    )
                } catch (e: NumberParseException) {
                }
                DataOriginDatabase.load()
            }
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
        // 系统Activity 服务运行监听
        registerActivityLifecycleCallbacks(ActivityTracker())
        // The open-activity list that exit closes.
        callbacks.add(com.syvetor.mobile.number.locationfinder.callerid.util.ActivityTracker.shared)
        // These entries join the callback list alongside the ones initAds may add.
        callbacks.add(app.config.ActivityResumeListener(app.config.UpdateManager.INSTANCE))
    }

    /** The ad library's settings, the ad SDK's start (after consent where the country needs it) and the app-open ad. */
    private fun initAds() {
        val settings = app.ads.consent.AdConfig2.Settings2()
        settings.frequencyCap = splash.SplashConfig().apply {
            state = ads.util.AdsUtils.adUnitIdB
            limit = 1
            enabled = false
        }
        settings.loader = ads.interstitial.AppOpenAdRequest().apply {
            placement = ads.util.AdsUtils.adUnitIdC
            excludedActivities.remove(SplashActivity::class.java)
            // Removing before adding leaves a single SplashActivity entry even if one was already
            // there.
            excludedActivities.add(SplashActivity::class.java)
        }
        settings.tracker = ads.appopen.UpgradeContext().apply {
            retryState = ads.util.AdsUtils.adUnitIdA
            adUnitId = ads.util.AdsUtils.adUnitIdA.name
            switchKey = "OpenAd_Switch"
            adLoader = ads.util.AppOpenAdHandler()
            loadingLayoutId = R.layout.open_ad_loading
            bgLayoutId = R.layout.open_ad_bg
            excludedActivities.remove(SplashActivity::class.java)
            excludedActivities.add(SplashActivity::class.java)
            openAdTheme = android.R.style.Theme_Translucent_NoTitleBar_Fullscreen
            timeoutMillis = 1000L
        }
        settings.bannerConfig = ads.banner.AdConfig2().apply {
            // Two banner requests, a standard banner and a medium rectangle, each on its own unit
            // id and in that order.
            networks.add(ads.banner.BannerRequestHolder(ads.util.AdsUtils.adUnitIdE, com.google.android.gms.ads.AdSize.BANNER))
            networks.add(ads.banner.BannerRequestHolder(ads.util.AdsUtils.adUnitIdF, com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE))
            enabled = true
            // 15 * 1000 gives a delay of 15,000 ms, the same value used for native ads below.
            delayMillis = 15 * 1000L
        }
        settings.nativeConfig = nativeads.NativeAdConfig().apply {
            enabled = true
            delayMillis = 15 * 1000L
        }
        settings.childDirected = false
        settings.maxContentRating = 6000
        settings.enabled = false
        settings.timeoutMillis = 10 * 1000L
        settings.consentEnabled = true
        // 未配置的项使用默认配置
        if (settings.interstitialConfig == null) {
            settings.interstitialConfig = app.ads.load.ExpiringAd()
        }
        // The value was set to 6000 just above, so the 3000 fallback applies only if that
        // assignment changes.
        if (settings.maxContentRating < 0) {
            settings.maxContentRating = 3000
        }

        val adManager = app.ads.consent.AdManager.INSTANCE
        // pendingShow.getAndSet(true) returns the previous value, so the consent ActivityTracker
        // is added to callbacks only once per AdManager, even if initAds runs again.
        adManager.initStarted.set(false)
        adManager.appConfig = this
        adManager.settings = app.ads.consent.AdConfig2(settings)
        if (!adManager.pendingShow.getAndSet(true)) {
            callbacks.add(app.ads.consent.ActivityTracker())
        }
        adManager.ensureSettings()
        val listener = app.ads.consent.AdInitListener(adManager, null, this)
        adManager.listener = listener
        // When consent is enabled and the country is on the list, initialization is not requested
        // here.
        if (!adManager.getSettings().consentEnabled || !app.device.CountryChecker.isListedCountry(this)) {
            // If no consent is required, request initialization directly.
            adManager.requestInit(this, null, listener)
        }
    }

    /**
     * 监听来电号码
     */
    class IncomingCallReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                // 从Intent中提取呼入号码
                val number = intent.getStringExtra("incoming_number")
                // TextUtils.isEmpty treats null and "" the same way, so only a non-empty number
                // replaces incomingNumber and wakes the waiters.
                if (!TextUtils.isEmpty(number)) {
                    incomingNumber = number
                    // 在子线程中唤醒等待 lock 的线程
                    Observable.create(ReleaseLockCallback()).subscribeOn(Schedulers.io()).subscribe()
                }
            }
        }

        /**
         * Takes lock's monitor, which notifyAll requires, and wakes every thread waiting on it; it
         * emits nothing.
         */
        class ReleaseLockCallback : ObservableOnSubscribe<Any> {
            override fun subscribe(emitter: ObservableEmitter<Any>) {
                synchronized(lock) {
                    lock.notifyAll()
                }
            }
        }

    }

    class ActivityTracker : Application.ActivityLifecycleCallbacks {
        /**
         * Counts activities started but not yet stopped; the app counts as in the background only
         * when this falls from one to zero.
         */
        private var startedActivityCount = 0

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

        }

        override fun onActivityStarted(activity: Activity) {
            startedActivityCount++
            inBackground = false
        }

        override fun onActivityResumed(activity: Activity) {

        }

        override fun onActivityPaused(activity: Activity) {

        }

        override fun onActivityStopped(activity: Activity) {
            startedActivityCount--
            if (startedActivityCount == 0) {
                inBackground = true
                // A new LocationReporter runs on the shared executor each time the app goes to the
                // background.
                getExecutor().execute(LocationReporter())
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {

        }
    }

    class ErrorHandler : Consumer<Throwable> {
        /**
         * Every throwable RxJava reports globally ends here and is dropped without logging.
         */
        override fun accept(value: Throwable) {
            // 忽略全局错误
        }

    }

    companion object {
        /**
         * 来电号码参数
         */
        @JvmField
        @Volatile
        var incomingNumber: String? = null

        /**
         * 线程锁
         */
        @JvmField
        val lock = Object()

        /**
         * 全局UI Handler
         */
        @JvmField
        val mainHandler: Handler = Handler()

        /**
         * 是否处于后台
         */
        @JvmField
        @Volatile
        var inBackground = false

        /**
         * Whether ListenPhoneService is running (set by the service)
         */
        @JvmField
        @Volatile
        var isListenServiceStarted = false

        /**
         * 来电监听实例
         */
        @JvmField
        val incomingCallReceiver = IncomingCallReceiver()

        /**
         * 后台线程池
         */
        @JvmField
        var executor: LocationExecutor? = null

        @JvmStatic
        fun getExecutor(): LocationExecutor {
            // Created on first call and reused afterwards; because executor is a public var, an
            // instance assigned directly is returned as is.
            if (executor == null) {
                executor = LocationExecutor()
            }
            return executor!!
        }
    }
}
