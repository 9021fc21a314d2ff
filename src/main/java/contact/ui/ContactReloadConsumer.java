/*
 * Runs on the main thread after contacts are loaded. It starts ContactIndexTask on the io
 * scheduler and hands the result to ContactAdapterBinder. Nothing is started once the activity
 * reports it is gone.
 */
package contact.ui;

import com.syvetor.mobile.number.locationfinder.callerid.contact.ContactActivity;

public final class ContactReloadConsumer implements io.reactivex.rxjava3.functions.Consumer<Object> {
    public final ContactActivity activity;

    @Override
    public final void accept(Object obj) throws Exception {
        ContactActivity contactActivity = this.activity;
        if (!contactActivity.isActivityGone()) {
            io.reactivex.rxjava3.disposables.Disposable disposable = contactActivity.loadDisposable;
            // Cancels an index build that is still running, so an older list cannot arrive after a
            // newer one and replace it.
            if (!(disposable == null || disposable.isDisposed())) {
                contactActivity.loadDisposable.dispose();
            }
            // The subscription is kept so the next reload can cancel this one.
            contactActivity.loadDisposable = io.reactivex.rxjava3.core.Observable.create(new ContactIndexTask(contactActivity))
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ContactAdapterBinder(contactActivity));
        }
    }

    public ContactReloadConsumer(ContactActivity contactActivity) {
        this.activity = contactActivity;
    }
}
