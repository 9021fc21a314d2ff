package com.syvetor.mobile.number.locationfinder.callerid.block;

import android.graphics.Bitmap;

import com.syvetor.mobile.number.locationfinder.callerid.R;

import java.util.Optional;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Shows a blocked number's contact photo in its row, or the default head when there is none.
 */
public final class BlockNumImageConsumer implements Consumer<Optional<Bitmap>> {
    public final BlockNumAdapter adapter;
    public final BlockNumAdapter.BlockNumberViewHolder holder;

    public BlockNumImageConsumer(BlockNumAdapter adapter, BlockNumAdapter.BlockNumberViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void accept(Optional<Bitmap> photo) {
        if (photo.isPresent()) {
            holder.headImage.setImageBitmap(photo.get());
        } else {
            holder.headImage.setImageResource(R.mipmap.icon_locator_head_default);
        }
    }
}
