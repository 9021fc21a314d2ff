/*
 * Opens a contact row's number in another screen, reading it from the ContactListItem held as a
 * plain Object. If the host activity's fromOutside flag is set, it forwards the number to
 * NumbersLocatorActivity and finishes the host. Otherwise it opens SearchResultsActivity with the
 * number, a contact flag and the name, and waits for a result.
 */
package com.syvetor.mobile.number.locationfinder.callerid.contact;

import android.content.Intent;

import com.syvetor.mobile.number.locationfinder.callerid.locator.SearchResultsActivity;
import com.syvetor.mobile.number.locationfinder.callerid.locator.NumbersLocatorActivity;

import app.model.ContactListItem;

public final class ContactNumberOpener implements Runnable {

    public final ContactActivityHandler owner;
    /**
     * Declared as Object but cast to ContactListItem in run, so any other type fails there with
     * ClassCastException.
     */
    public final Object item;

    public ContactNumberOpener(ContactActivityHandler owner, Object item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void run() {
        Object item = this.item;
        String number = ((ContactListItem) item).entity.getNumber();
        // A null number becomes an empty string, so the number extra always holds a String.
        if (number == null) {
            number = "";
        }
        Intent intent = new Intent();
        ContactActivityHandler owner = this.owner;
        if (owner.activity.fromOutside) {
            intent.setClass(owner.activity, NumbersLocatorActivity.class);
            intent.putExtra("EXTRA_NUMBER", number);
            owner.activity.startActivity(intent);
            owner.activity.finish();
        } else {
            intent.setClass(owner.activity, SearchResultsActivity.class);
            intent.putExtra("extra search number", number);
            intent.putExtra("extra fom contact", true);
            intent.putExtra("EXTRA_NAME", ((ContactListItem) item).entity.getName());
            // The result comes back to the host activity under request code 66.
            owner.activity.startActivityForResult(intent, 66);
        }
    }
}
