/*
 * Routes a push's data to one of the two receivers held by the router, choosing by the code string
 * alone.
 */
package utils

import android.content.Context
import app.api.PushCommandRouter
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.FcmMessageBean

/**
 * Hands a friend's push (any code other than the reminders) to the open tracker: status reports
 * (location, no permission, GPS off) to the router's status receiver, the rest (friendship
 * changes) to its message receiver. With no tracker open nothing is shown; the tracker reloads
 * its friends and notices when it opens.
 */
object MessageNotifier {
    /** Chosen codes of a friend's status report (the tree names none). */
    const val CODE_LOCATION = "1012"
    const val CODE_NO_PERMISSION = "1013"
    const val CODE_GPS_OFF = "1014"

    @JvmStatic
    fun show(context: Context, bean: FcmMessageBean.MessageBean.DataBean) {
        // Codes are matched as strings, and a null code falls to the else branch. A receiver that
        // is null drops the message silently, because the call is null-safe.
        when (bean.code) {
            CODE_LOCATION, CODE_NO_PERMISSION, CODE_GPS_OFF -> PushCommandRouter.statusReceiver?.onFriendStatus(bean)
            else -> PushCommandRouter.messageReceiver?.onFriendMessage(bean)
        }
    }
}
