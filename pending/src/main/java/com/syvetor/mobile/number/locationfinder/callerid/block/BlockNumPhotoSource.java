package com.syvetor.mobile.number.locationfinder.callerid.block;

import android.graphics.Bitmap;

import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils;

import java.util.Optional;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Looks up the contact photo of a blocked number (empty when the number has none).
 */
public final class BlockNumPhotoSource implements ObservableOnSubscribe<Optional<Bitmap>> {
    public final BlockNumAdapter adapter;
    public final String number;

    public BlockNumPhotoSource(BlockNumAdapter adapter, String number) {
        this.adapter = adapter;
        this.number = number;
    }

    @Override
    public void subscribe(ObservableEmitter<Optional<Bitmap>> emitter) {
        emitter.onNext(Optional.ofNullable(PhoneUtils.loadPhotoByNumber(adapter.context, number)));
    }
}
