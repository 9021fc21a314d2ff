/*
 * Mirrors the search field's focus onto the search background, so the background is selected
 * exactly while the field has focus.
 */
package app.locator.listeners;

import android.view.View;

import com.syvetor.mobile.number.locationfinder.callerid.locator.NumbersLocatorActivity;

public final class SearchFocusChangeListener implements View.OnFocusChangeListener {
    public final NumbersLocatorActivity activity;

    public SearchFocusChangeListener(NumbersLocatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        this.activity.binding.bgSearch.setSelected(hasFocus);
    }
}
