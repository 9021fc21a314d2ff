/*
 * Base adapter shared by the contact lists: subclasses decide the layout per view type and fill
 * each row, while this class owns the list, the row count and the click wiring. For
 * ContactListItem data the view type is the item's own type, so headers and contact rows can use
 * different layouts; any other element type always gets view type 0.
 */
package com.syvetor.mobile.number.locationfinder.callerid.contact;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.listener.ValueCallback;
import app.model.ContactListItem;
import contact.ui.BasicContactClickListener;

/** A list adapter whose rows are inflated from getLayoutId(viewType) and filled by bindItem; a row tap goes to clickListener. */
public abstract class ContactBasicAdapter<T> extends RecyclerView.Adapter<ContactViewHolder> {
    public List<T> items;
    /**
     * Read when each holder is created, so it must be set before the first layout; a listener set
     * later reaches only holders built afterwards.
     */
    public ValueCallback<T> clickListener;

    public ContactBasicAdapter(List<T> items) {
        this.items = items;
    }

    public abstract void bindItem(ContactViewHolder holder, T item);

    public abstract int getLayoutId(int viewType);

    public void setList(List<T> items) {
        this.items = items;
        // Replaces the reference without copying and rebinds every row, since no change details
        // are computed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        T item = items.get(position);
        return item instanceof ContactListItem ? ((ContactListItem) item).type : 0;
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ContactViewHolder holder = new ContactViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false));
        if (clickListener != null) {
            holder.itemView.setOnClickListener(new BasicContactClickListener(this, holder));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        bindItem(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list reads as zero rows, so the adapter can be constructed before data arrives.
        return items == null ? 0 : items.size();
    }
}
