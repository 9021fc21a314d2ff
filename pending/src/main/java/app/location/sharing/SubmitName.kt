package app.location.sharing

import android.content.Intent
import android.provider.Settings
import app.api.ApiClient
import app.api.HttpClient
import app.api.PrefUtils
import avatar.AvatarColors
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.LocationSharingActivity
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.SignInActivity
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.AccountBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Signs the user in with the chosen name: registers (or re-registers) this device on the backend,
 * keeps "user_id" and "account", and opens the tracker.
 */
suspend fun submitName(activity: SignInActivity) {
    val context = activity.applicationContext
    var color = PrefUtils.getString(context, "SAVE_AVATAR_BG_COLOR", "")
    if (color.isNullOrEmpty()) {
        color = AvatarColors.colors.shuffled()[0]
        PrefUtils.putString(context, "SAVE_AVATAR_BG_COLOR", color)
    }
    var answer: String? = null
    val client = ApiClient()
    client.listener = object : ApiClient.ResultListener {
        override fun onSuccess(result: Any?) {
            answer = result as String
        }

        override fun onError() {
        }
    }
    client.post(
        "user/register",
        mapOf(
            "userName" to activity.deviceModel,
            "fcmToken" to PrefUtils.getString(context, "save_token", ""),
            "avatarColor" to color,
            "uniqueCode" to Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        )
    )
    val bean = answer?.let { HttpClient.gson.fromJson(it, AccountBean::class.java) }
    withContext(Dispatchers.Main) {
        activity.dismissProgressDialog()
        if (bean?.code == 1 && bean.data != null) {
            PrefUtils.getEditor(context)
                .putString("user_id", bean.data.userId.toString())
                .putString("account", bean.data.userName)
                .commit()
            activity.startActivity(Intent(activity, LocationSharingActivity::class.java))
            activity.finish()
        } else {
            activity.showNetworkErrorDialog()
        }
    }
}
