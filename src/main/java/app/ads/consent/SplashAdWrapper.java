package app.ads.consent;

import adunits.BannerConfig;
import adunits.NativeConfig;
import app.ads2.BaseAdLoader2;
import com.syvetor.mobile.number.locationfinder.callerid.main.SplashActivity;
import ads.interstitial.InterstitialManager;
import splash.SplashAdManager;

public final class SplashAdWrapper extends BaseAdLoader2 {
    public final BaseAdLoader2 delegate;
    public final AdManager manager;

    public SplashAdWrapper(AdManager adManager, SplashActivity.LoaderDelegate loaderDelegate) {
        super(2);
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
                if (this.manager.getLoader().placement == null || InterstitialManager.getInstance().isAdAvailable()) {
                    z = true;
                }
                return z;
            }
            return false;
        } else {
            InterstitialManager result2 = InterstitialManager.getInstance();
            if (InterstitialManager.getConfig().state != null
                    && !result2.isAllowed(InterstitialManager.getConfig().state)) {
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
        BaseAdLoader2 baseAdLoader2 = this.delegate;
        if (baseAdLoader2 != null) {
            baseAdLoader2.pause();
        }
    }

    @Override
    public void resume() {
        BaseAdLoader2 baseAdLoader2 = this.delegate;
        if (baseAdLoader2 != null) {
            baseAdLoader2.resume();
        }
    }

    @Override
    public void destroy() {
        InterstitialManager result = InterstitialManager.getInstance();
        InterstitialLoadCallback callback = new InterstitialLoadCallback();
        result.loadAd(this.manager.appConfig, callback);
        BannerConfig bannerConfig = this.manager.getSettings().bannerConfig;
        bannerConfig.getClass();
        NativeConfig nativeConfig = this.manager.getSettings().nativeConfig;
        nativeConfig.getClass();
        BaseAdLoader2 baseAdLoader2 = this.delegate;
        if (baseAdLoader2 != null) {
            baseAdLoader2.destroy();
        }
    }

    @Override
    public void setVolume(float f) {
        BaseAdLoader2 baseAdLoader2 = this.delegate;
        if (baseAdLoader2 != null) {
            baseAdLoader2.setVolume(f);
        }
    }

    @Override
    public long getRetryDelayMillis() {
        BaseAdLoader2 baseAdLoader2 = this.delegate;
        if (baseAdLoader2 != null) {
            return baseAdLoader2.getRetryDelayMillis();
        }
        return 500;
    }
}
