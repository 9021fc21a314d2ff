package scheduling

import android.app.Dialog
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.LocationSharingActivity
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.FriendBean

/**
 * The four untyped slots are cast according to type when run, so a slot of the wrong class throws
 * ClassCastException. The app builds kind 1 only (the transport and ad-SDK kinds no app code built
 * were cut).
 */
class TaskRunnable(
    @JvmField val dialogArg: Any?,
    @JvmField val activityArg: Any?,
    @JvmField val friendArg: Any?,
    @JvmField val nameArg: Any?,
    @JvmField val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            1 -> {
                val dialog = dialogArg as Dialog
                val activity = activityArg as LocationSharingActivity
                val bean = friendArg as FriendBean.DataDTO
                val newName = nameArg as String

                // Dismisses only a dialog that is still showing.
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                // Renames the first friend whose token matches the bean's and refreshes only that
                // row. With no match the list is unchanged, and without an adapter the whole step
                // is skipped.
                activity.friendAdapter?.let { adapter ->
                    val firebaseKey: String = bean.friendFcmToken
                    val friends = adapter.friends
                    for (index in 0 until friends.size) {
                        val d: FriendBean.DataDTO = friends[index]
                        if (d.friendFcmToken.equals(firebaseKey)) {
                            d.friendUserName = newName
                            adapter.notifyItemChanged(index)
                            break
                        }
                    }
                }
                // The title updates even when no adapter exists.
                activity.binding.tvTitle.text = newName
                // Clears the activity's selectedFriend, then shows the adapter's selected friend
                // on the map again.
                activity.friendAdapter?.selectedFriend?.let { selected ->
                    activity.selectedFriend = null
                    activity.showFriendOnMap(selected)
                }
            }
        }
    }
}
