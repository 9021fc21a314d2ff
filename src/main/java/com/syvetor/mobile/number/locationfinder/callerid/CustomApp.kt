package com.syvetor.mobile.number.locationfinder.callerid

import admanager.AdActivityTracker
import admanager.AdConfig
import app.ads.consent.AdManager
import ads.ActionHelper
import ads.ActionHelper2
import ads.ActionTargetDelegate
import ads.util.AdsUtils
import ads.util.AppOpenAdHandler
import ads.util.ConsentManager
import ads.util.ListUtils
import android.annotation.SuppressLint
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
import androidx.profileinstaller.d_2
import androidx.room.f_2
import appbase.AppContext
import appopen.AppOpenConfig
import ads.appopen.AppOpenManager
import banner.BannerConfig
import banner.BannerSize
import banner.BannerSlot
import codec.ByteDecoder
import com.applovin.impl.uw
import com.base.edgelightinglibrary.db.bean.ThemeData
import com.base.edgelightinglibrary.db.bean.ThemeObj
import com.syvetor.mobile.number.locationfinder.callerid.main.SplashActivity
import com.syvetor.mobile.number.locationfinder.callerid.util.ColorPalette
import com.syvetor.mobile.number.locationfinder.callerid.util.DataOriginDatabase
import com.syvetor.mobile.number.locationfinder.callerid.util.GeneralUtils
import com.syvetor.mobile.number.locationfinder.callerid.util.LocationExecutor
import com.syvetor.mobile.number.locationfinder.callerid.util.LocationReporter
import com.syvetor.mobile.number.locationfinder.callerid.util.MessageHandler
import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.vungle.ads.internal.session.a_2
import device.AssetCopier
import app.device.CountryChecker
import flow.TaskFlow
import flowsource.FlowSource
import frequency.FrequencyCap
import fullscreen.InterstitialConfig
import fullscreen.SplashAdConfig
import functions.ConsumerCallback
import geocoder.NumberGeocoder
import mainthread.UiSchedulers
import mediation.MediationConfig
import nativead.NativeAdViewBuilder
import nativead.NativeConfig
import numbers.NumberParseError
import numbers.NumberParser
import plugins.RxPlugins
import preload.LoaderConfig
import render.SvgaLoader
import tasks.TaskExecutor
import theme.ThemeAssets
import app.dao.ThemeStore
import analytics.EventTracker
import update.UpdateConfig
import app.config.UpdateManager
import workers.WorkerSchedulers
import java.io.File
import java.io.IOException
import java.util.Arrays

open class CustomApp : AppContext() {

