/*
 * Runnable for the UI thread that shows a short "no result" toast unless isActivityGone reports
 * the locator screen gone. LocateNumberTask posts it when the location equals the "unknown"
 * string.
 */
package app.locator.listeners;

import android.widget.Toast;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.locator.NumbersLocatorActivity;

public final class LocatorNoResultToastTask implements Runnable {

    public final NumbersLocatorActivity activity;

    public LocatorNoResultToastTask(NumbersLocatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Returns early for a gone activity, so no toast uses a context that is no longer active.
        if (activity.isActivityGone())
            return;
        Toast.makeText(activity, R.string.common_result_no_result, Toast.LENGTH_SHORT).show();
    }
}
