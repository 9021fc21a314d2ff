package com.syvetor.mobile.number.locationfinder.callerid.block;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.blocklist.BlockNumberDeleter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * A tap on a blocked number removes it from the block list (off the main thread) and reloads it.
 */
public final class BlockNumDeleteClickListener implements View.OnClickListener {
    public final BlockNumAdapter adapter;
    public final BlockNumAdapter.BlockNumberViewHolder holder;

    public BlockNumDeleteClickListener(BlockNumAdapter adapter, BlockNumAdapter.BlockNumberViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        Observable.create(new BlockNumberDeleter(BlockNumbersFragment.getInstance(), adapter.items.get(position)))
                .subscribeOn(Schedulers.io()).subscribe();
    }
}
