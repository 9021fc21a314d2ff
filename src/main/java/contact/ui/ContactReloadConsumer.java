package contact.ui;

import com.syvetor.mobile.number.locationfinder.callerid.contact.ContactActivity;

/**
 * Rebuilds the indexed list after a load, unless the activity has already gone.
 */
public final class ContactReloadConsumer implements t7.b_2<Object> {
    public final ContactActivity activity;

    @Override
    public final void accept(Object obj) throws Exception {
        ContactActivity contactActivity = this.activity;
        if (!contactActivity.isActivityGone()) {
            r7.b_2 disposable = contactActivity.loadDisposable;
            // Disposes an unfinished previous indexing so two runs never race to set the adapter.
            if (!(disposable == null || disposable.a())) {
                contactActivity.loadDisposable.dispose();
            }
            f7.i_2 observable = new y7.b_2<>(new ContactIndexTask(contactActivity)).R(o8.a_2.a).N(q7.a_2.a());
            x7.b_2 observer = new x7.b_2<>(new ContactAdapterBinder(contactActivity));
            observable.P(observer);
            // The observer is kept so the next reload can cancel this one.
            contactActivity.loadDisposable = observer;
        }
    }

    public ContactReloadConsumer(ContactActivity contactActivity) {
        this.activity = contactActivity;
    }
}
