package app.blocklist;

import android.view.View;

import com.syvetor.mobile.number.locationfinder.callerid.block.SelectContactActivity;
import com.syvetor.mobile.number.locationfinder.callerid.enity.ContactsEntity;
import com.syvetor.mobile.number.locationfinder.callerid.util.ContactExporter;
import com.syvetor.mobile.number.locationfinder.callerid.util.ExportResultHandler;

import java.util.ArrayList;

/**
 * Exports the chosen contacts in the background and closes the picker.
 */
public final class SaveContactsListener implements View.OnClickListener {

    public final SelectContactActivity activity;

    public SaveContactsListener(SelectContactActivity selectContactActivity) {
        this.activity = selectContactActivity;
    }

    @Override
    public final void onClick(View view) {
        ArrayList<ContactsEntity> contacts;
        contacts = this.activity.distinctContacts;
        // The result handler holds this activity, which is finished right after, so it may run
        // once the activity is already gone.
        new y7.b_2<>(new ContactExporter(contacts)).R(o8.a_2.a).N(q7.a_2.a()).P(new x7.b_2<>(new ExportResultHandler(this.activity)));
        this.activity.finish();
    }
}
