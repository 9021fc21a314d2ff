/*
 * Shows a received contact list in the fragment's adapter and logs an analytics event when the
 * list is empty. If the adapter is null, the list is not shown.
 */
package com.syvetor.mobile.number.locationfinder.callerid.dialer.view

import analytics.logEvent
import com.syvetor.mobile.number.locationfinder.callerid.enity.ContactsEntity

class ContactListCallback(
    private val fragment: ContactFragment,
) : (ArrayList<ContactsEntity>) -> Unit {


    override fun invoke(contactList: ArrayList<com.syvetor.mobile.number.locationfinder.callerid.enity.ContactsEntity>) {
        if (contactList.isEmpty()) {
            logEvent("contacts_tab_display", "no_contact")
        }

        fragment.contactAdapter?.apply {
            items = contactList
            notifyDataSetChanged()
        }
    }
}
