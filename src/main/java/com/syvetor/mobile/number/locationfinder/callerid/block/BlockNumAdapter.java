/*
 * Turns a flat list of block entries into RecyclerView rows of two kinds. Entries whose viewType
 * is 0 are section headers that show a letter. Every other entry is a blocked number showing its
 * name and number, and its photo loads in the background. A click listener is attached to number
 * rows only after clickListener has been set.
 */
package com.syvetor.mobile.number.locationfinder.callerid.block;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.mobile.number.locationfinder.callerid.R;

import app.model.BlockNumberEntity;
import app.listener.BlockNumberClickListener;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

public class BlockNumAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * A copy of the list made in the constructor. Later changes to the caller's list are not
     * shown; BlockNumbersFragment builds a new adapter for each load.
     */
    public final ArrayList<BlockNumberEntity> items;
    /**
     * Only checked for null when rows are created. Number rows get their click listener only if
     * this was set before they were built.
     */
    public BlockNumberClickListener clickListener;

    public BlockNumAdapter(FragmentActivity context, ArrayList<BlockNumberEntity> items) {
        this.context = context;
        this.items = new ArrayList<>(items);
    }

    @Override
    public final int getItemViewType(int position) {
        // viewType 0 selects the header layout in onCreateViewHolder; any other value selects the
        // number-row layout.
        return (this.items == null || this.items.size() == 0) ? 0 : this.items.get(position).viewType;
    }

    @SuppressLint("CheckResult")
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BlockNumberViewHolder viewHolder = (BlockNumberViewHolder)holder;
        BlockNumberEntity tmpItem = items.get(position);
        if (tmpItem.viewType == 0) {
            // Header rows use only contactNameView. nameView and numberView may be null in that
            // layout.
            viewHolder.contactNameView.setText(tmpItem.sectionTitle);
        } else {
            final String number = tmpItem.number;
            // BlockNumPhotoSource looks up the photo for the number on an io thread.
            // BlockNumImageConsumer gets the result on the main thread, together with this holder.
            Observable.create(new BlockNumPhotoSource(this, number)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BlockNumImageConsumer(this, viewHolder));
            viewHolder.nameView.setText(tmpItem.name);
            viewHolder.numberView.setText(number);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 0) {
            View contactHead = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cell_contact_head, parent, false);
            holder = new BlockNumberViewHolder(contactHead);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cell_block_number, parent, false);
            holder = new BlockNumberViewHolder(view);
            // Header rows never get a click listener. Number rows get BlockNumDeleteClickListener,
            // which is given this adapter and the holder.
            if (clickListener != null) {
                ((BlockNumberViewHolder)holder).itemView.setOnClickListener(new BlockNumDeleteClickListener(this, (BlockNumberViewHolder)holder));
            }
        }
        return holder;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Both layouts use this holder. findViewById returns null for any id the inflated layout
     * lacks, so each row kind uses only its own fields.
     */
    public class BlockNumberViewHolder extends RecyclerView.ViewHolder {
        public final ImageView headImage;
        public final TextView nameView, numberView;
        public final TextView contactNameView;

        public BlockNumberViewHolder(View itemView) {
            super(itemView);
            this.headImage = itemView.findViewById(R.id.ivHead);
            this.nameView = itemView.findViewById(R.id.tvName);
            this.numberView = itemView.findViewById(R.id.tvNumber);
            this.contactNameView = itemView.findViewById(R.id.tvContactName);
        }
    }
}
