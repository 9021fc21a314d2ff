/*
 * Relays banner ad events from the mobile ads AdView listener to two places, in order: first the
 * optional AdOpenCallback, then any listener the BannerAdManager holds under the request's
 * RetryState key. The two load outcomes also update the manager's show count and remove that
 * per-key listener, so it hears about each load only once. Opened, impression, click and close
 * events forward without removing anything, so they can repeat for the same listener. A load
 * success also marks the key and the manager as loaded before anyone is notified.
 */
package ads.banner;

import app.ads.AdManager;
import app.ads.AdOpenCallback;
import app.ads.LoadError;
import app.ads.consent.RetryState;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import core.flow.FlowUtils;

/**
 * One instance serves a single banner request; the adapter, callback and request holder are fixed
 * at construction.
 */
public final class AdListenerImpl  extends AdListener {
    public final BannerAdManager adapter;
    public final AdOpenCallback callback;
    public final BannerRequestHolder state;

    public AdListenerImpl(BannerAdManager adapter, AdOpenCallback callback, BannerRequestHolder state) {
        super();
        this.adapter = adapter;
        this.callback = callback;
        this.state = state;
    }

    /**
     * Records status 2 for the key, reports the failure, then unregisters the per-key listener so
     * a later load on the same key starts without it.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        BannerAdManager adapter = this.adapter;
        String tag = adapter.logTag;
        FlowUtils.xorToString(new byte[]{}, new byte[]{});
        BannerRequestHolder request = this.state;
        adapter.setShowCount(request.key, "", 2);
        if (callback != null) {
            // A null adError gives the callback a null LoadError rather than a wrapper around
            // nothing.
            LoadError loadError = (adError == null) ? null : new LoadError(adError);
            callback.onFailed(loadError);
        }

        // The per-key listener gets the raw LoadAdError, not the LoadError wrapper given to the
        // callback.
        if (adapter.getAdListener(request.key) != null) {
            adapter.getAdListener(request.key).onAdFailedToLoad(adError);
        }
        adapter.removeAdListener(request.key);
    }

    /**
     * Records status 1 for the key and fetches the loaded AdView from the manager before any state
     * changes, so the result handed on wraps that view.
     */
    @Override
    public final void onAdLoaded() {
        BannerAdManager adapter = this.adapter;
        String tag = adapter.logTag;
        FlowUtils.xorToString(new byte[]{}, new byte[]{});
        BannerRequestHolder request = this.state;
        adapter.setShowCount(request.key, "", 1);
        AdView adView = (AdView) adapter.getAd(request.key, "");

        // The key is updated before the callbacks run, so callback code already sees state 1 and
        // the new retry delay.
        final RetryState key = request.key;
        key.setState(1);
        key.retryDelayMillis = 3000000L;

        // Manager-wide state is set to 3 on each successful load, whichever key loaded.
        adapter.state = 3;

        if (callback != null) {
            BannerResult result = new BannerResult(adView);
            System.currentTimeMillis();
            callback.onLoaded(result);
        }
        if (adapter.getAdListener(request.key) != null) {
            adapter.getAdListener(request.key).onAdLoaded();
        }
        // Removal comes after both notifications, so a listener that fails to load and one that
        // loads are both cleared the same way.
        adapter.removeAdListener(request.key);
    }

    /**
     * Opening leaves the per-key listener registered, unlike the load outcomes.
     */
    @Override
    public final void onAdOpened() {
        BannerAdManager adapter = this.adapter;
        String tag = adapter.logTag;
        FlowUtils.xorToString(new byte[]{}, new byte[]{});
        if (callback != null) {
            callback.onAdOpened();
        }
        BannerRequestHolder request = this.state;
        if (adapter.getAdListener(request.key) != null) {
            adapter.getAdListener(request.key).onAdOpened();
        }
    }

    /**
     * Called when an impression is recorded for an ad.
     */
    @Override
    public final void onAdImpression() {
        BannerAdManager adapter = this.adapter;
        String tag = adapter.logTag;
        FlowUtils.xorToString(new byte[]{}, new byte[]{});
        if (callback != null) {
            callback.onAdImpression();
        }
        BannerRequestHolder request = this.state;
        if (adapter.getAdListener(request.key) != null) {
            adapter.getAdListener(request.key).onAdImpression();
        }
    }

    /**
     * Called when a click is recorded for an ad.
     */
    @Override
    public final void onAdClicked() {
        BannerAdManager adapter = this.adapter;
        String tag = adapter.logTag;
        FlowUtils.xorToString(new byte[]{}, new byte[]{});
        if (callback != null) {
            callback.onAdClicked();
        }
        BannerRequestHolder request = this.state;
        if (adapter.getAdListener(request.key) != null) {
            adapter.getAdListener(request.key).onAdClicked();
        }
    }

    /**
     * Called when the ad is closed.
     */
    @Override
    public final void onAdClosed() {
        BannerAdManager adapter = this.adapter;
        String tag = adapter.logTag;
        FlowUtils.xorToString(new byte[]{}, new byte[]{});
        if (callback != null) {
            callback.onAdClosed();
        }
        BannerRequestHolder request = this.state;
        if (adapter.getAdListener(request.key) != null) {
            adapter.getAdListener(request.key).onAdClosed();
        }
    }

}
