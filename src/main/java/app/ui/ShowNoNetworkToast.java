/*
 * Runnable that closes the activity's progress dialog and shows a short no-network toast.
 */
package app.ui;

import android.widget.Toast;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity;

public final class ShowNoNetworkToast implements Runnable {
    public final BaseActivity activity;
    
    @Override
    public final void run() {
        BaseActivity activity = this.activity;
        // The dialog is dismissed first so it does not stay over the toast; the toast is shown on
        // currentActivity, not on the BaseActivity itself.
        activity.dismissProgressDialog();
        Toast.makeText(activity.currentActivity, activity.getString(R.string.no_network_toast), Toast.LENGTH_SHORT).show();
    }
    
    public ShowNoNetworkToast(BaseActivity activity) {
        this.activity = activity;
    }
}
