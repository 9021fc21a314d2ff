/*
 * Click handler that opens the blink-count dialog. Through a callback given to that dialog, it
 * refreshes the activity's blink label from stored preferences.
 */
package flash.listeners;

import android.view.View;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.flash.BlinkNumberDialog;
import com.syvetor.mobile.number.locationfinder.callerid.flash.FlashAlertAct;

import app.device.PreferenceStore;

public final class BlinkDelayClickListener implements View.OnClickListener {
    public final FlashAlertAct activity;

    public BlinkDelayClickListener(FlashAlertAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The runnable reloads the blink label from preferences when the dialog closes; the
        // localized R.string.always text is the default (no limit).
        BlinkNumberDialog dialog = new BlinkNumberDialog(activity.currentActivity, new Runnable() {
            public void run() {
                FlashAlertAct act = activity;
                // The preference is read again on each run of the callback, so the label shows
                // whatever value is stored at that moment rather than the value from when the
                // dialog opened.
                act.binding.tvBlinkNumber.setText(
                        PreferenceStore.getBlinkNumber(act.currentActivity, activity.getString(R.string.always))
                );
            }
        });
        dialog.show();
    }
}
