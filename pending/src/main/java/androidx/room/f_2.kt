package androidx.room

import app.api.ApiClient
import app.api.PrefUtils
import app.api.UserUpdater
import com.syvetor.mobile.number.locationfinder.callerid.location.MyFirebaseMessagingService

/** Merged lambda holder (R8) with the kinds the app builds. */
class f_2(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : Runnable {
    override fun run() {
        when (kind) {
            // A new push token: keep it, and tell the backend when signed in.
            22 -> {
                val service = target as MyFirebaseMessagingService
                val token = argument as String
                PrefUtils.putString(service, "save_token", token)
                if (!PrefUtils.getString(service, "user_id", "").isNullOrEmpty()) {
                    UserUpdater(ApiClient(), "", token).run()
                }
            }
        }
    }
}
