/*
 * Creates an AdItem for an interstitial unit's RetryState, always passing false as the base
 * class's flag.
 */
package ads.interstitial;

import app.ads.AdItem;
import app.ads.consent.RetryState;

/** One interstitial load request for a unit. */
public final class InterstitialAdItem extends AdItem {
    public InterstitialAdItem(RetryState placement) {
        super(placement, false);
    }
}
