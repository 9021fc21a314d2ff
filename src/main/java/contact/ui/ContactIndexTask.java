package contact.ui;

import com.syvetor.mobile.number.locationfinder.callerid.contact.ContactActivity;
import com.syvetor.mobile.number.locationfinder.callerid.enity.ContactsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.model.ContactListItem;

/**
 * Sorts all contacts and emits them with letter headers and a single "#" group.
 */
public final class ContactIndexTask implements io.reactivex.rxjava3.core.ObservableOnSubscribe<List<ContactListItem>> {
    public final ContactActivity activity;

    @Override
    public final void subscribe(io.reactivex.rxjava3.core.ObservableEmitter emitter) throws Exception {
        ContactActivity contactActivity = this.activity;
        // Sorts the shared contacts list in place; the header scan depends on this order.
        Collections.sort(contactActivity.contacts, contactActivity.comparator);
        ArrayList arrayList = new ArrayList();
        int i = 0;
        contactActivity.initialized = false;
        // Insert a letter header before the first contact of each letter group
        for (int i2 = 0; i2 < contactActivity.contacts.size(); i2++) {
            ContactsEntity contactsEntity = (ContactsEntity) contactActivity.contacts.get(i2);
            // getSortedLetter must be non-empty, else charAt(0) throws.
            Character firstLetter = contactsEntity.getSortedLetter().charAt(0);
            int i3 = i;
            while (true) {
                if (i3 > contactActivity.letters.length) {
                    break;
                } else if (i3 != contactActivity.letters.length && firstLetter == contactActivity.letters[i3]) {
                    ContactListItem contactListItem2 = new ContactListItem();
                    contactListItem2.type = 1;
                    contactListItem2.letter = contactActivity.letters[i3].toString();
                    arrayList.add(contactListItem2);
                    i = i3 + 1;
                    break;
                } else if (!(contactsEntity.getSortedLetter() == null || !contactsEntity.getSortedLetter().equals("#")) && i2 < contactActivity.contacts.size() && !contactActivity.initialized) {
                    ContactListItem contactListItem4 = new ContactListItem();
                    contactListItem4.type = 1;
                    contactListItem4.letter = "#";
                    arrayList.add(contactListItem4);
                    contactActivity.initialized = true;
                    break;
                } else {
                    i3++;
                }
            }
            ContactListItem contactListItem3 = new ContactListItem();
            contactListItem3.type = 2;
            contactListItem3.entity = contactsEntity;
            arrayList.add(contactListItem3);
        }
        emitter.onNext(arrayList);
    }

    public ContactIndexTask(ContactActivity contactActivity) {
        this.activity = contactActivity;
    }
}
