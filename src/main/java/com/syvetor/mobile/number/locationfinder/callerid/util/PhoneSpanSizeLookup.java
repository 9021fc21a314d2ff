package com.syvetor.mobile.number.locationfinder.callerid.util;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Gives view type 1 (a section header) the whole row of a grid; other rows keep the old lookup's size. */
public final class PhoneSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final RecyclerView.Adapter adapter;
    public final GridLayoutManager layoutManager;
    public final GridLayoutManager.SpanSizeLookup oldLookup;

    public PhoneSpanSizeLookup(RecyclerView.Adapter adapter, GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
        this.oldLookup = oldLookup;
    }

    @Override
    public int getSpanSize(int position) {
        if (adapter.getItemViewType(position) == 1) {
            return layoutManager.getSpanCount();
        }
        return oldLookup != null ? oldLookup.getSpanSize(position) : 1;
    }
}
