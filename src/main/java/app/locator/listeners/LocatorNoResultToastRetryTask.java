/*
 * Runnable for the UI thread that shows a short "no result" toast unless isActivityGone reports
 * the locator screen gone. LocateNumberTask posts it when neither a city nor country coordinates
 * are found.
 */
package app.locator.listeners;

import android.widget.Toast;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.locator.NumbersLocatorActivity;

public final class LocatorNoResultToastRetryTask implements Runnable {

    public final NumbersLocatorActivity activity;

    public LocatorNoResultToastRetryTask(NumbersLocatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Skips the toast once the activity is gone, since it would be shown against a screen no
        // longer in use.
        if (activity.isActivityGone())
            return;
        Toast.makeText(activity, R.string.common_result_no_result, Toast.LENGTH_SHORT).show();
    }
}
