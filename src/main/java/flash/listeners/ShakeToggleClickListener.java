/*
 * Flips the shake-to-stop switch. The icon's selected state is inverted and the new value is saved
 * under "shake_to_stop", so the view and the stored preference change together on each click.
 */
package flash.listeners;

import android.view.View;

import com.syvetor.mobile.number.locationfinder.callerid.flash.FlashAlertAct;

import app.device.PreferenceStore;

public final class ShakeToggleClickListener implements View.OnClickListener {

    public final FlashAlertAct activity;

    public ShakeToggleClickListener(FlashAlertAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        FlashAlertAct act = this.activity;
        if (act.binding.ivShake.isSelected()) {
            act.binding.ivShake.setSelected(false);
            PreferenceStore.putBoolean(act.activity, "shake_to_stop", false);
        } else {
            act.binding.ivShake.setSelected(true);
            PreferenceStore.putBoolean(act.activity, "shake_to_stop", true);
        }
    }
}
