package flash.listeners;

import android.view.View;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.flash.FlashAlertAct;

import app.device.PreferenceStore;

public final class BlinkDelayClickListener implements View.OnClickListener {
    public final FlashAlertAct activity;

    public BlinkDelayClickListener(FlashAlertAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The runnable reloads the blink label from preferences. Its key is the localized
        // R.string.always text, so the key differs between locales.
        AppOpenAdRequest openAdRequest = new AppOpenAdRequest(activity.currentActivity, new Runnable() {
            public void run() {
                FlashAlertAct act = activity;
                act.binding.tvBlinkNumber.setText(
                        PreferenceStore.getString(act.currentActivity, activity.getString(R.string.always))
                );
            }
        });
        int i = FlashAlertAct.defaultValue;
        openAdRequest.show();
    }
}
