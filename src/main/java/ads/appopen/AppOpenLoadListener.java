/*
 * Routes the SDK's app-open load result to listeners held by AppOpenManager. The pending
 * AdLoadCallback for the placement hears first; on success only, the one-shot loadCallback hears
 * next. Both paths then drop the pending entry, so the next load for that placement starts clean.
 */
package ads.appopen;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.AdItem;
import app.ads.AdResult;
import app.ads.LoadResultCallback;
import app.ads.consent.RetryState;

/** Hands the SDK's app-open load answer to the load registered for the unit, then to a waiting caller. */
public final class AppOpenLoadListener extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager manager;
    public final RetryState placement;

    public AppOpenLoadListener(AppOpenManager manager, AdItem entry) {
        this.manager = manager;
        // Only the entry's placement is kept; it is the key for every pending-load lookup.
        this.placement = entry.placement;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onAdFailedToLoad(@NonNull LoadAdError error) {
        AdLoadCallback<Object> pending = manager.getPendingLoad(placement);
        if (pending != null) {
            pending.onAdFailedToLoad(error);
        }
        manager.removePendingLoad(placement);
        // On failure loadCallback is neither called nor cleared; the error goes to notifyLoadError
        // instead.
        manager.notifyLoadError(error);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onAdLoaded(@NonNull AppOpenAd ad) {
        AdLoadCallback<Object> pending = manager.getPendingLoad(placement);
        if (pending != null) {
            pending.onAdLoaded(ad);
        }
        manager.removePendingLoad(placement);
        LoadResultCallback waiting = manager.loadCallback;
        if (waiting != null) {
            waiting.onLoaded(new AdResult<>(ad));
        }
        // Cleared after the call, so the same caller is not told twice.
        manager.loadCallback = null;
    }
}
