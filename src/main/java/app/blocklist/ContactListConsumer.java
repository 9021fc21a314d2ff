/*
 * Main-thread consumer that puts a freshly built list into the contact adapter and redraws it.
 */
package app.blocklist;

import com.syvetor.mobile.number.locationfinder.callerid.block.SelectContactActivity;
import com.syvetor.mobile.number.locationfinder.callerid.contact.ContactSaAdapter;

import java.util.List;
import io.reactivex.rxjava3.functions.Consumer;

public final class ContactListConsumer implements Consumer<Object> {

    public final SelectContactActivity activity;

    public ContactListConsumer(SelectContactActivity selectContactActivity) {
        this.activity = selectContactActivity;
    }

    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        ContactSaAdapter contactSaAdapter = this.activity.adapter;
        // The emitted object is cast to a raw List and assigned as the adapter's items directly,
        // so later changes to that list show in the adapter.
        contactSaAdapter.items = list;
        contactSaAdapter.notifyDataSetChanged();
        this.activity.adapter.notifyDataSetChanged();
    }
}
