package com.syvetor.mobile.number.locationfinder.callerid.location.activity

import android.content.Intent
import analytics.EventTracker
import app.listener.ItemClickListener
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.LocationHistoryVO
import com.syvetor.mobile.number.locationfinder.callerid.location.vm.LocationHistoryVM

/**
 * Opens the detail screen for a tapped history entry.
 */
class LocationHistoryClickListener(val activity: LocationHistoryActivity) :
    ItemClickListener {
    override fun onItemClick(position: Int, item: Any) {
        // Items must be LocationHistoryVO; anything else throws ClassCastException.
        val vo = item as LocationHistoryVO
        EventTracker.track("location_history_page_click","Unfold_map")
        // The detail screen reads the selected entry from this shared live value, so it is set
        // before starting it.
        LocationHistoryVM.latestLocationLive.value = vo
        activity.startActivity(
            Intent(
                activity.activity,
                LocationHistoryDetailActivity::class.java
            )
        )
    }
}
