/*
 * Adapts the ads SDK load callback to the app's placement cache. On success it caches the ad, sets
 * the placement to state 1 and passes an AdResult on. On failure it drops the cache and sets state
 * 2. It then may start one retry load, and passes a LoadError on. The context is held weakly, so a
 * pending load does not keep it reachable.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.ads.consent.RetryState;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

import core.flow.FlowUtils;

import java.lang.ref.WeakReference;
import java.util.UUID;

public final class LoadCallbackWrapper extends AdLoadCallback<Object> {
    public final AdFlags owner;
    public final AdItem loadItem;
    public final WeakReference contextRef;
    public final LoadCallback callback;

    public LoadCallbackWrapper(AdFlags adFlags, AdItem adItem, WeakReference weakReference, LoadCallback loadCallback) {
        this.owner = adFlags;
        this.loadItem = adItem;
        this.contextRef = weakReference;
        this.callback = loadCallback;
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        String str = this.owner.logTag;
        FlowUtils.xorToString(new byte[]{}, new byte[]{});
        AdFlags adFlags = this.owner;
        AdItem adItem = this.loadItem;
        // The cache is dropped and state 2 is set before any retry, so shouldReload now returns
        // true for this placement.
        adFlags.removeCached(adItem.placement);
        adItem.placement.setState(2);
        if (!TextUtils.isEmpty(adItem.placement.name)) {
            WeakReference weakReference = this.contextRef;
            // A retry runs only for a named placement with a live context, when the item from
            // createCallback reports isEnabled(). The retry passes a null callback, so the caller
            // is told only once, below.
            if (weakReference.get() != null && ((ShowableAdItem) adFlags.createCallback()).isEnabled()) {
                Context context = (Context) weakReference.get();
                RetryState placement = adItem.placement;
                loadAdError.getCode();
                loadAdError.getDomain();
                loadAdError.getMessage();
                adFlags.load(context, adItem, placement, null);
            }
        }
        RetryState retryState = adItem.placement;
        if (loadAdError != null) {
            loadAdError.getCode();
        }
        retryState.getClass();
        LoadResultCallback loadResultCallback = this.callback;
        // The caller gets a LoadError wrapping the SDK error, or null when no error object came.
        if (loadResultCallback != null) {
            loadResultCallback.onFailed(loadAdError != null ? new LoadError(loadAdError) : null);
        }
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdLoaded(@NonNull Object obj) {
        String str = this.owner.logTag;
        FlowUtils.xorToString(new byte[]{}, new byte[]{});
        AdFlags adFlags = this.owner;
        AdItem adItem = this.loadItem;
        // The ad is cached and then state 1 is set; isShowable and isLoadReady need both before
        // they report the ad.
        adFlags.putCached(adItem.placement, obj);
        adItem.placement.setState(1);
        // A random UUID is written only when errorMessage is empty, so an existing value survives
        // later loads.
        if (adItem.placement.errorMessage.isEmpty()) {
            adItem.placement.errorMessage = UUID.randomUUID().toString();
        }
        LoadResultCallback loadResultCallback = this.callback;
        if (loadResultCallback != null) {
            AdResult<Object> result = new AdResult<>(obj);
            System.currentTimeMillis();
            loadResultCallback.onLoaded(result);
        }
    }
}
