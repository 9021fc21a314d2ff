/*
 * Click listener on the contact picker that exports the activity's distinct contacts in the
 * background and then closes the screen.
 */
package app.blocklist;

import android.view.View;

import com.syvetor.mobile.number.locationfinder.callerid.block.SelectContactActivity;
import com.syvetor.mobile.number.locationfinder.callerid.enity.ContactsEntity;
import com.syvetor.mobile.number.locationfinder.callerid.util.ContactExporter;
import com.syvetor.mobile.number.locationfinder.callerid.util.ExportResultHandler;

import java.util.ArrayList;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class SaveContactsListener implements View.OnClickListener {

    public final SelectContactActivity activity;

    public SaveContactsListener(SelectContactActivity selectContactActivity) {
        this.activity = selectContactActivity;
    }

    @Override
    public final void onClick(View view) {
        ArrayList<ContactsEntity> contacts;
        contacts = this.activity.distinctContacts;
        // ContactExporter runs on an io thread, and its result goes to ExportResultHandler on the
        // main thread.
        Observable.create(new ContactExporter(contacts)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ExportResultHandler(this.activity));
        // finish is called right away, before the export completes, so the result handler may run
        // after the activity has started closing.
        this.activity.finish();
    }
}
