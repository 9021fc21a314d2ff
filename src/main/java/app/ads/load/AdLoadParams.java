/*
 * Fills in the DialogEntry defaults for full-screen ad requests: no dialog and a 1000 ms delay.
 * Immersive mode is always off.
 */
package app.ads.load;

import app.ads.DialogEntry;
import app.ads.consent.RetryState;

/** One request to show a full-screen ad: its unit, the screen's scene name, and how to show it (adType 0 at once, 1/2 behind a dialog; autoLoad: load the next one after it closes). */
public final class AdLoadParams extends DialogEntry {
    public final boolean immersiveMode;
    public final int adType;

    public AdLoadParams(RetryState placement, String unitId, boolean autoLoad, int adType, int priority) {
        super(placement, unitId, null, 1000, priority, autoLoad);
        this.immersiveMode = false;
        // adType is stored as given, with no range check.
        this.adType = adType;
    }
}
