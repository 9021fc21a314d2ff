package androidx.room

import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.EnterCodeActivity
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.AccountBean
import app.dialog.FriendInfoDialog
import app.location.sharing.EnterCodeRequestCallback.FriendAddedAction

/**
 * Merged lambda holder (R8). The app's kind is 10 (the "friend added" notice of the enter-code
 * screen); the ad-SDK and Room-internal kinds, which no app code builds, were cut.
 */
class d_2(@JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?, @JvmField val a: Int) :
    Runnable {
    override fun run() {
        when (a) {
            10 -> {
                val enterCodeActivity = b as EnterCodeActivity
                val accountBean = c as AccountBean
                val accountBean2 = d as AccountBean?
                val friendInfoDialog = FriendInfoDialog(
                    enterCodeActivity.currentActivity, enterCodeActivity.getString(R.string.add_friend_successfully),
                    enterCodeActivity.getString(R.string.watch_friend_location_des),
                    enterCodeActivity.getString(R.string.have_a_look),
                    accountBean.data,
                    action = FriendAddedAction(accountBean2 ?: accountBean, enterCodeActivity)
                )
                friendInfoDialog.show()
            }
        }
    }
}
