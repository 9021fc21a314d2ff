/*
 * Loads and caches ads per placement. A new request is started only when the placement's
 * RetryState calls for one. Otherwise a waiting caller is parked, or the cached ad is handed over
 * at once. The placement states, as the rest of this code sets them, are: 0 while a load runs, 1
 * after a successful load, 2 after a failed load, and -1 after a shown ad is dismissed or fails to
 * show. Loads go through loadAd, then fetchAd, then the subclass's doLoad, always with the
 * application context. The static adShowing and lastShownTime are shared by every subclass and are
 * updated by ShowCallbackWrapper.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

import data.AdDataItem;

import app.ads.consent.AdManager;
import app.ads.consent.RetryState;

import core.flow.FlowUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class AdFlags<A, LC extends AdItem, LCB extends LoadCallback<A>, SCB extends FullScreenListener<A>, SC extends FullScreenAdItem, IC extends ShowableAdItem>
        extends AdTimeHelper<A, LC, LCB, IC> {
    /**
     * True from the moment full-screen content appears until it is dismissed or fails to show. It
     * is static, so one flag covers every ad type.
     */
    public static boolean adShowing;
    /**
     * Wall-clock milliseconds of the last dismissal or failed show. It is recorded only for
     * formats 0 to 2, and only while the placement was still showable.
     */
    public static long lastShownTime;
    /**
     * Holds a single waiting caller, parked by loadAdOrDeliver while a load runs. A second waiter
     * replaces the first, and notifyLoadError consumes and clears it.
     */
    public LCB loadCallback = null;
    /**
     * Every access goes through a synchronized block on the map itself.
     */
    public final ArrayMap<RetryState, AdLoadCallback<A>> pendingLoads = new ArrayMap<>();

    // A new request is needed when the placement was reset, failed or its ad is flagged,
    // or when nothing is cached and no load is running
    public final boolean shouldReload(RetryState placement) {
        if (placement != null) {
            int state = placement.state;
            if (state == -1 || state == 2 || placement.isReady()) {
                return true;
            }
        }
        if (placement == null || placement.state == 0 || getCached(placement) != null) {
            return false;
        }
        return true;
    }

    public final void putPendingLoad(RetryState placement, LoadCallbackWrapper callback) {
        synchronized (pendingLoads) {
            // A second put for the same placement replaces the earlier callback.
            pendingLoads.put(placement, (AdLoadCallback) callback);
        }
    }

    /**
     * Fails the parked callback with an empty AdDataItem, not with the error's details. The slot
     * is cleared even when no callback was waiting.
     */
    public final void notifyLoadError(@NonNull LoadAdError error) {
        LoadResultCallback callback = this.loadCallback;
        if (callback != null) {
            error.getCode();
            error.getDomain();
            error.getMessage();
            callback.onFailed(new AdDataItem());
        }
        this.loadCallback = null;
    }

    @Nullable
    public final AdLoadCallback<A> getPendingLoad(RetryState placement) {
        synchronized (pendingLoads) {
            return pendingLoads.get(placement);
        }
    }

    /**
     * True only for a placement with a non-empty name, a cached ad, state 1 and isReady() false.
     * The placement is dereferenced, so it must not be null.
     */
    public final boolean isLoadReady(RetryState placement) {
        if (getCached(placement) == null) {
            FlowUtils.xorToString(new byte[]{}, new byte[]{});
        }
        if (!TextUtils.isEmpty(placement.name) && getCached(placement) != null) {
            if (placement.state == 1 && !placement.isReady()) {
                return true;
            }
        }
        return false;
    }

    public final AdLoadCallback<A> removePendingLoad(RetryState placement) {
        synchronized (pendingLoads) {
            return pendingLoads.remove(placement);
        }
    }

    /**
     * The whole check-and-fetch runs under lock. It needs a live context and a named placement;
     * otherwise the callback gets onFailed(null).
     */
    public final void loadAd(Context context, RetryState placement, @Nullable LCB callback) {
        synchronized (lock) {
            FlowUtils.xorToString(new byte[]{}, new byte[]{});
            Reference reference = new WeakReference<>(context);
            if (reference.get() != null && placement != null && !TextUtils.isEmpty(placement.name)) {
                fetchAd(((Context) reference.get()).getApplicationContext(), placement, callback);
                return;
            }
            FlowUtils.xorToString(new byte[]{}, new byte[]{});
            if (callback != null) {
                callback.onFailed(null);
            }
        }
    }

    /**
     * Not final, so subclasses may override it. ShowCallbackWrapper uses it to decide whether to
     * record lastShownTime.
     */
    public boolean isShowable(RetryState placement) {
        if (getCached(placement) != null) {
            if (placement.state == 1 && !placement.isReady()) {
                return true;
            }
        }
        return false;
    }

    /**
     * ensureSettings runs before every request. The item built by createLoadItem and the callback
     * are cast unchecked to LC and LCB.
     */
    public final void fetchAd(Context context, RetryState placement, @Nullable LoadCallback callback) {
        AdManager.INSTANCE.ensureSettings();
        doLoad(context, (LC) createLoadItem(placement), (LCB) callback);
    }

    /**
     * Passes no callback, so a successful load only fills the cache.
     */
    public final void preloadAd(Context context, RetryState placement) {
        FlowUtils.xorToString(new byte[]{}, new byte[]{});
        loadAdOrDeliver(context, placement, null);
    }

    /**
     * There are three outcomes: reload through loadAd, park the callback while state is 0, or
     * deliver the cached ad at once. Example: with state 1, an ad cached and isReady() false,
     * shouldReload is false, so the callback gets an AdResult of that ad straight away.
     */
    public final void loadAdOrDeliver(Context context, RetryState placement, @Nullable LCB callback) {
        Reference reference = new WeakReference<>(context);
        if (reference.get() != null && placement != null && !TextUtils.isEmpty(placement.name)) {
            if (shouldReload(placement)) {
                FlowUtils.xorToString(new byte[]{}, new byte[]{});
                loadAd((Context) reference.get(), placement, callback);
            } else {
                FlowUtils.xorToString(new byte[]{}, new byte[]{});
                // A load is still running: deliver its result to this callback later
                if (placement.state == 0) {
                    this.loadCallback = callback;
                } else if (callback != null) {
                    callback.onLoaded(new AdResult<>(getCached(placement)));
                }
            }
            return;
        }
        // An invalid context, a null placement or an empty name fails the callback with null.
        if (callback != null) {
            callback.onFailed(null);
        }
    }

    /**
     * Builds the per-request item. fetchAd and both reload paths in ShowCallbackWrapper call it.
     */
    public abstract AdItem createLoadItem(RetryState placement);
}
