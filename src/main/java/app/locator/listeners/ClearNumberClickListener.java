/*
 * Click listener that logs a "clear_num" event under "callerlocator_click" and then empties the
 * locator screen's number input.
 */
package app.locator.listeners;

import android.view.View;

import analytics.EventTracker;
import com.syvetor.mobile.number.locationfinder.callerid.locator.NumbersLocatorActivity;

public final class ClearNumberClickListener implements View.OnClickListener {

    public final NumbersLocatorActivity activity;

    public ClearNumberClickListener(NumbersLocatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EventTracker.logEvent("callerlocator_click", "clear_num");
        // Setting empty text fires the field's text-change callbacks with a length of 0.
        activity.binding.etNumber.setText("");
    }
}
