package app.ads.consent;

import actions.FailedFallbackTask;
import actions.FailedTask;
import actions.LoadedTask;
import app.ads.AdResult;
import appopen.AppOpenManager;
import com.applovin.impl.sdk.e0_2;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import data.AdDataItem;
import expiring.ExpiringAdManager;
import interstitial.InterstitialCallback;
import rewarded.RewardedManager;

public final class InterstitialLoadCallback extends InterstitialCallback {

    @Override
    public void onAdLoaded(AdResult<InterstitialAd> adResult) {
        RewardedManager.INSTANCE.preload(new LoadedTask(2));
        AppOpenManager.INSTANCE.preload(new e0_2(5));
        ExpiringAdManager.INSTANCE.load(null, null);
    }

    @Override
    public void onAdFailed(AdDataItem adDataItem) {
        RewardedManager.INSTANCE.preload(new FailedTask(3));
        AppOpenManager.INSTANCE.preload(new FailedFallbackTask(4));
        ExpiringAdManager.INSTANCE.load(null, null);
    }
}
