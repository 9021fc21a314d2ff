package app.location.sharing

import android.view.View
import analytics.EventTracker
import app.api.FcmMessageSender
import app.api.PrefUtils
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.LocationSharingActivity
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.FcmMessageBean
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.FriendBean

/**
 * "Remind" on a friend whose location permission is off: pushes code 1015 to the friend, whose
 * device then shows the "please grant location" notification.
 */
class RemindFriendLocationAction(
    private val activity: LocationSharingActivity,
    private val friend: FriendBean.DataDTO
) : () -> Unit {

    override fun invoke() {
        if (activity.binding.ivDelete.visibility == View.VISIBLE) {
            EventTracker.logEvent("realtime_tracker_location_detail_page_click", "remind_friend_location")
        } else {
            EventTracker.logEvent("realtime_tracker_page_click", "remind_friend_location")
        }
        val currentActivity = activity.currentActivity
        val message = FcmMessageBean.MessageBean.DataBean().apply {
            this.token = PrefUtils.getStringPref(currentActivity, "save_token", "")
            this.code = "1015"
            this.userId = PrefUtils.getStringPref(currentActivity, "user_id", "")
        }
        val notification = FcmMessageBean.MessageBean.NotificationBean().apply {
            this.title = currentActivity.getString(R.string.app_name)
            this.body = currentActivity.getString(R.string.remind_you_grant_location)
        }
        val msgBean = FcmMessageBean.MessageBean().apply {
            this.android = FcmMessageBean.MessageBean.AndroidBean().apply { this.priority = "high" }
            this.data = message
            this.token = friend.friendFcmToken
            this.notification = notification
        }
        FcmMessageSender().apply { this.listener = FcmSendCallback(activity) }
            .sendMessage(currentActivity, FcmMessageBean().apply { this.message = msgBean })
    }
}
