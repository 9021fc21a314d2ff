/*
 * Screen that obtains a share code and shows which of location permission, GPS and
 * battery-optimization exemption are still missing. On create it checks when a code was last
 * saved. If the code is more than a day old or was never saved, it asks the server through an
 * ApiClient on the app executor, with a callback bound to this activity; otherwise it reuses the
 * stored code and starts a lookup with the time that remains. Each onResume rechecks the three
 * settings and shows a row with a grant action for each missing one. Display events are logged
 * only on the first resume.
 */
package com.syvetor.mobile.number.locationfinder.callerid.location.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import analytics.EventTracker
import callback.AdLoadCallback
import app.ads.AdResult
import app.api.ApiClient
import app.api.PrefUtils
import app.api.ShareCodeFetcher
import app.location.GpsUtils
import app.location.sharing.GrantBatteryAction
import app.location.sharing.GrantLocationAction
import app.location.sharing.OpenLocationSettingsAction
import app.location.sharing.ShareCodeResponseCallback
import app.location.sharing.lookupLocation
import app.ui.setOnClickAction
import app.ui.setVisible
import com.google.android.gms.ads.AdView
import com.gyf.immersionbar.ImmersionBar
import com.syvetor.mobile.number.locationfinder.callerid.CustomApp
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.ad.AdHelper
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ActivityShareCodeBinding
import com.syvetor.mobile.number.locationfinder.callerid.util.OverlayPermissionUtil
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShareCodeActivity : BaseActivity() {
    /**
     * Uses the default synchronized lazy. The first read happens in onCreate through
     * setContentView.
     */
    private val bindingLazy = lazy { ActivityShareCodeBinding.inflate(layoutInflater) }
    val binding get() = bindingLazy.value

    /**
     * Limits the share_code_page_display events to the first onResume of this instance; the flag
     * is cleared at the end of that call.
     */
    var firstResume = true
    override fun getStatusBarColorRes() = R.color.transparent

    @SuppressLint("SimpleDateFormat")
    val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("GMT+00:00")
    }

    /**
     * The back arrow also routes here, so both exits log back_without_share while hasShared is
     * false.
     */
    override fun onBackPressed() {
        if (!hasShared) {
            EventTracker.track("share_code_page_click", "back_without_share")
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            // With no saved time, saveTime is 0 and the interval is the whole epoch time, which
            // always exceeds one day and forces a fetch.
            val sp = currentActivity!!.getSharedPreferences("RealLocation", Context.MODE_PRIVATE)
            val saveTime = if (sp.contains("SAVE_UNIQUE_CODE_TIME")) {
                sp.getLong("SAVE_UNIQUE_CODE_TIME", 0L)
            } else {
                0L
            }
            // Example: a code saved 10 hours ago gives 36,000,000 ms, which is not above
            // 86,400,000, so it is reused with 86,399,999 - 36,000,000 = 50,399,999 ms left.
            val intervalMillis = System.currentTimeMillis() - saveTime
            // A stored code is reused for one day, after that a new one is requested
            if (intervalMillis > 86400000) {
                val client = ApiClient()
                // The response is delivered to ShareCodeResponseCallback, which holds this
                // activity; the fetch itself runs on the app-wide executor, not in this coroutine.
                client.listener =
                    ShareCodeResponseCallback(this@ShareCodeActivity)
                CustomApp.getExecutor().execute(ShareCodeFetcher(client))
            } else {
                // No lookup starts if getString returns null.
                PrefUtils.getString(currentActivity!!, "unique code", "")
                    ?.let {
                        startLocationLookup(it, 86399999 - intervalMillis)
                    }
            }
        }

        binding.ivBack.setOnClickAction {
            onBackPressed()
        }

        AdHelper.showNativeAd(
            currentActivity,
            binding.nativeAd.root,
            "zero8_Locator_Adaptive_RealTimeTracker"
        )
        // The native ad container is hidden on any banner result, whether or not the load
        // succeeded.
        AdHelper.showBannerAd(
            currentActivity,
            binding.banner,
            "Adaptive_RealTimeTracker",
            object : AdLoadCallback {
                override fun onResult(result: AdResult<AdView>) {
                    binding.nativeAd.adRoot.visibility = View.GONE
                }
            }
        )
    }

    /**
     * When one of these is true, the next onResume that finds the matching setting granted logs a
     * *_done event and resets it.
     */
    var locationGrantPending = false
    var gpsGrantPending = false
    var batteryGrantPending = false

    override fun onResume() {
        super.onResume()

        // If the permission is granted, the location row and its divider are hidden; otherwise the
        // row is shown and its switch gets a grant action.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            binding.groupLocation.setVisible(false)
            binding.line1.setVisible(false)
            if (locationGrantPending) {
                EventTracker.track("share_code_page_click", "grant_location_done")
                locationGrantPending = false
            }
        } else {
            if (firstResume) {
                EventTracker.track("share_code_page_display", "without_location")
            }
            binding.groupLocation.setVisible(true)
            binding.line1.setVisible(true)
            // The click action is reattached on every resume while the permission is missing.
            binding.ivSwitchLocation.setOnClickAction(
                GrantLocationAction(this)
            )
        }

        // GPS is handled the same way, with line2 as its divider and an action that opens the
        // location settings.
        if (GpsUtils.isGpsEnabled(this)) {
            binding.groupGps.setVisible(false)
            binding.line2.setVisible(false)
            if (gpsGrantPending) {
                EventTracker.track("share_code_page_click", "grant_gps_done")
                gpsGrantPending = false
            }
        } else {
            if (firstResume) {
                EventTracker.track("share_code_page_display", "without_gps")
            }
            binding.groupGps.setVisible(true)
            binding.line2.setVisible(true)
            binding.ivSwitchGps.setOnClickAction(
                OpenLocationSettingsAction(this)
            )
        }

        // While the app is not exempt from battery optimization, the row is shown; once it is
        // exempt, a pending grant is logged as done.
        if (OverlayPermissionUtil.isBatteryOptimizationIgnored(this).not()) {
            if (firstResume) {
                EventTracker.track("share_code_page_display", "without_battery")
            }
            binding.groupBatteryOptimization.setVisible(true)
            binding.ivSwitchBatteryOptimization.setOnClickAction(
                GrantBatteryAction(
                    this
                )
            )
        } else {
            if (batteryGrantPending) {
                batteryGrantPending = false
                EventTracker.track("share_code_page_click", "grant_battery_done")
            }
            binding.groupBatteryOptimization.setVisible(false)
            binding.line2.setVisible(false)
        }
        // Logged once, on the first resume, and only when none of the three rows is visible.
        if (!binding.groupLocation.isVisible && !binding.groupGps.isVisible && !binding.groupBatteryOptimization.isVisible && firstResume) {
            EventTracker.track("share_code_page_display", "with_all_permission")
        }
        if (firstResume) firstResume = false
    }


    /**
     * Only read in onBackPressed here, where it decides whether back_without_share is logged.
     */
    var hasShared = false

    companion object {
        const val DEFAULT_INDEX = 0
        /**
         * Extension on the activity, called from the IO coroutine in onCreate. It gives up if
         * currentActivity is null and runs lookupLocation on the main dispatcher.
         */
        fun ShareCodeActivity.startLocationLookup(code: String, remainingMillis: Long) {
            if (currentActivity == null) return
            lifecycleScope.launch(Dispatchers.Main) { lookupLocation(code, remainingMillis) }
        }
    }


}
