/*
 * Two static receiver slots for incoming pushes, null when no screen has set them, plus the
 * builder of outgoing status pushes.
 */
package app.api

import android.content.Context
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.FcmMessageBean
import com.syvetor.mobile.number.locationfinder.callerid.location.vm.LocationMapViewModel

/**
 * Where pushes from friends go while the tracker is open ([statusReceiver] gets a friend's
 * location/permission/GPS reports, [messageReceiver] the friendship pushes), and the sender of this
 * user's own status codes ("1001" added you, "1020" deleted you) to a friend's token.
 */
object PushCommandRouter {
    @JvmField
    var statusReceiver: LocationMapViewModel? = null

    @JvmField
    var messageReceiver: LocationMapViewModel? = null

    @JvmStatic
    fun sendStatus(context: Context, code: String, token: String?) {
        // A null or empty friend token sends nothing.
        if (token.isNullOrEmpty()) return
        val data = FcmMessageBean.MessageBean.DataBean().apply {
            this.code = code
            // The payload carries this user's own token, id and name from prefs; a missing one
            // goes as "".
            this.token = PrefUtils.getStringPref(context, "save_token", "")
            this.userId = PrefUtils.getStringPref(context, "user_id", "")
            this.userName = PrefUtils.getStringPref(context, "account", "")
        }
        val message = FcmMessageBean.MessageBean().apply {
            this.token = token
            this.data = data
            this.android = FcmMessageBean.MessageBean.AndroidBean().apply { priority = "high" }
        }
        // Sent asynchronously with no listener, so the outcome is never seen here.
        FcmMessageSender().sendMessage(context, FcmMessageBean().apply { this.message = message })
    }
}
