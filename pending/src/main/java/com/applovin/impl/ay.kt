package com.applovin.impl

import android.app.Dialog
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.LocationSharingActivity
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.FriendBean

/**
 * Merged lambda holder (R8) named into this package by the obfuscator; the app builds kind 1:
 * after a friend was deleted, close the dialog and the detail card and drop the friend from the
 * list and the map.
 */
class ay(
    @JvmField val dialog: Any?,
    @JvmField val host: Any?,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                (dialog as Dialog).dismiss()
                val activity = target as LocationSharingActivity
                val friend = argument as FriendBean.DataDTO
                activity.onBackPressed()
                activity.friendAdapter?.removeByToken(friend.friendFcmToken)
                activity.friendMarkers.remove(friend.friendFcmToken)?.remove()
                val remaining = activity.viewModel.friendsLiveData.value.orEmpty()
                    .filter { it.friendFcmToken != friend.friendFcmToken }
                activity.viewModel.friendsLiveData.value = remaining
            }
        }
    }
}
