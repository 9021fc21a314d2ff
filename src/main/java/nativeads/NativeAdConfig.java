/*
 * Native-ad settings whose expiry is read from the public expirationTime field, which is 3000000
 * ms (50 minutes) unless changed.
 */
package nativeads;

import app.ads.AdRequestHolder;
import app.ads.AdSettings;

/** The native ads' settings (CustomApp fills them). */
public final class NativeAdConfig extends AdSettings<AdRequestHolder> {
    public boolean reuseEnabled = true;
    public long expirationTime = 3000000L;

    @Override
    public long getExpiryMillis() {
        return expirationTime;
    }
}
