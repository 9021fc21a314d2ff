/*
 * Public mutable fields hold the interstitial slot's settings; autoLoad starts true and the
 * excluded-screen list starts empty.
 */
package ads.interstitial;

import java.util.ArrayList;

import app.ads.AdSlotBase;
import app.ads.consent.RetryState;

/** The interstitial settings: the unit's load state, screens that never get one, and whether it reloads. */
public final class AppOpenAdRequest extends AdSlotBase {
    public RetryState placement = null;
    public final ArrayList<Class<?>> excludedActivities = new ArrayList<>();
    public boolean autoLoad = true;

    @Override
    public long getExpiryMillis() {
        // 3,000,000 ms is 50 minutes.
        return 3000000L;
    }
}
