/*
 * Toggles selection of a contact in SelectContactActivity, treating all contacts that share the
 * clicked contact's number as one unit. If the clicked entity is not in rawContacts, every
 * same-number contact not already there is added. Otherwise every same-number contact present is
 * removed. Either way loadDistinctContacts is called and the adapter redraws all rows.
 */
package contact.ui;

import android.view.View;

import com.syvetor.mobile.number.locationfinder.callerid.block.SelectContactActivity;
import com.syvetor.mobile.number.locationfinder.callerid.contact.ContactSaAdapter;
import com.syvetor.mobile.number.locationfinder.callerid.enity.ContactsEntity;

public final class ContactSelectClickListener implements View.OnClickListener {
    public final ContactSaAdapter adapter;
    public final ContactsEntity entity;

    @Override
    public final void onClick(View view) {
        ContactsEntity contactsEntity = this.entity;
        // The adapter's activity must be a SelectContactActivity, or these casts throw
        // ClassCastException.
        boolean contains = ((SelectContactActivity) this.adapter.activity).rawContacts.contains(contactsEntity);
        ContactSaAdapter contactSaAdapter = this.adapter;
        if (!contains) {
            SelectContactActivity selectContactActivity = (SelectContactActivity) contactSaAdapter.activity;
            int i = 0;
            while (i < selectContactActivity.contacts.size()) {
                ContactsEntity candidate = selectContactActivity.contacts.get(i);
                // Numbers are compared by exact string equality, so "0123" and "012 3" count as
                // different; the clicked entity's number must not be null.
                if (contactsEntity.getNumber().equals(candidate.getNumber()) && !selectContactActivity.rawContacts.contains(candidate)) {
                    selectContactActivity.rawContacts.add(candidate);
                }
                i++;
            }
            selectContactActivity.loadDistinctContacts();
        } else {
            SelectContactActivity selectContactActivity = (SelectContactActivity) contactSaAdapter.activity;
            int i = 0;
            while (i < selectContactActivity.contacts.size()) {
                ContactsEntity candidate = selectContactActivity.contacts.get(i);
                // Removal covers every entry with that number. For example, clicking one of two
                // entries for 0123 deselects both.
                if (contactsEntity.getNumber().equals(candidate.getNumber()) && selectContactActivity.rawContacts.contains(candidate)) {
                    selectContactActivity.rawContacts.remove(candidate);
                }
                i++;
            }
            selectContactActivity.loadDistinctContacts();
        }
        // All rows are redrawn, since one click can change the selected state of several rows that
        // share a number.
        contactSaAdapter.notifyDataSetChanged();
    }

    public ContactSelectClickListener(ContactSaAdapter contactSaAdapter, ContactsEntity contactsEntity) {
        this.adapter = contactSaAdapter;
        this.entity = contactsEntity;
    }
}
