/*
 * Passes the contact item captured at construction to ContactSaAdapter's itemClickListener when
 * the view is clicked. A null listener makes the click do nothing. ContactAdapterBinder sets that
 * listener from the activity's itemClickListener.
 */
package contact.ui;

import android.view.View;

import com.syvetor.mobile.number.locationfinder.callerid.contact.ContactSaAdapter;
import com.syvetor.mobile.number.locationfinder.callerid.contact.ContactViewHolder;

import app.listener.ValueCallback;
import app.model.ContactListItem;

public final class ContactItemSecondaryClickListener implements View.OnClickListener {
    public final ContactSaAdapter adapter;
    public final ContactViewHolder holder;
    public final ContactListItem item;

    @Override
    public final void onClick(View view) {
        // Read at click time rather than captured, so assigning or clearing the adapter's listener
        // later takes effect on existing rows.
        ValueCallback<ContactListItem> valueCallback = this.adapter.itemClickListener;
        if (valueCallback != null) {
            this.holder.getAdapterPosition();
            // The item passed on is the one this listener was built with, not a lookup by
            // position.
            valueCallback.onValue(this.item);
        }
    }

    public ContactItemSecondaryClickListener(ContactSaAdapter contactSaAdapter, ContactListItem contactListItem, ContactViewHolder contactViewHolder) {
        this.adapter = contactSaAdapter;
        this.item = contactListItem;
        this.holder = contactViewHolder;
    }
}
