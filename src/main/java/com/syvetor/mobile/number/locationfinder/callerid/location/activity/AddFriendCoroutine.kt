/*
 * Waits for the activity's googleMap by polling every 200 ms, then switches to the main thread. A
 * null dto launches MoveMapToBounds on an IO coroutine. A non-null dto is put at the head of the
 * adapter's list and selected, then shown and focused on the map.
 */
package com.syvetor.mobile.number.locationfinder.callerid.location.activity

import androidx.lifecycle.lifecycleScope
import app.location.sharing.MoveMapToBounds
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.FriendBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun LocationSharingActivity.addFriendCoroutine(dto: FriendBean.DataDTO?) {
    // Wait until googleMap is initialized
    while (googleMap == null) {
        delay(200)
    }

    withContext(Dispatchers.Main) {
        if(dto==null){
             lifecycleScope.launch(Dispatchers.IO) {
                MoveMapToBounds(this@addFriendCoroutine).run()
            }
        }else{
            friendAdapter?.apply {
                // The own-location entry at the top is replaced by the new friend
                if(friends.size>0){
                    // Only index 0 is checked, and only the entry with the own-marker token set by
                    // myLocationMarkerCoroutine is dropped, so the new friend takes its place and
                    // no other friend is lost.
                    if(friends[0].friendFcmToken.equals("myMarkerTag75757575757"))friends.removeAt(0)
                }

                friends.add(0, dto)

                notifyDataSetChanged()
            }

            friendAdapter?.apply {
                // previous is read before selectedPosition is set to 0 so both the old and new
                // rows are redrawn and the highlight moves.
                val previous = selectedPosition
                selectedPosition = 0
                notifyItemChanged(previous)
                notifyItemChanged(selectedPosition)
            }

            showFriendOnMap(dto)
            focusOnFriend(dto)
        }
    }
}
