/*
 * Click handler for the edit action. It logs an "edit" event, then calls requestContactPermission
 * with the entity's contact id.
 */
package app.dialer.handlers

import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.ContactDetailActivity
import com.syvetor.mobile.number.locationfinder.callerid.enity.ContactsEntity
import analytics.EventTracker

class EditContactAction(private val activity: ContactDetailActivity, private val entity: ContactsEntity) : () -> Unit {

    override fun invoke() {
        EventTracker.track("contact_detail_page_click", "edit")
        // With an id of -1, the permission callback opens the insert screen instead of the edit
        // screen.
        ContactDetailActivity.requestContactPermission(activity, entity.contactId)
    }
}
