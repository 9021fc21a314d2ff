/*
 * Receives the list of contact rows built on a background thread and makes it the content of the
 * activity's RecyclerView. Each emission creates a new ContactSaAdapter. The adapter is stored on
 * the activity, so ContactSearchTask can later call setList on it, and it is given the activity's
 * item click listener.
 */
package contact.ui;

import com.syvetor.mobile.number.locationfinder.callerid.contact.ContactActivity;
import com.syvetor.mobile.number.locationfinder.callerid.contact.ContactSaAdapter;

import java.util.List;

import app.model.ContactListItem;

public final class ContactAdapterBinder implements io.reactivex.rxjava3.functions.Consumer<Object> {
    public final ContactActivity activity;

    @Override
    public final void accept(Object obj) throws Exception {
        List<ContactListItem> list = (List) obj;
        ContactActivity contactActivity = this.activity;
        ContactSaAdapter contactSaAdapter = new ContactSaAdapter(contactActivity, list);
        contactActivity.adapter = contactSaAdapter;
        // The listener reference is copied now, so replacing itemClickListener on the activity
        // later does not reach this adapter.
        contactSaAdapter.clickListener = contactActivity.itemClickListener;
        contactActivity.binding.rvContact.setAdapter(contactSaAdapter);
    }

    public ContactAdapterBinder(ContactActivity contactActivity) {
        this.activity = contactActivity;
    }
}
