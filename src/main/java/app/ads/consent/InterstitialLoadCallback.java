package app.ads.consent;

import ads.appopen.AppOpenManager;
import ads.interstitial.InterstitialLoadListener;
import app.ads.AdResult;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import data.AdDataItem;

/**
 * After the splash screen's interstitial has loaded or failed, the app-open ad is preloaded.
 * (The rewarded and expiring-ad preloads of the first commit have no unit in the settings: the
 * settings' rewarded slot held the banner settings, mended into bannerConfig.)
 */
public final class InterstitialLoadCallback extends InterstitialLoadListener {

    @Override
    public void onLoaded(AdResult<InterstitialAd> adResult) {
        preloadAppOpen();
    }

    @Override
    public void onFailed(AdDataItem adDataItem) {
        preloadAppOpen();
    }

    private static void preloadAppOpen() {
        AdManager manager = AdManager.INSTANCE;
        AppOpenManager.instance.preloadAd(manager.getContext(), manager.getSettings().tracker.retryState);
    }
}
