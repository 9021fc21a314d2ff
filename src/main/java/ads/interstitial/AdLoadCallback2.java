/*
 * Receives the Google Mobile Ads SDK's answer to one interstitial load and routes it into the
 * manager. Either outcome goes first to the pending-load wrapper registered for the placement,
 * which is then removed. A failure then goes to notifyLoadError, and a loaded ad also goes to any
 * caller parked in loadCallback.
 */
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
        AdFlags manager = this.manager;
        final RetryState placement = this.placement;
        if (manager.getPendingLoad(placement) != null) {
            manager.getPendingLoad(placement).onAdFailedToLoad(error);
        }
        manager.removePendingLoad(placement);
        manager.notifyLoadError(error);
    }

    @Override
    public final void onAdLoaded(@NonNull InterstitialAd ad) {
        AdFlags manager = this.manager;
        final RetryState placement = this.placement;
        if (manager.getPendingLoad(placement) != null) {
            manager.getPendingLoad(placement).onAdLoaded(ad);
        }
        manager.removePendingLoad(placement);
        BannerResult result = new BannerResult(ad);
        // loadCallback holds a caller that doLoad parked while a request was pending; it is served
        // once and then cleared, so a later load does not deliver to it again.
        LoadResultCallback pending = manager.loadCallback;
        if (pending != null) {
            pending.onLoaded(result);
        }
        manager.loadCallback = null;
    }
}
