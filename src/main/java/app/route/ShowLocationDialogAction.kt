/*
 * Shows the permission dialog with the location text, attached to the activity's currentActivity
 * rather than to the route screen itself.
 */
package app.route

import app.dialog.ReadCallLogPermissionDialog
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.route.FindRoutesActivity

class ShowLocationDialogAction(
    val activity: FindRoutesActivity,
) : () -> Unit {

    override fun invoke() {
        val baseActivity = activity.currentActivity
        val msg = activity.getString(R.string.location)
        ReadCallLogPermissionDialog(baseActivity, msg, true).show()
    }
}
