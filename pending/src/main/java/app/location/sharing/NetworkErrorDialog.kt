package app.location.sharing

import app.dialog.FriendInfoDialog
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity

/** The "network error" notice of the location screens; callable from any thread. */
fun BaseActivity.showNetworkErrorDialog() {
    runOnUiThread {
        dismissProgressDialog()
        if (isFinishingOrDestroyed()) return@runOnUiThread
        FriendInfoDialog(
            this, getString(R.string.network_error), getString(R.string.network_error_des), getString(R.string.ok)
        ).show()
    }
}
