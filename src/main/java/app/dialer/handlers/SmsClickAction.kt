/*
 * Click handler for the SMS action. It logs an "sms" event and passes the number, possibly null,
 * to PhoneUtils.sendSms.
 */
package app.dialer.handlers

import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.ContactDetailActivity
import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils
import analytics.EventTracker

class SmsClickAction(private val activity: ContactDetailActivity, private val number: String?) : () -> Unit {

    override fun invoke() {
        EventTracker.track("contact_detail_page_click", "sms")
        // No permission is requested before this call.
        PhoneUtils.sendSms(activity.currentActivity, number)
    }
}
