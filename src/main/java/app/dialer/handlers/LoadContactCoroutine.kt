/*
 * Looks up the starred-contact row for the entity's contact id through the database DAO. If a row
 * exists, it sets a StarEventLauncher as the click action for the save icon.
 */
package app.dialer.handlers

import com.syvetor.mobile.number.locationfinder.callerid.db.ApplicationDatabase
import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.ContactDetailActivity
import com.syvetor.mobile.number.locationfinder.callerid.enity.ContactsEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui.setOnClickAction

internal suspend fun loadContact(
    activity: ContactDetailActivity,
    entity: ContactsEntity,
) {
    val db = ApplicationDatabase.getInstance().staredContactDao()
    val contactId = entity.contactId
    // This query runs on the caller's dispatcher. Only the view update is moved to the main
    // thread.
    val staredEntity = db.getByContactId(contactId)
    withContext(Dispatchers.Main) {
        // If there is no starred row, the save icon keeps whatever click action it already had.
        if (staredEntity != null) {
            // The launcher gets the contact id from the stored row, not from the entity.
            activity.binding.ivSave.setOnClickAction(
                StarEventLauncher(activity, staredEntity.contactId),
            )
        }
    }
}
