/*
 * Loads the activity's contacts through ContactActivity.loadContacts and signals that it finished
 * by emitting 1. ContactPermissionCallback subscribes to it on the io scheduler.
 */
package contact.ui;

import com.syvetor.mobile.number.locationfinder.callerid.contact.ContactActivity;

public final class ContactLoadTask implements io.reactivex.rxjava3.core.ObservableOnSubscribe<Object> {
    public final ContactActivity activity;

    @Override
    public final void subscribe(io.reactivex.rxjava3.core.ObservableEmitter emitter) throws Exception {
        try {
            ContactActivity.loadContacts(this.activity);
            emitter.onNext(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ContactLoadTask(ContactActivity contactActivity) {
        this.activity = contactActivity;
    }
}
