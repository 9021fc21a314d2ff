/*
 * Binds ContactListItem rows of three view types: letter group headers, contact rows with a locate
 * button and a row click, and selectable contact rows whose tick shows whether the host activity
 * has chosen that contact. Contact photos come through Glide from the contact's Contacts URI, or
 * for selectable rows are decoded straight from the contacts provider. Rows with no positive phone
 * id get a default head image. Child views are looked up once per holder and cached in its
 * SparseArray. Each row's view type also picks its layout in getLayoutId.
 */
package com.syvetor.mobile.number.locationfinder.callerid.contact;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.block.SelectContactActivity;
import com.syvetor.mobile.number.locationfinder.callerid.enity.ContactsEntity;
import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils;

import contact.ui.ContactItemClickListener;
import contact.ui.ContactItemSecondaryClickListener;
import contact.ui.ContactSelectClickListener;

import app.listener.ValueCallback;

import app.model.ContactListItem;

import java.io.InputStream;
import java.util.List;

public class ContactSaAdapter extends ContactBasicAdapter<ContactListItem> {

    /**
     * Used as the Glide context and, for type-3 rows, cast to SelectContactActivity so its
     * rawContacts can decide the tick state.
     */
    public final Activity activity;
    public final ContentResolver contentResolver;

    /**
     * Both callbacks are read while a row is bound, so they should be set before binding. A row
     * bound while one is null gets no matching click listener until it is bound again.
     */
    public ValueCallback<ContactListItem> locateListener;
    public ValueCallback<ContactListItem> itemClickListener;

    public ContactSaAdapter(Activity activity, List<ContactListItem> items) {
        super(items);
        this.activity = activity;
        contentResolver = activity.getContentResolver();
    }

    @Override
    public final void bindItem(ContactViewHolder holder, ContactListItem item) {
        // This per-holder cache is shared with findImageView, so each id is searched in the row
        // once and then reused when the holder is recycled.
        SparseArray<View> views = holder.views;
        switch (holder.getItemViewType()) {
            case 1: {
                // group head
                String headline = item.letter;
                View view = views.get(R.id.tvContactName);
                if (view == null) {
                    view = holder.itemView.findViewById(R.id.tvContactName);
                    views.put(R.id.tvContactName, view);
                }
                ((TextView) view).setText(headline);
                break;
            }
            case 2: {
                // contact entry
                if (item.entity.getPhoneId() > 0L) {
                    // get phone number head
                    Long contactId = item.entity.getContactId();
                    // getContactId returns a Long that is unboxed here, so a row with a positive
                    // phone id needs a non-null contact id or it throws NullPointerException.
                    Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
                    // The default head is used both while loading and when the contact URI yields
                    // no image.
                    Glide.with(activity).asBitmap()
                            .load(contactUri)
                            .circleCrop()
                            .placeholder(R.mipmap.icon_locator_head_default)
                            .error(R.mipmap.icon_locator_head_default)
                            .into(holder.findImageView(R.id.ivHead));
                } else {
                    Glide.with(activity).load(R.mipmap.icon_locator_head_default).circleCrop()
                            .into(holder.findImageView(R.id.ivHead));
                }
                String name = item.entity.getName();
                View nameView = views.get(R.id.tvName);
                if (nameView == null) {
                    nameView = holder.itemView.findViewById(R.id.tvName);
                    views.put(R.id.tvName, nameView);
                }
                ((TextView) nameView).setText(name);
                // findImageView casts the view to ImageView, so iv_locate must be an ImageView in
                // this layout if the layout has it.
                View locateView = holder.findImageView(R.id.iv_locate);
                if (locateView != null && locateListener != null) {
                    // A new listener is made at every bind, so a recycled holder acts on the item
                    // it currently shows.
                    locateView.setOnClickListener(new ContactItemClickListener(this, item, holder));
                }
                if (itemClickListener != null) {
                    holder.itemView.setOnClickListener(new ContactItemSecondaryClickListener(this, item, holder));
                }
                break;
            }
            case 3: {
                // contact entry with a selection tick
                ContactsEntity entity = item.entity;
                if (entity.getPhoneId() > 0L) {
                    // get phone number head
                    Long contactId = entity.getContactId();
                    Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
                    // The photo is read synchronously from the contacts provider. A contact
                    // without a photo gives a null bitmap here.
                    InputStream input = ContactsContract.Contacts.openContactPhotoInputStream(contentResolver, contactUri);
                    Bitmap head = BitmapFactory.decodeStream(input);
                    Glide.with(activity.getApplicationContext()).load(head).circleCrop()
                            .into(holder.findImageView(R.id.ivHead));
                } else {
                    Glide.with(activity).load(R.mipmap.icon_locator_head_default).circleCrop()
                            .into(holder.findImageView(R.id.ivHead));
                }
                String name = entity.getName();
                View nameView = views.get(R.id.tvName);
                if (nameView == null) {
                    nameView = holder.itemView.findViewById(R.id.tvName);
                    views.put(R.id.tvName, nameView);
                }
                ((TextView) nameView).setText(name);

                ImageView tick = holder.findImageView(R.id.ivTick);
                // Tagging the tick with its entity lets the contact be read back from the view
                // itself.
                tick.setTag(entity);
                // This cast ties type-3 rows to a SelectContactActivity host. The checked state
                // depends on how rawContacts compares ContactsEntity objects.
                if (((SelectContactActivity) activity).rawContacts.contains(entity)) {
                    tick.setImageResource(R.mipmap.icon_common_checked);
                } else {
                    tick.setImageResource(R.mipmap.icon_common_uncheck);
                }
                // The listener is rebuilt at each bind with the current entity, so a recycled tick
                // never toggles a contact it no longer shows.
                tick.setOnClickListener(new ContactSelectClickListener(this, entity));
            }
        }
    }

    @Override
    public final void onViewAttachedToWindow(ContactViewHolder holder) {
        // Span setup is handed to PhoneUtils for each holder as it is attached to the window.
        PhoneUtils.setFullSpanForHolder(this, holder);
        PhoneUtils.setFullSpanForHolder(this, holder);
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView view) {
        // Runs when the adapter joins a RecyclerView, so PhoneUtils can configure that view's span
        // lookup with this adapter.
        PhoneUtils.setSpanSizeLookupFor(view, this);
        PhoneUtils.setSpanSizeLookupFor(view, this);
    }

    @Override
    public final int getLayoutId(int viewType) {
        switch (viewType) {
            case 1:
                return R.layout.item_cell_contact_head;
            case 2:
                return R.layout.item_cell_contact_data;
            case 3:
                return R.layout.item_cell_contact_data_for_block;
            default:
                break;
        }
        // An unknown view type returns 0, which is no valid layout, so the list should only
        // produce types 1, 2 and 3.
        return 0;
    }
}
