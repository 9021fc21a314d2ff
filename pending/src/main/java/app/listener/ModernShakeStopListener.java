package app.listener;

import com.syvetor.mobile.number.locationfinder.callerid.util.FlashHelper;

/**
 * On a shake during a ringing call (API 31+ listener): stops the torch and the shake detector.
 */
public final class ModernShakeStopListener implements ShakeDetector.ShakeListener {
    public final ModernCallStateListener owner;
    public final FlashHelper flashHelper;
    public final ShakeDetector detector;

    public ModernShakeStopListener(ModernCallStateListener owner, FlashHelper flashHelper, ShakeDetector detector) {
        this.owner = owner;
        this.flashHelper = flashHelper;
        this.detector = detector;
    }

    @Override
    public void onShake() {
        if (flashHelper != null) {
            flashHelper.setActive(owner.context, false);
        }
        if (detector != null) {
            detector.sensorManager.unregisterListener(detector);
        }
    }
}
