/*
 * Handles taps on call-log rows. Each tap logs an analytics event, and positions past the list end
 * are ignored. The navigation is wrapped in a CallLogRunnable, which is handed to AdHelper along
 * with the interstitial ad request.
 */
package com.syvetor.mobile.number.locationfinder.callerid.dialer.view

import androidx.fragment.app.FragmentActivity
import analytics.EventTracker
import app.dialer.handlers.CallLogRunnable
import app.listener.OnItemClickListener
import com.syvetor.mobile.number.locationfinder.callerid.ad.AdHelper
import model.CallLogEntry

class CallLogItemClickListener(
    val callLogs: ArrayList<CallLogEntry>,
    val fragment: CallLogFragment,
    val activity: FragmentActivity,
) : OnItemClickListener {


    override fun onItemClick(position: Int) {
        EventTracker.logEvent("call_logs_tab_click", "logs")

        if (position > callLogs.lastIndex) {
            return
        }

        val runnable: Runnable = CallLogRunnable(fragment, position, callLogs, activity)

        // requireActivity throws if the fragment is not attached.
        AdHelper.showInterstitialAd(fragment.requireActivity(), "Inter_CallLogsClick", runnable)
    }
}
