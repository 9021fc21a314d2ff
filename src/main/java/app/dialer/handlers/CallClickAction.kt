/*
 * Click handler for the call action. It logs the click and asks for CALL_PHONE through the
 * activity. The call itself is placed by CallPermissionCallback.
 */
package app.dialer.handlers

import android.Manifest
import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.ContactDetailActivity
import analytics.EventTracker

class CallClickAction(private val activity: ContactDetailActivity, private val number: String?) : () -> Unit {

    override fun invoke() {
        EventTracker.track("contact_detail_page_click", "call")
        // The number is passed on unchecked and may be null.
        activity.requestPermission(
            arrayOf(Manifest.permission.CALL_PHONE),
            true,
            CallPermissionCallback(activity, number),
        )
    }
}
