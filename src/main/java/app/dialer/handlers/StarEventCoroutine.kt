/*
 * Toggles a contact's favourite status. The save icon's selected flag serves as the current state:
 * when selected, the starred row is deleted, and otherwise one is inserted, each with its own
 * analytics event. The icon is then flipped on the main thread.
 */
package app.dialer.handlers

import analytics.EventTracker
import com.syvetor.mobile.number.locationfinder.callerid.db.ApplicationDatabase
import com.syvetor.mobile.number.locationfinder.callerid.db.entity.StaredContactEntity
import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.ContactDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StarEventCoroutine(
    private val activity: ContactDetailActivity,
    private val contactId: Long,
) {
    class StarEventUpdateTask(
        private val activity: ContactDetailActivity
    ) {
        fun run() {
            activity.binding.ivSave.isSelected = !activity.binding.ivSave.isSelected
        }
    }

    suspend fun run() {
        if (activity.binding.ivSave.isSelected) {
            EventTracker.logEvent("contact_detail_page_click", "remove_from_favorite")
            ApplicationDatabase.getInstance().staredContactDao().deleteByContactId(contactId)
        } else {
            EventTracker.logEvent("contact_detail_page_click", "add_to_favorite")
            ApplicationDatabase.getInstance().staredContactDao().insert(StaredContactEntity(contactId))
        }
        // The icon flips only after the database call returns, so the flag still shows the old
        // state while the write runs.
        withContext(Dispatchers.Main) {
            StarEventUpdateTask(activity).run()
        }
    }
}
