package app.dialer.handlers

import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.ContactDetailActivity

/**
 * Runs the contact permission request for this number with no contact id (-1), so "Add" inserts a
 * new contact.
 */
class LoadContactTask(private val activity: ContactDetailActivity, private val phoneNumber: String) : () -> Unit {
    override fun invoke() {
        ContactDetailActivity.requestContactPermission(activity, -1L, phoneNumber)
    }
}
