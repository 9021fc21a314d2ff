/*
 * Shows a short no-result toast on the UI thread unless the activity is gone. LocationLookupTask
 * posts it when the English location name is the unknown string.
 */
package app.dialer.handlers;

import android.widget.Toast;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity;
import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.NumberLocationActivity;

public final class NoResultToast implements Runnable {
    
    final NumberLocationActivity activity;
    
    public NoResultToast(NumberLocationActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        // The BaseActivity type is enough here, since isActivityGone and currentActivity are
        // reached through it.
        BaseActivity activity = this.activity;
        if (activity.isActivityGone()) {
            return;
        }
        Toast.makeText(activity.currentActivity, R.string.common_result_no_result, Toast.LENGTH_SHORT).show();
    }
}
