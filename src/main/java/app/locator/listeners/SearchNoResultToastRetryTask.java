/*
 * Runnable that shows a short "no result" toast on the search results screen, using its
 * currentActivity as context, unless isActivityGone reports that screen gone.
 */
package app.locator.listeners;

import android.widget.Toast;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.locator.SearchResultsActivity;

public final class SearchNoResultToastRetryTask implements Runnable {

    public final SearchResultsActivity activity;

    public SearchNoResultToastRetryTask(SearchResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Returns early for a gone activity, so no toast is shown against a finished screen.
        if (activity.isActivityGone())
            return;
        Toast.makeText(activity.currentActivity, R.string.common_result_no_result, Toast.LENGTH_SHORT).show();
    }
}
