/*
 * Click handler for one ContactSaAdapter row that passes the item captured at construction to the
 * adapter's locateListener; nothing happens when that listener is null.
 */
package contact.ui;

import android.view.View;

import com.syvetor.mobile.number.locationfinder.callerid.contact.ContactSaAdapter;
import com.syvetor.mobile.number.locationfinder.callerid.contact.ContactViewHolder;

import app.listener.ValueCallback;
import app.model.ContactListItem;

public final class ContactItemClickListener implements View.OnClickListener {
    public final ContactSaAdapter adapter;
    public final ContactViewHolder holder;
    public final ContactListItem item;

    @Override
    public final void onClick(View view) {
        // locateListener is read at click time rather than captured, so setting or clearing it on
        // the adapter later affects rows that already exist.
        ValueCallback<ContactListItem> valueCallback = this.adapter.locateListener;
        if (valueCallback != null) {
            this.holder.getAdapterPosition();
            // The item comes from construction, not from whatever the holder shows at its current
            // position.
            valueCallback.onValue(this.item);
        }
    }

    public ContactItemClickListener(ContactSaAdapter contactSaAdapter, ContactListItem contactListItem, ContactViewHolder contactViewHolder) {
        this.adapter = contactSaAdapter;
        this.item = contactListItem;
        this.holder = contactViewHolder;
    }
}
