/*
 * Adapts the banner loader's callback to AdLoadCallback. A successful result is passed through,
 * null results and failures become an empty result, and the other ad events are ignored.
 */
package callback;

import com.google.android.gms.ads.AdView;

import java.util.List;

import ads.banner.BannerCallback;
import app.ads.AdResult;
import app.ads.load.AdItem;
import data.AdDataItem;

/** Hands a banner's load result on to the screen's AdLoadCallback. */
public final class BannerLoadCallback implements BannerCallback {
    public final AdLoadCallback listener;

    public BannerLoadCallback(AdLoadCallback listener) {
        this.listener = listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onLoaded(AdResult<Object> result) {
        // The result is passed on typed as an AdView result without checking what it holds; a null
        // result becomes an empty one.
        if (listener != null) listener.onResult(result == null ? new AdResult<>(null) : (AdResult<AdView>) (AdResult<?>) result);
    }

    @Override
    public void onFailed(AdDataItem error) {
        // The error details are dropped; the screen only learns that no banner came.
        if (listener != null) listener.onResult(new AdResult<>(null));
    }

    @Override
    public void onItemsLoaded(AdResult<List<AdItem>> result) {
    }

    @Override
    public void onAdLoaded(AdResult result) {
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
