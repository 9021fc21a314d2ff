package app.blocklist;

import com.syvetor.mobile.number.locationfinder.callerid.block.SelectContactActivity;

/**
 * Rebuilds the sectioned contact list after a filter, cancelling any build still running.
 */
public final class ContactListRefresher implements t7.b_2<Object> {

    public final SelectContactActivity activity;

    public ContactListRefresher(SelectContactActivity selectContactActivity) {
        this.activity = selectContactActivity;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        r7.b_2 disposable;
        disposable = this.activity.loadSubscription;
        // Cancel a load that is still running
        if (disposable != null && !disposable.a()) {
            // Stops an older build so its results cannot overwrite the newer list.
            this.activity.loadSubscription.dispose();
        }
        x7.b_2 observer = new x7.b_2<>(new ContactListConsumer(this.activity));
        new y7.b_2<>(new ContactSectionBuilder(this.activity)).R(o8.a_2.a).N(q7.a_2.a()).P(observer);
        // Kept so the next refresh can cancel this build.
        this.activity.loadSubscription = observer;
    }
}
