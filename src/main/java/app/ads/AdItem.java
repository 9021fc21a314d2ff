/*
 * Pairs a placement with a loading flag for one load request.
 */
package app.ads;

import app.ads.consent.RetryState;

public class AdItem extends AdEntryBase {
    public AdItem(RetryState placement, boolean loading) {
        this.placement = placement;
        this.loading = loading;
    }
}
