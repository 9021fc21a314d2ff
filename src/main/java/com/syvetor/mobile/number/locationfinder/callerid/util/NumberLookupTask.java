package com.syvetor.mobile.number.locationfinder.callerid.util;

import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/** PhoneUtils.loadInBackground's source: puts (name, number, now) into the block list, then emits once. */
public final class NumberLookupTask implements ObservableOnSubscribe<Object> {
    public final BaseActivity activity;
    public final String number;
    public final String name;

    public NumberLookupTask(BaseActivity activity, String number, String name) {
        this.activity = activity;
        this.number = number;
        this.name = name;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        DataOriginDatabase.getInstance().insertBlockNumber(name, number, time);
        emitter.onNext(1);
    }
}
