package com.syvetor.mobile.number.locationfinder.callerid.device

import analytics.EventTracker
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.syvetor.mobile.number.locationfinder.callerid.ad.AdHelper
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ActPhoneInfoBinding
import com.syvetor.mobile.number.locationfinder.callerid.main.HomeToolAdapter
import app.ui.setOnClickAction

/**
 * Shows phone information tools in a list driven by HomeToolAdapter.
 */
class PhoneInfoActivity : BaseActivity() {

    val binding by lazy { ActPhoneInfoBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Logged on each onCreate, so a recreated activity logs the page view again.
        EventTracker.logEvent("phone_info_page_display")
        binding.ivBack.setOnClickAction {
            onBackPressed()
        }
        binding.rv.adapter = HomeToolAdapter(null, this)

    }

    /**
     * A row of the list: 0 system info and 1 device info (each after an interstitial), 2 the
     * system's data usage screen.
     */
    fun openTool(position: Int) {
        when (position) {
            0 -> {
                EventTracker.logEvent("phone_info_page_click", "system_info")
                AdHelper.showInterstitial(currentActivity, "Inter_PhoneInfoClick", Intent(this, SystemInfoActivity::class.java))
            }
            1 -> {
                EventTracker.logEvent("phone_info_page_click", "device_info")
                AdHelper.showInterstitial(currentActivity, "Inter_PhoneInfoClick", Intent(this, DeviceInfoActivity::class.java))
            }
            2 -> {
                EventTracker.logEvent("phone_info_page_click", "data_usages")
                val intent = Intent()
                intent.component = ComponentName(
                    "com.android.settings",
                    "com.android.settings.Settings\$DataUsageSummaryActivity"
                )
                try {
                    startActivityForResult(intent, 541)
                } catch (e1: Exception) {
                    val deviceManufacturer = Build.MANUFACTURER.lowercase()
                    if ("" == deviceManufacturer) {
                        intent.component = ComponentName(
                            "com.miui.securitycenter",
                            "com.miui.networkassistant.ui.activity.TrafficSortedActivity"
                        )
                    }
                    try {
                        startActivityForResult(intent, 541)
                    } catch (e2: Exception) {
                    }
                }
            }
        }
    }
}
