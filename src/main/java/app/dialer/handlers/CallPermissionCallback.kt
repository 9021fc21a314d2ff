/*
 * Handles the result of the CALL_PHONE request. If the permission is granted, it dials the stored
 * number. If it is refused for good, it shows a dialog titled with the phone-permission text.
 */
package app.dialer.handlers

import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.ContactDetailActivity
import com.syvetor.mobile.number.locationfinder.callerid.util.PermissionHelper
import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils
import app.dialog.ReadCallLogPermissionDialog

class CallPermissionCallback(
    private val activity: ContactDetailActivity,
    private val number: String?,
) : PermissionHelper.PermissionCallback {

    override fun onPermissionGranted() {
        // The number is passed to PhoneUtils.callNumber even when it is null.
        PhoneUtils.callNumber(activity.currentActivity, number)
    }


    /**
     * A plain refusal does nothing, so the user can tap call again and be asked again.
     */
    override fun onPermissionDenied(permissions: Array<String>) {}

    /**
     * This dialog is shown only on permanent refusal.
     */
    override fun onPermissionPermanentlyDenied(permissions: Array<String>) {
        ReadCallLogPermissionDialog(
            activity.currentActivity,
            activity.getString(R.string.permission_phone),
            false,
        ).show()
    }
}
