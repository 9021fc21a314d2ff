/*
 * Turns the activity's filtered contacts into one flat list for the adapter, mixing header items
 * of type 1 with contact items of type 3, and emits it once. It sorts searchResults in place with
 * the activity's comparator and uses the activity's alphabet array and sectionHeaderAdded flag as
 * shared state.
 */
package app.blocklist;

import com.syvetor.mobile.number.locationfinder.callerid.block.SelectContactActivity;
import com.syvetor.mobile.number.locationfinder.callerid.enity.ContactsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.model.ContactListItem;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class ContactSectionBuilder implements ObservableOnSubscribe<List<ContactListItem>> {

    public final SelectContactActivity activity;

    public ContactSectionBuilder(SelectContactActivity selectContactActivity) {
        this.activity = selectContactActivity;
    }

    // Sorts the results and puts a letter header before the first contact of each letter;
    // a single "#" header is added once the alphabet has been used up.
    @Override
    public final void subscribe(ObservableEmitter<List<ContactListItem>> emitter) {
        SelectContactActivity selectContactActivity = this.activity;
        Collections.sort(selectContactActivity.searchResults, selectContactActivity.comparator);
        ArrayList items = new ArrayList<>();
        // Reset so every build may add its own "#" header.
        selectContactActivity.sectionHeaderAdded = false;
        int index = 0;
        int letterStart = 0;
        while (true) {
            ArrayList<ContactsEntity> results = selectContactActivity.searchResults;
            if (index >= results.size()) {
                break;
            }
            ContactsEntity contactsEntity = results.get(index);
            // Only the first character of each contact's sorted letter is compared with the
            // alphabet.
            Character letter = contactsEntity.getSortedLetter().charAt(0);
            int letterIndex = letterStart;
            while (true) {
                Character[] alphabet = selectContactActivity.alphabet;
                // The bound allows one extra step with letterIndex equal to the alphabet length,
                // which is the slot for the "#" header.
                if (letterIndex > alphabet.length) {
                    break;
                }
                // The length check keeps the array access in range. For example, with an A to Z
                // alphabet and letterStart 0, a contact whose letter is C matches at index 2, gets
                // a C header and moves letterStart to 3.
                if (letterIndex != alphabet.length && letter == alphabet[letterIndex]) {
                    ContactListItem header = new ContactListItem();
                    header.type = 1;
                    header.letter = alphabet[letterIndex].toString();
                    items.add(header);
                    // Later contacts start scanning after the matched letter.
                    letterStart = letterIndex + 1;
                    break;
                }
                // Below the alphabet length the scan just moves on; at the length a "#" header is
                // added only if none has been added yet, otherwise the index goes one past the end
                // and the loop exits without a header.
                if (letterIndex != alphabet.length || index >= results.size() || selectContactActivity.sectionHeaderAdded) {
                    letterIndex++;
                    continue;
                }
                ContactListItem header = new ContactListItem();
                header.type = 1;
                header.letter = "#";
                items.add(header);
                selectContactActivity.sectionHeaderAdded = true;
                break;
            }
            // Each contact is added after whatever header its scan produced.
            ContactListItem contactItem = new ContactListItem();
            contactItem.type = 3;
            contactItem.entity = contactsEntity;
            items.add(contactItem);
            index++;
        }
        emitter.onNext(items);
    }
}
