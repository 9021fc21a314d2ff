/*
 * Fakes memory, storage stats and a battery broadcast, then checks the values each info card
 * shows. Memory and storage are set before the activity starts. The battery values arrive by
 * broadcast afterwards, so the card must update when the broadcast comes.
 */
package com.syvetor.mobile.number.locationfinder.callerid.device

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Environment
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
class SystemInfoActivityTest {
    @Test
    fun showsRamStorageAndTheBatteryBroadcast() {
        val app = RuntimeEnvironment.getApplication()
        val activityManager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        shadowOf(activityManager).setMemoryInfo(ActivityManager.MemoryInfo().apply {
            // 4 GiB total and 1 GiB free give rows of 4.00 GB total, 3.00 GB used and 1024.00 MB
            // free. Exactly 1 GiB is still shown in MB.
            totalMem = 4L * 1024 * 1024 * 1024; availMem = 1L * 1024 * 1024 * 1024
        })
        // 4096-byte blocks: 1,000,000 in all, 250,000 free.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 250_000, 250_000)
        // External storage: 2,000,000 blocks of 4096 bytes is 8,192,000,000 bytes, or 7.63 GB. The
        // 500,000 free blocks give 1.91 GB.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 2_000_000, 500_000, 500_000)
        val activity = Robolectric.buildActivity(SystemInfoActivity::class.java).setup().get()

        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 57)
            .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
            .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
            .putExtra(BatteryManager.EXTRA_TEMPERATURE, 315)
            .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
            .putExtra(BatteryManager.EXTRA_VOLTAGE, 4200))
        shadowOf(Looper.getMainLooper()).idle()

        val b = activity.binding
        assertEquals(listOf("4.00 GB", "3.00 GB", "1024.00 MB"), b.ramInfo.rows().map { it.second })
        // Internal storage: 1,000,000 × 4096 = 4,096,000,000 bytes, and dividing by 1024³ gives
        // 3.81 GB. The 250,000 free blocks are 1,024,000,000 bytes, and dividing by 1024² gives
        // 976.56 MB.
        assertEquals(listOf("3.81 GB", "976.56 MB"), b.internalStorageInfo.rows().map { it.second })
        assertEquals(listOf("7.63 GB", "1.91 GB"), b.externalStorageInfo.rows().map { it.second })
        val battery = b.batteryInfo.rows().map { it.second }
        // The temperature extra is in tenths of a degree, so 315 is shown as 31.5°C. The voltage
        // 4200 is shown as given.
        assertEquals(listOf("57%", "Charging", "Good", "31.5°C", "Li-ion", "4200"), battery.take(6))
        // The last row is the uptime, hh:mm:ss.
        assert(Regex("\\d\\d:\\d\\d:\\d\\d").matches(battery[6]))
    }
}
