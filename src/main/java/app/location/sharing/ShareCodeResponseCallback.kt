/*
 * Handles the reply to a share-code request. A code of 1 stores the code and the time it was saved
 * in preferences, then starts the location lookup with that code. Any other code, or a transport
 * error, shows the network-error dialog.
 */
package app.location.sharing

import app.api.ApiClient
import app.api.HttpClient
import app.api.PrefUtils
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.ShareCodeActivity
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.AccountBean

class ShareCodeResponseCallback(
    private val activity: ShareCodeActivity
) : ApiClient.ResultListener {

    override fun onSuccess(result: Any?) {
        val accountBean = HttpClient.gson.fromJson(result as String, AccountBean::class.java)
        accountBean?.let {
            if (it.code == 1) {
                // Without a current activity the code is not saved, but the lookup below still
                // starts.
                activity.currentActivity?.let { context ->
                    val editor = PrefUtils.getEditor(context)
                    editor.putLong("SAVE_UNIQUE_CODE_TIME", System.currentTimeMillis())
                    // commit writes the timestamp synchronously, before the code itself is stored
                    // under "unique code".
                    editor.commit()
                    PrefUtils.putString(context, "unique code", it.data.shareCode)
                }
                with(ShareCodeActivity) { activity.startLocationLookup(it.data.shareCode, 86399999L) }
            } else {
                activity.showNetworkErrorDialog()
            }
        }
    }

    override fun onError() {
        activity.showNetworkErrorDialog()
    }
}
