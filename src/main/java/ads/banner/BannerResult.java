/*
 * Wraps the loaded ad view in an AdResult, which AdListenerImpl passes to onLoaded.
 */
package ads.banner;

import app.ads.AdResult;

public final class BannerResult extends AdResult {
	public BannerResult(Object adView) {
        super(adView);
    }
}
