package ads.interstitial;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ads.AdFlags;
import app.ads.LoadResultCallback;
import app.ads.consent.RetryState;
import ads.banner.BannerResult;

public final class AdLoadCallback2 extends InterstitialAdLoadCallback {
    public final InterstitialManager manager;
    public final RetryState placement;

    public AdLoadCallback2(InterstitialManager manager, InterstitialAdItem entry) {
        this.manager = manager;
        this.placement = entry.placement;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError error) {
        AdFlags accessTracker = this.manager;
        final RetryState placement = this.placement;
        if (accessTracker.getPendingLoad(placement) != null) {
            accessTracker.getPendingLoad(placement).onAdFailedToLoad(error);
        }
        accessTracker.removePendingLoad(placement);
        accessTracker.notifyLoadError(error);
    }

    @Override
    public final void onAdLoaded(@NonNull InterstitialAd ad) {
        AdFlags accessTracker = this.manager;
        final RetryState placement = this.placement;
        if (accessTracker.getPendingLoad(placement) != null) {
            accessTracker.getPendingLoad(placement).onAdLoaded(ad);
        }
        accessTracker.removePendingLoad(placement);
        BannerResult result = new BannerResult(ad);
        LoadResultCallback pending = accessTracker.loadCallback;
        if (pending != null) {
            pending.onLoaded(result);
        }
        accessTracker.loadCallback = null;
    }
}
