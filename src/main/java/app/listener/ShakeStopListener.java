/*
 * Shake callback for LegacyCallStateListener: on a shake it switches off the flash helper made for
 * the ringing call and unregisters the detector from its sensor manager, so later shakes are not
 * delivered.
 */
package app.listener;

import com.syvetor.mobile.number.locationfinder.callerid.util.FlashHelper;

public final class ShakeStopListener implements ShakeDetector.ShakeListener {
    public final LegacyCallStateListener owner;
    public final FlashHelper flashHelper;
    public final ShakeDetector detector;

    @Override
    public final void onShake() {
        LegacyCallStateListener owner = this.owner;
        FlashHelper helper = flashHelper;
        // Each reference is null-checked on its own, so a missing one does not stop the other
        // step.
        if (helper != null) {
            helper.setActive(owner.context, false);
        }

        ShakeDetector detector = this.detector;
        if (detector != null) {
            detector.sensorManager.unregisterListener(detector);
        }
    }

    public ShakeStopListener(LegacyCallStateListener owner, FlashHelper flashHelper, ShakeDetector shakeDetector) {
        this.owner = owner;
        this.flashHelper = flashHelper;
        this.detector = shakeDetector;
    }
}
