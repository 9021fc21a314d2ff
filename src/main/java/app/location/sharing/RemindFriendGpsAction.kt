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
 * Builds and sends one push asking the friend to turn on GPS (RemindFriendLocationAction passes the
 * location-permission reminder instead); runs on each invoke with no dedupe,
 * so repeated taps send repeated pushes.
 */
class RemindFriendGpsAction(
    private val activity: LocationSharingActivity,
    private val friend: FriendBean.DataDTO,
    private val pushCode: String = "1016",
    private val label: String = "remind_friend_gps",
    private val bodyRes: Int = R.string.remind_you_turn_on_gps
) : () -> Unit {

    override fun invoke() {
        // The delete icon being visible stands in for "detail page open", so it picks which page
        // the analytics click is attributed to.
        if (activity.binding.ivDelete.visibility == View.VISIBLE) {
            EventTracker.logEvent("realtime_tracker_location_detail_page_click", label)
        } else {
            EventTracker.logEvent("realtime_tracker_page_click", label)
        }

        val fcmToken = friend.friendFcmToken
        val currentActivity = activity.currentActivity
        val sendCallback = FcmSendCallback(activity)

        // Data payload carries our own token and user id under the reminder's code (1016 GPS,
        // 1015 location permission) so the receiver can tell the request type and sender; both fall back to empty strings when unsaved.
        val message = FcmMessageBean.MessageBean.DataBean().apply {
            this.token = PrefUtils.getStringPref(currentActivity, "save_token", "")
            this.code = pushCode
            this.userId = PrefUtils.getStringPref(currentActivity, "user_id", "")
        }

        val notification = FcmMessageBean.MessageBean.NotificationBean().apply {
            this.title = currentActivity.getString(R.string.app_name)
            this.body = currentActivity.getString(bodyRes)
        }

        val config = FcmMessageBean.MessageBean.AndroidBean().apply {
            this.priority = "high"
        }

        // Token here is the friend's FCM token, the delivery target, unlike the sender token
        // inside the data payload.
        val msgBean = FcmMessageBean.MessageBean().apply {
            this.android = config
            this.data = message
            this.token = fcmToken
            this.notification = notification
        }

        val beanWrapper = FcmMessageBean().apply {
            this.message = msgBean
        }

        // The listener must be set before sendMessage so the result reaches the callback.
        val sender = FcmMessageSender().apply {
            this.listener = sendCallback
        }

        sender.sendMessage(currentActivity, beanWrapper)
    }
}
