/*
 * Shows a list of IsdInfo entries as rows with a flag, country name and dialling code. Each bound
 * row gets an IsdItemClickListener, which reads isdCodes and selectionListener back from this
 * adapter. The constructor copies the given list, so later changes to the caller's list do not
 * show here.
 */
package com.syvetor.mobile.number.locationfinder.callerid.locator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syvetor.mobile.number.locationfinder.callerid.R;

import java.util.ArrayList;

import model.IsdInfo;

import listener.IsdSelectionListener;

public class IsdsAdapter extends RecyclerView.Adapter {
    /**
     * Null until set from outside. While it is null, row taps do nothing.
     */
    public IsdSelectionListener selectionListener;
    public final Context context;
    /**
     * Entries may be null. A null entry leaves its row with whatever the holder last showed.
     */
    public ArrayList<IsdInfo> isdCodes;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IsdCodeViewHolder viewHolder = (IsdCodeViewHolder) holder;
        IsdInfo isdInfo = isdCodes.get(position);
        if (isdInfo == null) {
            return;
        }
        Context context = this.context;
        if (context == null) {
            return;
        }
        // The drawable name is built from the lower-cased short code, so "US" looks up flags_us.
        // getIdentifier returns 0 when no such drawable exists.
        int identifier = context.getResources().getIdentifier("flags_" + isdInfo.countryShort.toLowerCase(), "drawable", context.getPackageName());
        try {
            Glide.with(context).load(identifier).into(viewHolder.flagView);
        } catch (Exception e) {
            // If Glide throws, the texts and the click listener are not set for this row.
            return;
        }
        viewHolder.isdCodeView.setText(isdInfo.isdCode);
        viewHolder.countryNameView.setText(isdInfo.countryName);
        // A new listener is attached on every bind. It holds the holder, not the position, so it
        // resolves the position when tapped.
        viewHolder.itemView.setOnClickListener(new IsdItemClickListener(this, viewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new IsdCodeViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cell_isd_code, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        return isdCodes.size();
    }

    @Override
    public final long getItemId(int position) {
        // Ids are simply positions, so they do not follow an entry if the list changes.
        return (long) position;
    }

    public class IsdCodeViewHolder extends RecyclerView.ViewHolder {
        public final ImageView flagView;
        public final TextView countryNameView;
        public final TextView isdCodeView;

        public IsdCodeViewHolder(View view) {
            super(view);
            flagView = view.findViewById(R.id.ivFlag);
            countryNameView = view.findViewById(R.id.tvCountryFull);
            isdCodeView = view.findViewById(R.id.tvIsdCode);
        }
    }

    public IsdsAdapter(Context context, ArrayList<IsdInfo> list) {
        this.context = context;
        // The list is copied, so the adapter owns its own list.
        this.isdCodes = new ArrayList<>(list);
    }
}
