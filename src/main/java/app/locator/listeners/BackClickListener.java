/*
 * Tap handler that passes a tap on the back control to the search results screen's own back
 * handling, so it acts like the system back key.
 */
package app.locator.listeners;

import android.view.View;

import com.syvetor.mobile.number.locationfinder.callerid.locator.SearchResultsActivity;

/**
 * Click back button.
 */
public final class BackClickListener implements View.OnClickListener {

    public final SearchResultsActivity activity;

    public BackClickListener(SearchResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
