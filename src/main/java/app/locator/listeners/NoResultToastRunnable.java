/*
 * Shows the no-result toast on the number details screen, returning early once the activity is
 * gone, so a result that arrives late produces no toast.
 */
package app.locator.listeners;

import android.widget.Toast;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.locator.NumberDetailsActivity;

public final class NoResultToastRunnable implements Runnable {

    public final NumberDetailsActivity activity;

    public NoResultToastRunnable(NumberDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isActivityGone()) {
            return;
        }
        Toast.makeText(activity, R.string.common_result_no_result, Toast.LENGTH_SHORT).show();
    }
}
