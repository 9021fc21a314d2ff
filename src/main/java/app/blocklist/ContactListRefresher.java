/*
 * On each signal, cancels any contact section build still in progress and starts a new one.
 * ContactSectionBuilder runs on an io thread, and its list is delivered to ContactListConsumer on
 * the main thread.
 */
package app.blocklist;

import com.syvetor.mobile.number.locationfinder.callerid.block.SelectContactActivity;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

public final class ContactListRefresher implements Consumer<Object> {

    public final SelectContactActivity activity;

    public ContactListRefresher(SelectContactActivity selectContactActivity) {
        this.activity = selectContactActivity;
    }

    @Override
    public final void accept(Object obj) {
        Disposable disposable;
        disposable = this.activity.loadSubscription;
        // Cancel a load that is still running
        if (disposable != null && !disposable.isDisposed()) {
            this.activity.loadSubscription.dispose();
        }
        // The new Disposable is stored on the activity so the next call can cancel it.
        this.activity.loadSubscription = Observable.create(new ContactSectionBuilder(this.activity))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ContactListConsumer(this.activity));
    }
}
