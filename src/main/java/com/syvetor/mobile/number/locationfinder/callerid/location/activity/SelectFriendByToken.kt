/*
 * Serves as a (String?) -> Unit callback. It scans the adapter's friends for a matching FCM token,
 * moves the selection there and redraws the old and new rows. It then passes the chosen friend, or
 * null, to the activity's map, status and focus methods.
 */
package com.syvetor.mobile.number.locationfinder.callerid.location.activity

import com.syvetor.mobile.number.locationfinder.callerid.location.bean.FriendBean

/**
 * Selects the friend with the given FCM token in the list and shows it on the map.
 */
class SelectFriendByToken(private val activity: LocationSharingActivity) :
    (String?) -> Unit
{
    override fun invoke(token: String?) {
        val dto: FriendBean.DataDTO? = activity.friendAdapter?.run {
            val selectedToken = token!!
            val previous = selectedPosition
            // If several friends share the token, the last match wins. If none match,
            // selectedPosition keeps its old value.
            friends.forEachIndexed { i, f ->
                if (f.friendFcmToken != null && f.friendFcmToken == selectedToken) selectedPosition = i
            }
            // An index out of range, such as 0 on an empty list, is caught here and yields null.
            try {
                notifyItemChanged(previous)
                notifyItemChanged(selectedPosition)
                friends[selectedPosition]
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        activity.showFriendOnMap(dto)
        activity.updateFriendStatus(dto)
        activity.focusOnFriend(dto)
    }
}
