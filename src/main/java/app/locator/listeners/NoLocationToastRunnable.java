/*
 * Shows the no-location toast on the number details screen, skipping it once the activity is gone,
 * so a late lookup result after the screen closes stays silent.
 */
package app.locator.listeners;

import android.widget.Toast;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.locator.NumberDetailsActivity;

public final class NoLocationToastRunnable implements Runnable {

    public final NumberDetailsActivity activity;

    public NoLocationToastRunnable(NumberDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isActivityGone()) {
            return;
        }
        Toast.makeText(activity, R.string.common_result_no_loc, Toast.LENGTH_SHORT).show();

    }
}
