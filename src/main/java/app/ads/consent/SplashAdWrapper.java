/*
 * Wraps an optional InterstitialCallback so splash readiness can consult both the splash and the
 * interstitial managers. isReady makes the decision, and destroy starts the next interstitial
 * fetch before tearing down the delegate. The other overrides forward to the delegate when one is
 * present.
 */
package app.ads.consent;

import ads.interstitial.InterstitialCallback;
import ads.interstitial.InterstitialManager;
import nativeads.NativeAdConfig;
import splash.SplashAdManager;

public final class SplashAdWrapper extends InterstitialCallback {
    public final InterstitialCallback delegate;
    public final AdManager manager;

    public SplashAdWrapper(AdManager adManager, InterstitialCallback loaderDelegate) {
        super();
        this.manager = adManager;
        this.delegate = loaderDelegate;
    }

    @Override
    public boolean isReady() {
        // With splash enabled, the ad is ready only if the splash manager allows its current state
        // and the loader has either no placement or a ready interstitial. With splash disabled, it
        // is ready unless a configured placement cannot be shown.
        boolean z = false;
        SplashAdManager.getInstance();
        if (SplashAdManager.isEnabled()) {
            SplashAdManager result = SplashAdManager.getInstance();
            if (result.isAllowed(SplashAdManager.getConfig().state)) {
                // Example: splash allowed, loader placement set, interstitial not ready gives
                // false.
                if (this.manager.getLoader().placement == null || InterstitialManager.getInstance().isReady()) {
                    z = true;
                }
                return z;
            }
            return false;
        } else {
            InterstitialManager interstitialManager = InterstitialManager.getInstance();
            if (InterstitialManager.getConfig().placement != null
                    && !interstitialManager.isShowable(InterstitialManager.getConfig().placement)) {
                z = false;
            } else {
                InterstitialManager.getConfig();
                z = true;
            }
            return z;
        }
    }

    @Override
    public void pause() {
        InterstitialCallback delegate = this.delegate;
        if (delegate != null) {
            delegate.pause();
        }
    }

    @Override
    public void resume() {
        InterstitialCallback delegate = this.delegate;
        if (delegate != null) {
            delegate.resume();
        }
    }

    @Override
    public void destroy() {
        InterstitialManager result = InterstitialManager.getInstance();
        InterstitialLoadCallback callback = new InterstitialLoadCallback();
        // InterstitialLoadCallback preloads the app-open ad whether this load succeeds or fails,
        // so that preload needs settings.tracker to be set.
        result.fetchAd(this.manager.appConfig, callback);
        ads.banner.AdConfig2 bannerConfig = this.manager.getSettings().bannerConfig;
        // Throws if the banner or native settings are null, so both must be configured before
        // destroy is called.
        bannerConfig.getClass();
        NativeAdConfig nativeConfig = this.manager.getSettings().nativeConfig;
        nativeConfig.getClass();
        InterstitialCallback delegate = this.delegate;
        if (delegate != null) {
            delegate.destroy();
        }
    }

    @Override
    public void setVolume(float f) {
        InterstitialCallback delegate = this.delegate;
        if (delegate != null) {
            delegate.setVolume(f);
        }
    }

    @Override
    public long getRetryDelayMillis() {
        InterstitialCallback delegate = this.delegate;
        if (delegate != null) {
            return delegate.getRetryDelayMillis();
        }
        // Falls back to 500 ms when there is no delegate.
        return 500;
    }
}
