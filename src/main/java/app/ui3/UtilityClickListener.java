/*
 * Click handler that calls finishAll on ActivityTracker's shared instance and holds no state of
 * its own.
 */
package app.ui3;

import android.view.View;

import com.syvetor.mobile.number.locationfinder.callerid.util.ActivityTracker;

public final class UtilityClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        ActivityTracker.shared.finishAll();
    }
}
