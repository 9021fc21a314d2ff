/*
 * Shows a system information screen whose battery section is driven by ACTION_BATTERY_CHANGED
 * broadcasts. onCreate inflates the binding and registers batteryReceiver. Each broadcast is
 * decoded into display strings and passed to SystemInfoRefresher, which runs on the UI thread. The
 * lists, binding and uptimeTimer are public so helpers such as UptimeTask can read and write them.
 * onDestroy unregisters the receiver and cancels the timer.
 */
package com.syvetor.mobile.number.locationfinder.callerid.device

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle


import app.deviceinfo.SystemInfoRefresher
import app.ui.setOnClickAction

import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ActSystemInfoBinding
import com.syvetor.mobile.number.locationfinder.callerid.view.PhoneInfoView.PhoneInfoBean

import java.util.Timer

class SystemInfoActivity : BaseActivity() {
    /**
     * Inflation is deferred until the first access, which is setContentView in onCreate.
     */
    private val bindingLazy = lazy {
        ActSystemInfoBinding.inflate(layoutInflater)
    }

    val binding: ActSystemInfoBinding
        get() = bindingLazy.value

    /**
     * Public and mutable; UptimeTask overwrites the value of the last entry in uptimeInfoList.
     */
    val batteryInfoList = mutableListOf<PhoneInfoBean>()
    val storageInfoList = mutableListOf<PhoneInfoBean>()
    val memoryInfoList = mutableListOf<PhoneInfoBean>()
    val uptimeInfoList = mutableListOf<PhoneInfoBean>()
    /**
     * Null until assigned. onDestroy cancels it only if it is set.
     */
    var uptimeTimer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.ivBack.setOnClickAction { onBackPressed() }

        val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // Below API 33 both branches make the same two-argument call; from 33 on, the receiver is
        // registered as not exported. Because the broadcast is sticky, onReceive runs soon after
        // registering, with the last battery state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= 33) registerReceiver(batteryReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
            else registerReceiver(batteryReceiver, filter)
        } else {
            registerReceiver(batteryReceiver, filter)
        }
    }

    /**
     * Created during construction, so it exists before onCreate registers it.
     */
    private val batteryReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                val technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)

                val technologyValue =
                    if (technology.isNullOrEmpty()) getString(R.string.common_unknown) else technology
                // A missing extra yields 0 rather than failing.
                val voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0)
                val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)

                // The extra is in tenths of a degree, so 305 becomes 30.5.
                val temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0

                val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0)
                val strStatus = when (status) {
                    BatteryManager.BATTERY_STATUS_CHARGING -> getString(R.string.charging)
                    BatteryManager.BATTERY_STATUS_DISCHARGING -> getString(R.string.discharging)
                    BatteryManager.BATTERY_STATUS_FULL -> getString(R.string.full)
                    BatteryManager.BATTERY_STATUS_NOT_CHARGING -> getString(R.string.not_charging)
                    else -> getString(R.string.common_unknown)
                }

                val health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0)
                val strHealth: String =
                    when (health) {
                        BatteryManager.BATTERY_HEALTH_COLD -> getString(R.string.cold)
                        BatteryManager.BATTERY_HEALTH_DEAD -> getString(R.string.dead)
                        BatteryManager.BATTERY_HEALTH_GOOD -> getString(R.string.good)
                        BatteryManager.BATTERY_HEALTH_OVERHEAT -> getString(R.string.overheat)
                        BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> getString(
                            R.string.over_voltage
                        )

                        BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> getString(R.string.unspecified_failure)
                        BatteryManager.BATTERY_HEALTH_UNKNOWN -> getString(R.string.common_unknown)
                        else -> getString(R.string.common_unknown)
                    }

                // 0 means running on battery. Any unlisted value also shows not_plugged.
                val plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)
                val strPlugged = when (plugged) {
                    0 -> getString(R.string.not_plugged)
                    BatteryManager.BATTERY_PLUGGED_AC -> getString(R.string.plugged_ac)
                    BatteryManager.BATTERY_PLUGGED_USB -> getString(R.string.plugged_usb)
                    BatteryManager.BATTERY_PLUGGED_WIRELESS -> getString(R.string.plugged_wireless)
                    else -> getString(R.string.not_plugged)
                }

                runOnUiThread(
                    SystemInfoRefresher(
                        this@SystemInfoActivity,
                        level,
                        strStatus,
                        strHealth,
                        temperature,
                        technologyValue,
                        voltage
                    )
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // unregisterReceiver throws if the receiver is not registered. Catching it here lets the
        // timer still be cancelled.
        try {
            unregisterReceiver(batteryReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        uptimeTimer?.cancel()
    }
}