    final override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    final override fun onCreate() {
        RxPlugins.errorHandler = ErrorHandler()
        super.onCreate()
        val context = applicationContext.createConfigurationContext(Resources.getSystem().configuration)
        ColorPalette.initialized = false
        getExecutor().execute(d_2(context, 2))
        val settings = AdConfig.Settings()
        settings.frequencyCap = FrequencyCap().apply {
            unitId = AdsUtils.adUnitIdB
            limit = 1
            isEnabled = false
        }
        settings.loader = LoaderConfig().apply {
            unitId = AdsUtils.adUnitIdC
            val activityClasses = arrayOf<Class<*>>(SplashActivity::class.java)
            activities.removeAll(Arrays.asList(*activityClasses))
            activities.addAll(Arrays.asList(*activityClasses))
        }
        settings.tracker = AppOpenConfig().apply {
            adUnitId = AdsUtils.adUnitIdA
            switchKey = "OpenAd_Switch"
            handler = AppOpenAdHandler()
            loader = ListUtils()
            val activityClasses = arrayOf<Class<*>>(SplashActivity::class.java)
            activities.removeAll(Arrays.asList(*activityClasses))
            activities.addAll(Arrays.asList(*activityClasses))
            loadingLayout = R.layout.open_ad_loading
            bgLayout = R.layout.open_ad_bg
            openAdTheme = android.R.style.Theme_Translucent_NoTitleBar_Fullscreen
            timeoutMills = 1000L
        }
        settings.rewardedConfig = BannerConfig().apply {
            val bannerSlots = arrayOf(
                BannerSlot(AdsUtils.adUnitIdE, BannerSize.INMOBI_BANNER_320x50),
                BannerSlot(AdsUtils.adUnitIdF, BannerSize.INMOBI_BANNER_320x250)
            )
            slots.addAll(Arrays.asList(*bannerSlots))
            enabled = true
            delayTimeoutMillis = 15 * 1000L
        }
        settings.appOpenConfig = NativeConfig().apply {
            enabled = true
            delayTimeoutMillis = 15 * 1000L
            views.addAll(Arrays.asList(NativeAdViewBuilder()))
        }
        settings.childDirectedTreatment = false
        settings.maxContentRate = 6000
        settings.enabled = false
        settings.timeOutMills = 10 * 1000L
        settings.consentEnabled = true
        // 未配置的项使用默认配置
        if (settings.loader == null) {
            settings.loader = LoaderConfig()
        }
        if (settings.frequencyCap == null) {
            settings.frequencyCap = FrequencyCap()
        }
        if (settings.tracker == null) {
            settings.tracker = AppOpenConfig()
        }
        if (settings.interstitialConfig == null) {
            settings.interstitialConfig = InterstitialConfig()
        }
        if (settings.splashAdConfig == null) {
            settings.splashAdConfig = SplashAdConfig()
        }
        if (settings.rewardedConfig == null) {
            settings.rewardedConfig = BannerConfig()
        }
        if (settings.appOpenConfig == null) {
            settings.appOpenConfig = NativeConfig()
        }
        if (settings.mediationConfig == null) {
            settings.mediationConfig = MediationConfig()
        }
        if (settings.maxContentRate < 0) {
            ByteDecoder.decode(ByteArray(0), ByteArray(0))
            settings.maxContentRate = 3000
        }

        val config = AdConfig(settings)
        val adManager = AdManager.instance
        adManager.initStarted.set(false)
        adManager.appConfig = this
        adManager.config = config
        if (!adManager.pendingShow.getAndSet(true)) {
            callbacks.add(AdActivityTracker())
        }
        adManager.ensureSettings()
        if (!adManager.pendingShow.getAndSet(true)) {
            callbacks.add(AdActivityTracker())
        }
        TaskExecutor.getInstance().executor.execute(f_2(26, adManager, this))
        adManager.ensureSettings()
        TaskExecutor.getInstance().executor.execute(a_2(1, adManager, this))
        var isCorrect = false
        if (adManager.initialized.get()) {
            AppOpenManager.instance.init(this, adManager.getSettings().tracker.adUnitId)
            isCorrect = true
        }
        if (!isCorrect) {
            val listener = uw(adManager, null, this)
            adManager.listener = listener
            if (adManager.config.settings != null) {
                adManager.getSettings()
                if (!adManager.config.settings.consentEnabled || !CountryChecker.isListedCountry(this)) {
                    // If no consent is required, request initialization directly.
                    adManager.requestInit(this, null, listener)
                }
            }
        }

        UMConfigure.setLogEnabled(false)
        EventTracker.appKeyEnabled = false
        UpdateManager.instance.config = UpdateConfig(UpdateConfig.Builder().apply {
            loader = ConsentManager()
            checker = ActionTargetDelegate(this@CustomApp)
            onCancel = ActionHelper()
            onError = ActionHelper2()
        })
        TaskFlow(object : FlowSource<Any?> {
            override fun run(emitter: TaskFlow.Emitter<Any?>) {
                EventTracker.context = this@CustomApp
                UMConfigure.init(
                    this@CustomApp,
                    if (EventTracker.appKeyEnabled) "0123456789012345679" else "",
                    "Google Play",
                    1,
                    ""
                )
                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)

                // 加载来电秀主题
                ThemeStore.rootDir = "" + this@CustomApp.filesDir
                ThemeStore.baseConfig = ListUtils.readAsset(this@CustomApp, "caller_screen/base")
                val themes = ThemeStore.themes
                themes.clear()
                try {
                    val data = ThemeData.fromJson(ListUtils.readAsset(this@CustomApp, "caller_screen/main"))
                    synchronized(themes) {
                        if (data != null) {
                            ThemeStore.idsByPath.clear()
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
                            for (i in 0 until ThemeStore.themes.size) {
                                val file = File(ThemeStore.themes[i].path)
                                if (!file.exists()) {
                                    file.mkdirs()
                                }
                                val imageFile = File(file, "/image.png")
                                if (!imageFile.exists()) {
                                    imageFile.createNewFile()
                                    AssetCopier.copy(
                                        this@CustomApp.assets.open(
                                            "caller_screen/" + data.lists[i].folder + "/image.png"
                                        ),
                                        imageFile
                                    )
                                }
                            }
                            for (i in 0 until ThemeStore.themes.size) {
                                ThemeStore.themes[i].headShot = ThemeAssets.headShots[i]
                            }
                        }
                    }
                } catch (e: IOException) {
                }

                val svgaLoader = SvgaLoader.instance
                val appContext = this@CustomApp.applicationContext
                svgaLoader.context = appContext
                PhoneUtils.init(appContext)
                HttpResponseCache.install(
                    File(this@CustomApp.applicationContext.filesDir, "http"),
                    (1024 * 1024 * 128).toLong()
                )

                // 替换主线程 Handler 的 mCallback
                try {
                    @SuppressLint("PrivateApi")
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

                val geocoder = NumberGeocoder.getInstance()
                val parser = NumberParser.getInstance()
                try {
                    geocoder.describe(
                        parser.parse(GeneralUtils.getPhoneNumber(this@CustomApp), ""),
                        this@CustomApp.resources.configuration.locale
                    )
                } catch (e: NumberParseError) {
                }
                DataOriginDatabase.load()
            }
        })
            .runOn(WorkerSchedulers.io)
            .deliverOn(UiSchedulers.main())
            .start()
        // 系统Activity 服务运行监听
        registerActivityLifecycleCallbacks(ActivityTracker())
    }

    /**
     * 监听来电号码
     */
    class IncomingCallReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                // 从Intent中提取呼入号码
                val number = intent.getStringExtra("incoming_number")
                if (!TextUtils.isEmpty(number)) {
                    incomingNumber = number
                    // 在子线程中唤醒等待 lock 的线程
                    TaskFlow(ReleaseLockCallback()).runOn(WorkerSchedulers.io).start()
                }
            }
        }

        class ReleaseLockCallback : FlowSource<Any?> {
            override fun run(emitter: TaskFlow.Emitter<Any?>) {
                synchronized(lock) {
                    lock.notifyAll()
                }
            }
        }

    }

    class ActivityTracker : Application.ActivityLifecycleCallbacks {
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
                getExecutor().execute(LocationReporter())
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {

        }
    }

    class ErrorHandler : ConsumerCallback {
        override fun accept(value: Any?) {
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
            if (executor == null) {
                executor = LocationExecutor()
            }
            return executor!!
        }
    }
}
