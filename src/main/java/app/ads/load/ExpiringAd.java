/*
 * Extends AdSettings2 with a placement key that the constructor sets once from FlowUtils and that
 * never changes afterward.
 */
package app.ads.load;

import app.ads.AdSettings2;
import core.flow.FlowUtils;

public final class ExpiringAd extends AdSettings2 {

    public final String placementKey;

    @Override
    public final long getExpiryMillis() {
        throw null;
    }

    public ExpiringAd() {
        this.placementKey = FlowUtils.xorToString(new byte[0], new byte[0]);
    }
}
