package contact.ui;

import com.syvetor.mobile.number.locationfinder.callerid.contact.ContactActivity;

public final class ContactLoadTask implements p7.c_2<Object> {
    public final ContactActivity activity;

    @Override
    public final void b(y7.b_2.a_2 emitter) throws Exception {
        try {
            ContactActivity.loadContacts(this.activity);
            emitter.d(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ContactLoadTask(ContactActivity contactActivity) {
        this.activity = contactActivity;
    }
}
