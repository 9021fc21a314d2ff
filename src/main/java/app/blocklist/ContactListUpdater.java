/*
 * Puts a given list into the contact adapter and attaches the adapter to the contact list view,
 * skipping all of it once the activity is gone.
 */
package app.blocklist;

import com.syvetor.mobile.number.locationfinder.callerid.block.SelectContactActivity;
import com.syvetor.mobile.number.locationfinder.callerid.contact.ContactSaAdapter;

import java.util.ArrayList;
import java.util.List;

public final class ContactListUpdater implements Runnable {

    public final List list;

    public final SelectContactActivity activity;

    public ContactListUpdater(SelectContactActivity selectContactActivity, ArrayList arrayList) {
        this.activity = selectContactActivity;
        this.list = arrayList;
    }

    @Override
    public final void run() {
        boolean isActivityGone;
        isActivityGone = this.activity.isActivityGone();
        // The runnable may run after the activity has closed, so views are touched only while it
        // is still alive.
        if (isActivityGone) {
            return;
        }
        ContactSaAdapter contactSaAdapter = this.activity.adapter;
        contactSaAdapter.items = this.list;
        contactSaAdapter.notifyDataSetChanged();
        // Setting the adapter after notifying makes the list view use it even if none was attached
        // before.
        this.activity.binding.rvContact.setAdapter(this.activity.adapter);
    }
}
