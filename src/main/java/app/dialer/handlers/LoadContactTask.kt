package app.dialer.handlers

import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.ContactDetailActivity

/**
 * Runs the contact permission request for this number with id 0 and request code 1.
 */
class LoadContactTask(private val activity: ContactDetailActivity, private val phoneNumber: String) : () -> Unit {
    override fun invoke() {
        ContactDetailActivity.requestContactPermission(activity, 0L, phoneNumber, 1)
    }
}
