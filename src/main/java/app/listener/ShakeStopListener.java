package app.listener;

import com.syvetor.mobile.number.locationfinder.callerid.util.FlashHelper;

public final class ShakeStopListener implements ShakeDetector.ShakeListener {
    public final LegacyCallStateListener owner;
    public final FlashHelper flashHelper;
    public final ShakeDetector listener;

    @Override
    public final void onShake() {
        LegacyCallStateListener owner = this.owner;
        FlashHelper var2 = flashHelper;
        if (var2 != null) {
            var2.setActive(owner.context, false);
        }

        ShakeDetector var3 = listener;
        if (var3 != null) {
            var3.sensorManager.unregisterListener(var3);
        }
    }

    public ShakeStopListener(LegacyCallStateListener owner, FlashHelper flashHelper2, ShakeDetector shakeDetector) {
        this.owner = owner;
        this.flashHelper = flashHelper2;
        this.listener = shakeDetector;
    }
}
