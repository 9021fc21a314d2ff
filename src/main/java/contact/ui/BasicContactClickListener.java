/*
 * Forwards a click on a contact row to the adapter's clickListener, passing the ContactListItem
 * found in the adapter's items at the holder's current layout position.
 */
package contact.ui;

import android.view.View;

import com.syvetor.mobile.number.locationfinder.callerid.contact.ContactBasicAdapter;
import com.syvetor.mobile.number.locationfinder.callerid.contact.ContactViewHolder;

import app.model.ContactListItem;

public final class BasicContactClickListener implements View.OnClickListener {
    public final ContactBasicAdapter adapter;
    public final ContactViewHolder holder;

    @Override
    public final void onClick(View view) {
        // The position is read at click time, so the item matches where the row is laid out now,
        // not where it was bound.
        int layoutPosition = this.holder.getLayoutPosition();
        // clickListener is used without a null check, so it must be set before any row can be
        // clicked.
        this.adapter.clickListener.onValue((ContactListItem) this.adapter.items.get(layoutPosition));
    }

    public BasicContactClickListener(ContactBasicAdapter contactBasicAdapter, ContactViewHolder contactViewHolder) {
        this.adapter = contactBasicAdapter;
        this.holder = contactViewHolder;
    }
}
