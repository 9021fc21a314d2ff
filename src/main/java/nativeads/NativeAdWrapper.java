/*
 * Wraps a loaded NativeAd in the shared AdResult type and adds nothing else.
 */
package nativeads;

import app.ads.AdResult;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdWrapper extends AdResult<NativeAd> {

    public NativeAdWrapper(NativeAd ad) {
        super(ad);
    }
}
