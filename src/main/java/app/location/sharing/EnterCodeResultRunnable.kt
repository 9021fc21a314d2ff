/*
 * Shows the result dialog for a rejected code on the UI thread, chosen by an integer type.
 */
package app.location.sharing

import app.dialog.FriendInfoDialog
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.EnterCodeActivity

class EnterCodeResultRunnable(
    private val activity: EnterCodeActivity,
    private val type: Int
) : Runnable {

    override fun run() {
        // Only 0 gives the invalid-code dialog. EnterCodeRequestCallback passes 0 for 5304 and 1
        // for 5305, and every value other than 0 falls to the expired-code dialog.
        when (type) {
            0 -> FriendInfoDialog(activity.currentActivity, activity.getString(R.string.invalid_code),
                activity.getString(R.string.check_invitation_code), activity.getString(R.string.location_sharing_ok),
                action = EnterCodeRequestCallback.WrongCodeAction.instance
            ).show()

            else -> FriendInfoDialog(activity.currentActivity, activity.getString(R.string.code_expired),
                activity.getString(R.string.code_expired_des), activity.getString(R.string.location_sharing_ok),
                action = EnterCodeRequestCallback.ExpiredCodeAction.instance
            ).show()
        }
    }
}
