/*
 * Search button on the locator screen: hides the keyboard, clears fromIntent and passes the typed
 * text to handleInput.
 */
package app.locator.listeners;

import android.view.View;

import com.syvetor.mobile.number.locationfinder.callerid.locator.NumbersLocatorActivity;
import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils;

public final class SearchClickListener implements View.OnClickListener {
    public final NumbersLocatorActivity activity;

    public SearchClickListener(NumbersLocatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        PhoneUtils.hideKeyboard(v);
        // The flag is set before handleInput runs, so it is already false while that call reads
        // the input.
        this.activity.fromIntent = false;
        this.activity.handleInput(this.activity.binding.etNumber.getText().toString());
    }
}
