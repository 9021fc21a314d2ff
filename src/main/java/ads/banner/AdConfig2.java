/*
 * Builds the banner ad settings: the constructor empties the inherited network list, and the
 * expiry is a fixed constant.
 */
package ads.banner;

import app.ads.AdSettings;

public final class AdConfig2 extends AdSettings<BannerRequestHolder> {

    public AdConfig2() {
        super();
        networks.clear();
    }

    /**
     * Returns the same constant that AdListenerImpl stores as the retry delay after a successful
     * load.
     */
    @Override
    public final long getExpiryMillis() {
        return 3000000L;
    }

}
