/*
 * Polls every 200 ms until googleMap is set, then on the main thread draws each given friend with
 * showFriendOnMap. An empty list draws nothing, and the adapter is not touched.
 */
package com.syvetor.mobile.number.locationfinder.callerid.location.activity

import com.syvetor.mobile.number.locationfinder.callerid.location.bean.FriendBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun LocationSharingActivity.addFriendsCoroutine(friends:List<FriendBean.DataDTO>) {
    // Wait until googleMap is initialized
    while (googleMap == null) {
        delay(200)
    }

    withContext(Dispatchers.Main) {


        friends.forEach { f ->
            showFriendOnMap(f)
        }
    }
}
