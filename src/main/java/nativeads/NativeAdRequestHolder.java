/*
 * Describes one native ad unit. The constructor sets the inherited key and ready fields and keeps
 * the NativeAdOptions alongside them.
 */
package nativeads;

import com.google.android.gms.ads.nativead.NativeAdOptions;

import app.ads.AdRequestHolder;
import app.ads.consent.RetryState;

/** A native unit to preload at start (NativeAdConfig.networks). */
public final class NativeAdRequestHolder extends AdRequestHolder {
    public final NativeAdOptions adOptions;

    public NativeAdRequestHolder(RetryState key, boolean ready, NativeAdOptions adOptions) {
        this.key = key;
        this.ready = ready;
        this.adOptions = adOptions;
    }
}
