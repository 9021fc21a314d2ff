/*
 * Copies the current listener into a fresh ApiClient and posts the bean on the app's executor, so
 * the send never blocks the caller.
 */
package app.api

import android.content.Context
import com.syvetor.mobile.number.locationfinder.callerid.CustomApp
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.FcmMessageBean

/**
 * Sends a push (an FCM HTTP v1 `messages:send` body) to a friend's token through the backend's
 * relay; the answer goes to [listener].
 */
class FcmMessageSender {
    var listener: ApiClient.ResultListener? = null

    fun sendMessage(context: Context, bean: FcmMessageBean) {
        val client = ApiClient()
        // Copied now, so changing listener later does not affect this send.
        client.listener = listener
        CustomApp.getExecutor().execute { client.post("fcm/send", bean) }
    }
}
