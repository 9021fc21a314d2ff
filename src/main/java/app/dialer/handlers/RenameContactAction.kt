/*
 * Click handler for the rename action. It logs a "rename" event and then calls
 * requestContactPermission with the contact id.
 */
package app.dialer.handlers

import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.ContactDetailActivity
import com.syvetor.mobile.number.locationfinder.callerid.enity.ContactsEntity
import analytics.EventTracker

class RenameContactAction(private val activity: ContactDetailActivity, private val entity: ContactsEntity) : () -> Unit {

    override fun invoke() {
        EventTracker.track("contact_detail_page_click", "rename")
        // Same call as the avatar and edit actions.
        ContactDetailActivity.requestContactPermission(activity, entity.contactId)
    }
}
