/*
 * A TimerTask that writes the time since boot into the last uptime row and redraws it on the UI
 * thread. It cancels itself once the activity is gone.
 */
package com.syvetor.mobile.number.locationfinder.callerid.device

import android.os.SystemClock

import com.syvetor.mobile.number.locationfinder.callerid.R


import java.util.TimerTask

class UptimeTask(private val activity: SystemInfoActivity) : TimerTask() {
    override fun run() {
        if (activity.isActivityGone) {
            cancel()
            return
        }
        // For example, 3,725,000 ms gives 01:02:05. Hours do not wrap at 24.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Time since boot as hh:mm:ss
        val uptimeStr = String.format(
            "%02d:%02d:%02d",
            (elapsedRealtime / 3600_000).toInt(),
            ((elapsedRealtime / 60_000) % 60).toInt(),
            ((elapsedRealtime / 1000) % 60).toInt(),
        )
        // last() throws if uptimeInfoList is empty.
        activity.uptimeInfoList.last().value = uptimeStr
        activity.runOnUiThread {
            activity.binding.batteryInfo.setInfo(activity.getString(R.string.battery_info), activity.uptimeInfoList)
        }
    }
}
