/*
 * Click action for a friend marker that only logs an analytics event, telling the user's own
 * marker apart from a friend's.
 */
package com.syvetor.mobile.number.locationfinder.callerid.location.activity

import analytics.EventTracker
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.FriendBean
import com.syvetor.mobile.number.locationfinder.callerid.location.vm.LocationMapViewModel

class FriendMarkerClickAction(val dto: FriendBean.DataDTO): () -> Unit {
    override fun invoke() {
        val friendFcmToken = dto.friendFcmToken
        val sdf = LocationMapViewModel.dateFormat
        // A token equal to this fixed tag marks the user's own entry, logged as list_me; every
        // other token is logged as list_friend.
        if (friendFcmToken == "myMarkerTag75757575757") {
            EventTracker.track("realtime_tracker_page_click","list_me")
        } else {
            EventTracker.track("realtime_tracker_page_click","list_friend")
        }
    }
}
