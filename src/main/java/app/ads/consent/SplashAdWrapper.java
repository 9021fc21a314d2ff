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
        boolean z = false;
        SplashAdManager.getInstance();
        if (SplashAdManager.isEnabled()) {
            SplashAdManager result = SplashAdManager.getInstance();
            if (result.isAllowed(SplashAdManager.getConfig().state)) {
                if (this.manager.getLoader().placement == null || InterstitialManager.getInstance().isReady()) {
                    z = true;
                }
                return z;
            }
            return false;
        } else {
            InterstitialManager result2 = InterstitialManager.getInstance();
            if (InterstitialManager.getConfig().placement != null
                    && !result2.isShowable(InterstitialManager.getConfig().placement)) {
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
        InterstitialCallback baseAdLoader2 = this.delegate;
        if (baseAdLoader2 != null) {
            baseAdLoader2.pause();
        }
    }

    @Override
    public void resume() {
        InterstitialCallback baseAdLoader2 = this.delegate;
        if (baseAdLoader2 != null) {
            baseAdLoader2.resume();
        }
    }

    @Override
    public void destroy() {
        InterstitialManager result = InterstitialManager.getInstance();
        InterstitialLoadCallback callback = new InterstitialLoadCallback();
        result.fetchAd(this.manager.appConfig, callback);
        ads.banner.AdConfig2 bannerConfig = this.manager.getSettings().bannerConfig;
        bannerConfig.getClass();
        NativeAdConfig nativeConfig = this.manager.getSettings().nativeConfig;
        nativeConfig.getClass();
        InterstitialCallback baseAdLoader2 = this.delegate;
        if (baseAdLoader2 != null) {
            baseAdLoader2.destroy();
        }
    }

    @Override
    public void setVolume(float f) {
        InterstitialCallback baseAdLoader2 = this.delegate;
        if (baseAdLoader2 != null) {
            baseAdLoader2.setVolume(f);
        }
    }

    @Override
    public long getRetryDelayMillis() {
        InterstitialCallback baseAdLoader2 = this.delegate;
        if (baseAdLoader2 != null) {
            return baseAdLoader2.getRetryDelayMillis();
        }
        return 500;
    }
}
