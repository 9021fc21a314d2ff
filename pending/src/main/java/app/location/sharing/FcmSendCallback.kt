package app.location.sharing

import app.api.ApiClient
import app.ui.ShowNoNetworkToast
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.LocationSharingActivity

/** Result of a reminder push: a failure shows the no-network toast. */
class FcmSendCallback(private val activity: LocationSharingActivity) : ApiClient.ResultListener {
    override fun onSuccess(result: Any?) {
    }

    override fun onError() {
        activity.runOnUiThread(ShowNoNetworkToast(activity))
    }
}
