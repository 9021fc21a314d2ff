/*
 * Sorts the activity's contacts with its comparator and turns them into a flat list of display
 * rows. A header row (type 1) goes before the first contact of each letter group, and every
 * contact gets a contact row (type 2). The finished list is emitted once and the subscriber
 * decides what to do with it. The hashHeaderAdded flag lives on the activity, is shared with
 * ContactSearchTask and is reset here.
 */
package contact.ui;

import com.syvetor.mobile.number.locationfinder.callerid.contact.ContactActivity;
import com.syvetor.mobile.number.locationfinder.callerid.enity.ContactsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.model.ContactListItem;

public final class ContactIndexTask implements io.reactivex.rxjava3.core.ObservableOnSubscribe<List<ContactListItem>> {
    public final ContactActivity activity;

    @Override
    public final void subscribe(io.reactivex.rxjava3.core.ObservableEmitter emitter) throws Exception {
        ContactActivity contactActivity = this.activity;
        // Sorts the activity's own list in place, and the header scan below depends on contacts
        // coming in the same order as letters.
        Collections.sort(contactActivity.contacts, contactActivity.comparator);
        ArrayList arrayList = new ArrayList();
        // nextLetterIndex only moves forward, so each entry of letters gets at most one header.
        int nextLetterIndex = 0;
        contactActivity.hashHeaderAdded = false;
        // Insert a letter header before the first contact of each letter group
        for (int index = 0; index < contactActivity.contacts.size(); index++) {
            ContactsEntity contactsEntity = contactActivity.contacts.get(index);
            // getSortedLetter must be non-null and non-empty here, because charAt(0) is called on
            // it.
            Character firstLetter = contactsEntity.getSortedLetter().charAt(0);
            int letterIndex = nextLetterIndex;
            // Scans from nextLetterIndex up to and including letters.length. For example, with
            // letters [A,B,C] and contacts Ann, Amy, Bob: Ann matches A at 0, so a header goes in
            // and the index becomes 1. Amy runs past 3 with no match and gets no header. Bob
            // matches B at 1 and gets header B.
            while (true) {
                if (letterIndex > contactActivity.letters.length) {
                    break;
                } else if (letterIndex != contactActivity.letters.length && firstLetter == contactActivity.letters[letterIndex]) {
                    ContactListItem letterHeader = new ContactListItem();
                    letterHeader.type = 1;
                    letterHeader.letter = contactActivity.letters[letterIndex].toString();
                    arrayList.add(letterHeader);
                    nextLetterIndex = letterIndex + 1;
                    break;
                } else if (!(contactsEntity.getSortedLetter() == null || !contactsEntity.getSortedLetter().equals("#")) && index < contactActivity.contacts.size() && !contactActivity.hashHeaderAdded) {
                    ContactListItem hashHeader = new ContactListItem();
                    hashHeader.type = 1;
                    hashHeader.letter = "#";
                    arrayList.add(hashHeader);
                    contactActivity.hashHeaderAdded = true;
                    break;
                } else {
                    letterIndex++;
                }
            }
            // Every contact gets its own row, whether or not a header was added before it.
            ContactListItem contactItem = new ContactListItem();
            contactItem.type = 2;
            contactItem.entity = contactsEntity;
            arrayList.add(contactItem);
        }
        // No onComplete follows, so the subscriber receives exactly one list.
        emitter.onNext(arrayList);
    }

    public ContactIndexTask(ContactActivity contactActivity) {
        this.activity = contactActivity;
    }
}
