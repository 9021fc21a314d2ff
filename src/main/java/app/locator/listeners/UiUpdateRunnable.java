/*
 * Runs on the UI thread after DetailsSubscriber's lookups and refreshes the details view through
 * the static updateNumberView, using the stored displayNumber.
 */
package app.locator.listeners;

import com.syvetor.mobile.number.locationfinder.callerid.locator.NumberDetailsActivity;

public final class UiUpdateRunnable implements Runnable {

    public final DetailsSubscriber parent;

    public UiUpdateRunnable(DetailsSubscriber parent) {
        this.parent = parent;
    }
    @Override
    public final void run() {
        NumberDetailsActivity.updateNumberView(parent.activity,
            parent.activity.displayNumber);
    }
}
