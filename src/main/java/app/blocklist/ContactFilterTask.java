/*
 * Rebuilds the activity's shared searchResults list from its contacts for one query, then emits a
 * single TRUE to signal that the list is ready; it never completes.
 */
package app.blocklist;

import com.syvetor.mobile.number.locationfinder.callerid.block.SelectContactActivity;
import com.syvetor.mobile.number.locationfinder.callerid.enity.ContactsEntity;

import java.util.ArrayList;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class ContactFilterTask implements ObservableOnSubscribe<Object> {

    public final String query;

    public final SelectContactActivity activity;

    public ContactFilterTask(SelectContactActivity selectContactActivity, String str) {
        this.activity = selectContactActivity;
        this.query = str;
    }

    @Override
    public final void subscribe(ObservableEmitter<Object> emitter) {
        ArrayList searchResults;
        ArrayList<ContactsEntity> contacts;
        // Clearing first keeps results of an earlier query from carrying over; this is the same
        // list that ContactSectionBuilder later sorts in place.
        this.activity.searchResults.clear();
        String str = this.query;
        searchResults = this.activity.searchResults;
        contacts = this.activity.contacts;
        if (!"".equals(str)) {
            int size = contacts.size();
            for (int i = 0; i < size; i++) {
                ContactsEntity contactsEntity = contacts.get(i);
                // Names match case-insensitively but numbers only as exact substrings, so "ann"
                // finds "Anna" and "55" finds "0555 123"; a contact with a null name or number is
                // tested on the other field alone.
                if ((contactsEntity.getName() != null && contactsEntity.getName().toLowerCase().contains(str.toLowerCase())) || (contactsEntity.getNumber() != null && contactsEntity.getNumber().contains(str))) {
                    searchResults.add(contactsEntity);
                }
            }
        } else {
            // An empty query keeps every contact.
            searchResults.addAll(contacts);
        }
        emitter.onNext(Boolean.TRUE);
    }
}
