/*
 * Runs as an RxJava source, adding every chosen contact to the block list with one shared
 * timestamp and then emitting the list size.
 */
package com.syvetor.mobile.number.locationfinder.callerid.util;

import com.syvetor.mobile.number.locationfinder.callerid.enity.ContactsEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Puts the chosen contacts into the block list (name, number, now), then emits how many.
 */
public final class ContactExporter implements ObservableOnSubscribe<Integer> {
    public final ArrayList<ContactsEntity> contacts;

    public ContactExporter(ArrayList<ContactsEntity> contacts) {
        // Copied on construction, so later changes to the caller's list do not change what is
        // exported.
        this.contacts = new ArrayList<>(contacts);
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) {
        // Formatted once, so all rows from one export share the same time to the second.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        DataOriginDatabase db = DataOriginDatabase.getInstance();
        for (ContactsEntity contact : contacts) {
            db.insertBlockNumber(contact.getName(), contact.getNumber(), time);
        }
        // The emitted value is the list size. For example, three contacts give three rows with the
        // same time and emit 3.
        emitter.onNext(contacts.size());
    }
}
