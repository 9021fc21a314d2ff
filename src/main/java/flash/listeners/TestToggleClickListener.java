/*
 * Starts or stops the flash test by inverting the activity's testing flag. Switching on asks for
 * the camera permission, and CameraPermissionCallback handles the result. Switching off restores
 * the test label, stops blinking and resets the blink count to zero.
 */
package flash.listeners;

import android.view.View;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.flash.FlashAlertAct;

public final class TestToggleClickListener implements View.OnClickListener {
    public final FlashAlertAct activity;

    public TestToggleClickListener(FlashAlertAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        FlashAlertAct act = activity;
        // The flag flips before the permission result is known, so it already reads true while the
        // request is pending.
        boolean enabled = !act.testing;
        act.testing = enabled;
        if (enabled) {
            String[] permissions = {"android.permission.CAMERA"};

            act.requestPermission(permissions, true, new CameraPermissionCallback(act));
            return;
        }
        act.binding.tvTest.setText(act.getString(R.string.test));
        act.setBlinking(false);
        act.blinkCount = 0;
    }
}
