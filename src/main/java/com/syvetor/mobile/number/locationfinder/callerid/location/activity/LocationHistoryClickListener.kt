/*
 * Item-click handler for the location history list: it logs the unfold event and opens the detail
 * screen for the tapped entry.
 */
package com.syvetor.mobile.number.locationfinder.callerid.location.activity

import android.content.Intent
import analytics.EventTracker
import app.listener.ItemClickListener
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.LocationHistoryVO
import com.syvetor.mobile.number.locationfinder.callerid.location.vm.LocationHistoryVM

class LocationHistoryClickListener(val activity: LocationHistoryActivity) :
    ItemClickListener<LocationHistoryVO> {
    override fun onItemClick(position: Int, item: LocationHistoryVO) {
        val vo = item
        EventTracker.track("location_history_page_click","Unfold_map")
        // The entry is handed over through the view model's shared LiveData, not as an Intent
        // extra, so it has to be set before the detail activity starts.
        LocationHistoryVM.latestLocationLive.value = vo
        activity.startActivity(
            Intent(
                activity.currentActivity,
                LocationHistoryDetailActivity::class.java
            )
        )
    }
}
