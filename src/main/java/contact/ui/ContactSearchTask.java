/*
 * Filters the activity's contacts by a query, sorts the matches and builds the same
 * header-and-contact row list as ContactIndexTask. The result is pushed into the existing adapter
 * on the UI thread. filteredContacts and the hashHeaderAdded flag live on the activity, so every
 * run clears and refills them.
 */
package contact.ui;

import com.syvetor.mobile.number.locationfinder.callerid.contact.ContactActivity;
import com.syvetor.mobile.number.locationfinder.callerid.enity.ContactsEntity;

import java.util.ArrayList;
import java.util.Collections;

import app.model.ContactListItem;

public final class ContactSearchTask implements io.reactivex.rxjava3.core.ObservableOnSubscribe<Object> {
    public final ContactActivity activity;
    public final String query;

    @Override
    public final void subscribe(io.reactivex.rxjava3.core.ObservableEmitter emitter) throws Exception {
        ContactActivity contactActivity = this.activity;
        // Cleared first so matches from an earlier query do not remain.
        contactActivity.filteredContacts.clear();
        String query = this.query;
        // An empty query keeps every contact; with any contacts present, a null query skips this
        // branch and throws at query.toLowerCase() below.
        if ("".equals(query)) {
            contactActivity.filteredContacts.addAll(contactActivity.contacts);
        } else {
            ArrayList<ContactsEntity> arrayList = contactActivity.contacts;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                ContactsEntity contactsEntity = arrayList.get(i);
                // Names match case-insensitively by substring, and numbers match the query exactly
                // as typed. For example, "AN" matches the name "Joan", and "12" matches the number
                // "0123" but not "01-23".
                if ((contactsEntity.getName() != null && contactsEntity.getName().toLowerCase().contains(query.toLowerCase())) || (contactsEntity.getNumber() != null && contactsEntity.getNumber().contains(query))) {
                    contactActivity.filteredContacts.add(contactsEntity);
                }
            }
        }
        // The matches are sorted so the header scan below can walk letters in one forward pass.
        Collections.sort(contactActivity.filteredContacts, contactActivity.comparator);
        ArrayList arrayList2 = new ArrayList();
        int i2 = 0;
        // hashHeaderAdded records whether the "#" header has been added, so it appears at most once.
        contactActivity.hashHeaderAdded = false;
        // Insert a letter header before the first contact of each letter group
        for (int i3 = 0; i3 < contactActivity.filteredContacts.size(); i3++) {
            ContactsEntity contactsEntity2 = (ContactsEntity) contactActivity.filteredContacts.get(i3);
            Character firstLetter = contactsEntity2.getSortedLetter().charAt(0);
            // i2 is the first letter index still allowed a header; it only moves forward, so each
            // letter is headed at most once.
            int i4 = i2;
            // With letters [A,B,C] and matches Bob, Carl: Bob scans A, then matches B, so header B
            // goes in and i2 becomes 2. Carl starts at 2, matches C and gets header C.
            while (true) {
                if (i4 > contactActivity.letters.length) {
                    break;
                }
                if (i4 != contactActivity.letters.length && firstLetter == contactActivity.letters[i4]) {
                    ContactListItem contactListItem2 = new ContactListItem();
                    contactListItem2.type = 1;
                    contactListItem2.letter = contactActivity.letters[i4].toString();
                    arrayList2.add(contactListItem2);
                    i2 = i4 + 1;
                    break;
                } else if ((i4 != contactActivity.letters.length || i3 >= contactActivity.filteredContacts.size()) || contactActivity.hashHeaderAdded) {
                    i4++;
                } else {
                    ContactListItem contactListItem3 = new ContactListItem();
                    contactListItem3.type = 1;
                    contactListItem3.letter = "#";
                    arrayList2.add(contactListItem3);
                    contactActivity.hashHeaderAdded = true;
                    break;
                }
            }
            ContactListItem contactListItem4 = new ContactListItem();
            contactListItem4.type = 2;
            contactListItem4.entity = contactsEntity2;
            arrayList2.add(contactListItem4);
        }
        // Results go to the activity on the UI thread rather than through the emitter.
        // The adapter takes the result list itself (no copy) and shows it.
        contactActivity.runOnUiThread(() -> contactActivity.adapter.setList(arrayList2));
    }

    public ContactSearchTask(ContactActivity contactActivity, String str) {
        this.activity = contactActivity;
        this.query = str;
    }
}
