/*
 * Runs the main screen after launch. It fills the page list that HomeFragmentAdapter reads, wires
 * the settings button and loads the bottom ads. It starts the call-listening service when the
 * permissions are already there. Other screens open from here through trackHomeClick, which puts
 * the home interstitial in front of them. Back never closes this screen directly: it opens one of
 * two exit screens.
 */
package com.syvetor.mobile.number.locationfinder.callerid.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.dao.ThemeStore
import app.ui.setOnClickAction
import app.ui3.HomeFragmentAdapter
import analytics.EventTracker
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ActivityMainBinding
import com.syvetor.mobile.number.locationfinder.callerid.service.ListenPhoneService
import com.syvetor.mobile.number.locationfinder.callerid.ad.AdHelper
import app.ads.AdResult
import callback.AdLoadCallback
import com.google.android.gms.ads.AdView

/**
 * The home hub: a pager holding the home page (cards, tools, live themes), the settings button,
 * and the exit page or exit question on back.
 */
class HomeActivity : BaseActivity() {
    lateinit var binding: ActivityMainBinding

    /** The pages HomeFragmentAdapter serves; filled before the adapter is set. */
    @JvmField
    val fragments = ArrayList<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The display event is logged on every creation, so a recreated activity logs it again.
        EventTracker.logEvent("main_page_display")
        // The page is added before the adapter is attached so the adapter sees a filled list from
        // the start.
        fragments.add(HomeFragment())
        // Swiping is turned off, so the pager changes page only when code tells it to.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = HomeFragmentAdapter(this, supportFragmentManager, lifecycle)
        binding.ivSetting.setOnClickAction {
            EventTracker.logEvent("main_page_click", "settings")
            startActivity(Intent(this, SettingsActivity::class.java))
        }
        // Home's own bottom slot, loaded as the other screens load theirs (the adaptive banner: the
        // home page's slot holds the collapsible one): the banner's answer, no fill too, makes the
        // small native ad give way.
        AdHelper.initSmallNativeAd(this, binding.nativeAd.root, "zero8_Locator_Adaptive_home")
        // Any result, a filled banner or no fill, hides the small native ad group. The two ads
        // never stay visible together once the banner has answered.
        AdHelper.initAdaptiveBannerAd(this, binding.banner, "Adaptive_HomeScreen", object : AdLoadCallback {
            override fun onResult(result: AdResult<AdView>) {
                binding.groupSmallAd.isVisible = false
            }
        })
        // The call listener starts here only when its permissions are already granted; otherwise
        // the permission callbacks of the screens that ask for them start it.
        if (Settings.canDrawOverlays(this) && ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            ListenPhoneService.start(this)
        }
    }

    /** Opens a screen from home, after the home interstitial when one is ready. */
    fun trackHomeClick(intent: Intent) {
        AdHelper.showInterstitialAd(this, "Inter_HomeClick", intent)
    }

    /** Home shows no cover view of its own: the callback runs at once. */
    fun removeHomeSplashView(onRemoved: () -> Unit) {
        onRemoved()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The exit page shows six built-in themes, so it is used only when they are there.
        if (ThemeStore.themes.size >= 6) {
            startActivity(Intent(this, ExitActivity::class.java))
        } else {
            startActivity(Intent(this, ExitDialogActivity::class.java))
        }
    }

    companion object {
        /** HomeFragment reloads its themes when a screen started with this code returns. */
        const val REQUEST_CODE_THEME = 201

        /** Whether the location-history guide is still to be shown (set false once seen). */
        @JvmField
        var accountLinked = true
    }
}
