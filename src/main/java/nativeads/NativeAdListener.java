/*
 * A base class for native ad callbacks. The interface's onLoaded and onFailed are forwarded to
 * methods a subclass can override, and every other callback has an empty body, so a subclass
 * overrides only the ones it needs.
 */
package nativeads;

import com.google.android.gms.ads.nativead.NativeAd;

import app.ads.AdOpenCallback;
import app.ads.AdResult;
import data.AdDataItem;

/** A native slot's listener: the loaded ad arrives in onAdLoaded, a failure in onAdFailed; the rest are no-ops. */
public abstract class NativeAdListener implements AdOpenCallback<NativeAd> {
    @Override
    public void onLoaded(AdResult<NativeAd> result) {
        // Passes the typed result on to the raw-typed onAdLoaded, so a subclass that overrides
        // neither gets no notice of a load.
        onAdLoaded(result);
    }

    @Override
    public void onFailed(AdDataItem error) {
        onAdFailed(error);
    }

    @Override
    public void onAdLoaded(AdResult result) {
    }

    public void onAdEmpty(AdResult<NativeAd> result) {
    }

    public void onAdFailed(AdDataItem error) {
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdOpened() {
    }
}
