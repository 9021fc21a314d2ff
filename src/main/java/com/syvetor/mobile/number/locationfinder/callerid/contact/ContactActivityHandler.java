/*
 * Sends a tapped contact-list item on to ContactNumberOpener. The opener receives this handler, so
 * it reaches the activity through the public field; any other item type is dropped.
 */
package com.syvetor.mobile.number.locationfinder.callerid.contact;

import app.listener.ValueCallback;
import app.model.ContactListItem;

/** The contact picker's row tap: a contact row (type 2) opens its number (ContactNumberOpener); section headers do nothing. */
public final class ContactActivityHandler implements ValueCallback<ContactListItem> {
    public final ContactActivity activity;

    public ContactActivityHandler(ContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValue(Object value) {
        // The cast assumes every delivered value is a ContactListItem; anything else throws
        // ClassCastException before the type check.
        if (((ContactListItem) value).type == 2) {
            new ContactNumberOpener(this, value).run();
        }
    }
}
