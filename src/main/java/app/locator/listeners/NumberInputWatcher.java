/*
 * Text watcher for the locator's number field. It logs the first edit once and shows or hides the
 * clear, search and find-location controls depending on whether the field is empty.
 */
package app.locator.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import analytics.EventTracker;
import com.syvetor.mobile.number.locationfinder.callerid.locator.NumbersLocatorActivity;

public final class NumberInputWatcher implements TextWatcher {

    public final NumbersLocatorActivity activity;

    public NumberInputWatcher(NumbersLocatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // shouldCenterMap serves as a one-shot flag: it is cleared on the first change, so
        // "enter_num" is logged once until something sets the flag true again.
        if (activity.shouldCenterMap) {
            activity.shouldCenterMap = false;
            EventTracker.logEvent("callerlocator_click", "enter_num");
        }
        int length = s.length();
        // Non-empty text only shows the clear icon and leaves the search icon and find-location
        // text alone. Empty text hides clear and search and shows find-location.
        if (length > 0) {
            activity.binding.ivClear.setVisibility(View.VISIBLE);
        } else {
            activity.binding.ivClear.setVisibility(View.GONE);
            activity.binding.ivSearch.setVisibility(View.GONE);
            activity.binding.tvFindLocation.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
