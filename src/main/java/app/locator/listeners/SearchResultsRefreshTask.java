/*
 * Runnable that calls the static SearchResultsActivity.showSearchNumber with the callback holder's
 * activity and that activity's pendingNumber, read when the task runs rather than when it is
 * built.
 */
package app.locator.listeners;

import com.syvetor.mobile.number.locationfinder.callerid.locator.SearchResultsActivity;

public final class SearchResultsRefreshTask implements Runnable {

    public final SearchDataCallback holder;

    public SearchResultsRefreshTask(SearchDataCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        SearchResultsActivity.showSearchNumber(holder.activity, holder.activity.pendingNumber);
    }
}
