/*
 * Turns a friend-notification response into queued work. It parses the JSON string and skips items
 * already in pendingQueue. It puts add-friend items ahead of delete items in both queues and then
 * drains the notification queue. A failed request only shows the network error dialog.
 */
package app.location.sharing

import app.api.ApiClient
import app.api.HttpClient
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.LocationSharingActivity
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.FriendNotificationBean

class FriendNotificationCallback(
    private val activity: LocationSharingActivity
) : ApiClient.ResultListener {

    override fun onSuccess(response: Any?) {
        val gson = HttpClient.gson
        // The response must be a String, or the cast throws before parsing.
        val bean = gson.fromJson(
            response as String,
            FriendNotificationBean::class.java
        )

        // A missing data list leaves both queues alone and skips the drain.
        val notifications = bean.data ?: return

        val addFriendList = ArrayList<FriendNotificationBean.DataDTO>()
        val deleteFriendList = ArrayList<FriendNotificationBean.DataDTO>()

        for (item in notifications) {
            var alreadyProcessed = false
            // Token, type and createTime together decide whether an item was already handled.
            for (processed in activity.pendingQueue) {
                if (item.friendFcmToken == processed.friendFcmToken &&
                    item.getType() == processed.getType() &&
                    item.createTime == processed.createTime
                ) {
                    alreadyProcessed = true
                    break
                }
            }
            if (alreadyProcessed) continue

            // isDelete is checked first, so an item with both flags counts as a delete; an item
            // with neither flag is dropped.
            if (item.isDelete) {
                deleteFriendList.add(item)
            } else if (item.isAddFriend) {
                addFriendList.add(item)
            }
        }

        // All adds in this batch sit ahead of all deletes in the queue.
        activity.notificationQueue.addAll(addFriendList)
        activity.notificationQueue.addAll(deleteFriendList)

        // Recording them here makes the same items in a later response get skipped.
        activity.pendingQueue.addAll(addFriendList)
        activity.pendingQueue.addAll(deleteFriendList)

        activity.drainNotificationQueue()
    }

    override fun onError() {
        activity.showNetworkErrorDialog()
    }
}
