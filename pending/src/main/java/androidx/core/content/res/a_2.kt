package androidx.core.content.res

import app.dialog.FriendInfoDialog
import app.ui.QueuedDialog
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.LocationSharingActivity
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.FriendNotificationBean

/** Merged lambda holder (R8); the app builds kind 21 only. */
class a_2(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : Runnable {
    override fun run() {
        when (kind) {
            // A friend added this user: "became friends" notice; its action selects the friend.
            21 -> (target as LocationSharingActivity).run {
                val dto = argument as FriendNotificationBean.DataDTO
                val dialog = FriendInfoDialog(
                    currentActivity,
                    getString(R.string.add_friend_successfully),
                    getString(R.string.watch_friend_location_des),
                    getString(R.string.have_a_look),
                    null,
                    dto,
                    action = LocationSharingActivity.FriendTokenSetter(dto)
                )
                QueuedDialog.pending.add(dialog)
                dialog.show()
            }
        }
    }
}
