/*
 * Loads, caches and shows Google Mobile Ads interstitials for the placement given by AdManager's
 * loader, through one shared instance built on ExpiringCache. doLoad answers from the cache, parks
 * the caller while a request is pending, or sends a request whose result AdLoadCallback2 hands to
 * the wrapper registered here and to the parked caller. showAd takes a cached, showable ad,
 * attaches a full-screen callback that forwards to ShowCallbackWrapper, and shows it; otherwise it
 * starts a preload and reports failure. showWhenReady wraps the caller's callback with click and
 * show logging and, depending on adType, adds a dialog and a delay. Refusals are reported as
 * onShowFailed(null) followed by onMuteChanged(false).
 */
package ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AbstractAdRequestBuilder;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.AdEntryBase;
import app.ads.AdFlags;
import app.ads.AdItem;
import app.ads.AdRequestBase;
import app.ads.AdResult;
import app.ads.AdSettings2;
import app.ads.AdTimeHelper;
import app.ads.ExpiringCache;
import app.ads.FullScreenListener;
import app.ads.LoadCallbackWrapper;
import app.ads.LoadError;
import app.ads.LoadResultCallback;
import app.ads.ShowCallbackWrapper;
import app.ads.consent.AdManager;
import app.ads.consent.RetryState;
import app.ads.load.AdLoadParams;
import ads.banner.BannerResult;
import app.executor.TaskExecutor;
import core.flow.FlowUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class InterstitialManager extends ExpiringCache {
    /**
     * Created eagerly when the class loads; getInstance returns this same object.
     */
    public static final InterstitialManager INSTANCE = new InterstitialManager();

    /**
     * The configuration is read from AdManager's loader on each call rather than stored here.
     */
    public static AppOpenAdRequest getConfig() {
        return AdManager.INSTANCE.getLoader();
    }

    public static synchronized InterstitialManager getInstance() {
        InterstitialManager interstitialManager;
        synchronized (InterstitialManager.class) {
            interstitialManager = INSTANCE;
        }
        return interstitialManager;
    }

    /**
     * Shows the ad only when the global interval check from ExpiringCache.isExpired passes, the
     * activity is still reachable, the placement is set and no other full-screen ad is showing.
     * The activity is held through a weak reference, not a strong one.
     */
    public final void showAd(final Activity context, final AdLoadParams params, final InterstitialCallback callback) {
        AdManager adManager = AdManager.INSTANCE;
        adManager.ensureSettings();
        final WeakReference<Activity> reference = new WeakReference<>(context);
        if (ExpiringCache.isExpired(AdTimeHelper.globalSettings().timeoutMillis) && reference.get() != null) {
            RetryState placement = params.placement;
            if (placement != null) {
                // The impression is logged before the adShowing and cache checks, so it is
                // recorded even when the show is then refused.
                AdTimeHelper.logImpression(context, placement, params.unitId);
                // While another full-screen ad is on screen, this request is refused with the same
                // failure pair used elsewhere.
                if (AdFlags.adShowing) {
                    FlowUtils.xorToString(new byte[]{}, new byte[]{});
                    if (callback != null) {
                        callback.onShowFailed(null);
                        callback.onMuteChanged(false);
                    }
                    return;
                }
                // The ad must both be cached for the placement and pass isShowable before it is
                // shown.
                final InterstitialAd ad = (InterstitialAd) getCached(params.placement);
                if (ad != null && isShowable(params.placement)) {
                    FlowUtils.xorToString(new byte[]{}, new byte[]{});
                    if (callback != null) {
                        // onAdLoaded is reported before show() is called, so the caller hears of
                        // an available ad even if showing then fails.
                        callback.onAdLoaded(new BannerResult(ad));
                    }
                    ad.setImmersiveMode(params.immersiveMode);
                    ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                        // Built once when the callback is created; it gets the application context
                        // through a weak reference rather than keeping the activity.
                        public final ShowCallbackWrapper wrapper;

                        {
                            Context appContext = reference.get().getApplicationContext();
                            InterstitialManager.this.getClass();
                            WeakReference<Context> contextRef = new WeakReference<>(appContext);
                            this.wrapper = new ShowCallbackWrapper(InterstitialManager.this, callback, params, contextRef);
                        }

                        @Override
                        public final void onAdDismissedFullScreenContent() {
                            // On dismissal and on show failure the callback is detached from the
                            // ad and any parked load caller is dropped before the wrapper is told.
                            if (ad != null) {
                                ad.setFullScreenContentCallback(null);
                            }
                            InterstitialManager.this.loadCallback = null;
                            this.wrapper.onAdDismissedFullScreenContent();
                        }

                        @Override
                        public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            if (ad != null) {
                                ad.setFullScreenContentCallback(null);
                            }
                            InterstitialManager.this.loadCallback = null;
                            this.wrapper.onAdFailedToShowFullScreenContent(adError);
                        }

                        @Override
                        public final void onAdClicked() {
                            this.wrapper.onAdClicked();
                        }

                        @Override
                        public final void onAdImpression() {
                            this.wrapper.onAdImpression();
                        }

                        @Override
                        public final void onAdShowedFullScreenContent() {
                            this.wrapper.onAdShowedFullScreenContent();
                        }
                    });
                    ad.show(reference.get());
                } else {
                    FlowUtils.xorToString(new byte[]{}, new byte[]{});
                    // With nothing showable, a load is started for a later request while this one
                    // is reported as failed.
                    preloadAd(reference.get().getApplicationContext(), params.placement);
                    if (callback != null) {
                        callback.onShowFailed(null);
                        callback.onMuteChanged(false);
                    }
                }
                return;
            }
        }
        if (!ExpiringCache.isExpired(AdTimeHelper.globalSettings().timeoutMillis)) {
            FlowUtils.xorToString(new byte[]{}, new byte[]{});
        }
        // Reached when the interval check fails, the activity is gone or the placement is null.
        if (callback != null) {
            callback.onShowFailed(null);
            callback.onMuteChanged(false);
        }
    }

    /**
     * Chooses by params.adType: 0 shows at once; 1 shows params.dialog and posts DelayedShowTask
     * after params.timeoutMillis; 2 shows the ad and routes onMuteChanged(true) through the
     * dialog. Other types, and types 1 or 2 without a dialog, go straight to showAd.
     */
    public final void showWhenReady(final Activity context, final AdLoadParams params, final InterstitialCallback callback) {
        AdManager.INSTANCE.ensureSettings();
        final WeakReference<Activity> reference = new WeakReference<>(context);
        final int i = params.adType;
        // Wrapper passed to showAd: clicks and shows are logged through AdTimeHelper with
        // AdManager's context, then each event is forwarded to the caller's callback when one was
        // given.
        final InterstitialCallback interstitialFullScreenListener = new InterstitialCallback() {
            @Override
            public final void onAdClicked() {
                Context appContext = AdManager.INSTANCE.getContext();
                AdRequestBase adLoadParams = params;
                RetryState configProvider = adLoadParams.placement;
                String str = adLoadParams.unitId;
                InterstitialManager.this.getClass();
                AdTimeHelper.logClick(appContext, configProvider, str);
                FullScreenListener listener = callback;
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public final void onAdImpression() {
                FullScreenListener listener = callback;
                if (listener != null) {
                    listener.onAdImpression();
                }
            }

            @Override
            public final void onAdShowed() {
                Context appContext = AdManager.INSTANCE.getContext();
                AdRequestBase adLoadParams = params;
                RetryState configProvider = adLoadParams.placement;
                String str = adLoadParams.unitId;
                InterstitialManager.this.getClass();
                AdTimeHelper.logEvent(appContext, configProvider, str);
                FullScreenListener listener = callback;
                if (listener != null) {
                    listener.onAdShowed();
                }
            }

            @Override
            public final void onAdClosed() {
                FullScreenListener listener = callback;
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public final void onAdLoaded(@NonNull AdResult result) {
                String str2 = InterstitialManager.this.logTag;
                FlowUtils.xorToString(new byte[]{}, new byte[]{});
                FullScreenListener listener = callback;
                if (listener != null) {
                    listener.onAdLoaded(result);
                }
            }

            @Override
            public final void onShowFailed(LoadError loadError) {
                FullScreenListener listener = callback;
                if (listener != null) {
                    listener.onShowFailed(loadError);
                }
            }

            @Override
            public final void onMuteChanged(final boolean z) {
                Dialog dialog;
                // For adType 2 with a dialog, a true value is not forwarded now: the dialog is
                // shown, and DialogDismissTask, given the same value, runs after
                // params.timeoutMillis.
                if (i == 2 && (dialog = params.dialog) != null && z) {
                    dialog.show();
                    final AdLoadParams adLoadParams = params;
                    final InterstitialCallback listener = callback;
                    TaskExecutor.getInstance().postDelayed(new DialogDismissTask(adLoadParams, listener, z), adLoadParams.timeoutMillis);
                    return;
                }
                InterstitialCallback listener = callback;
                if (listener != null) {
                    listener.onMuteChanged(z);
                }
            }
        };
        if (i == 0) {
            FlowUtils.xorToString(new byte[]{}, new byte[]{});
            showAd(reference.get(), params, interstitialFullScreenListener);
            return;
        }
        final Dialog dialog = params.dialog;
        if (i == 1 && dialog != null) {
            FlowUtils.xorToString(new byte[]{}, new byte[]{});
            final long delayMillis = params.timeoutMillis;
            // The check uses the global timeout reduced by the dialog delay; with a 30000 ms
            // timeout and a 2000 ms delay, isExpired receives 28000.
            boolean isTimedOut = ExpiringCache.isExpired(AdTimeHelper.globalSettings().timeoutMillis - delayMillis);
            if (!isTimedOut) {
                // This refusal goes straight to the caller's callback, bypassing the wrapper's
                // logging and dialog handling.
                if (callback != null) {
                    callback.onShowFailed(null);
                    callback.onMuteChanged(false);
                }
                return;
            }
            // When nothing is showable, no dialog appears and control falls through to showAd,
            // which handles the not-showable case.
            if (isShowable(params.placement)) {
                dialog.show();
                // shows the ad once the dialog delay has passed
                TaskExecutor.getInstance().postDelayed(new DelayedShowTask(this, params, reference, context, interstitialFullScreenListener, callback), delayMillis);
                return;
            }
        } else if (i == 2 && dialog != null) {
            FlowUtils.xorToString(new byte[]{}, new byte[]{});
            // Type 2 reaches showAd on both branches; its dialog handling lives in the wrapper's
            // onMuteChanged.
            if (!isShowable(params.placement)) {
                showAd(reference.get(), params, interstitialFullScreenListener);
                return;
            }
        }
        showAd(reference.get(), params, interstitialFullScreenListener);
    }

    /**
     * True when isShowable accepts the configured placement; otherwise isShowable(null) decides.
     */
    public final boolean isReady() {
        if (!isShowable(getConfig().placement)) {
            getConfig().getClass();
            if (!isShowable(null)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Loads or delivers the ad for the configured placement. A null placement fails the callback
     * at once. A non-null callback must also be an app.ads.LoadCallback, or the cast throws
     * ClassCastException.
     */
    public final void fetchAd(Context context, LoadResultCallback callback) {
        if (getConfig().placement == null) {
            getConfig().getClass();
            if (callback != null) {
                callback.onFailed(null);
            }
            return;
        }
        if (getConfig().placement != null) {
            loadAdOrDeliver(context, getConfig().placement, (app.ads.LoadCallback) callback);
        }
        getConfig().getClass();
    }

    /**
     * Format code this manager reports to ExpiringCache.
     */
    @Override
    public final int getFormat() {
        return 2;
    }

    /**
     * The settings handed to ExpiringCache are the loader from getConfig.
     */
    @Override
    public final AdSettings2 createCallback() {
        return getConfig();
    }

    /**
     * doLoad casts entries back to InterstitialAdItem, so entries passed to it must be of that
     * type.
     */
    @Override
    public final AdItem createLoadItem(RetryState placement) {
        return new InterstitialAdItem(placement);
    }

    @Override
    public final void doLoad(Context context, AdEntryBase aeEntry, @Nullable LoadResultCallback callback) {
        final InterstitialAdItem entry = (InterstitialAdItem) aeEntry;
        final InterstitialLoadListener callback2 = (InterstitialLoadListener) callback;
        final AdManager adManager = AdManager.INSTANCE;
        adManager.ensureSettings();
        if (context != null) {
            final Reference<Context> contextRef = new WeakReference<>(context.getApplicationContext());
            if (contextRef.get() == null) {
                if (callback2 != null) {
                    callback2.onFailed(null);
                    return;
                }
                return;
            }
            // In test mode the placement name is replaced before the empty-name check, so the
            // replacement is what gets loaded.
            if (adManager.isTestMode()) {
                String testUnitId = FlowUtils.xorToString(new byte[]{}, new byte[]{});
                entry.placement.name = testUnitId;
            }
            final RetryState placement = entry.placement;
            if (getConfig() != null) {
                getConfig().getClass();
            }
            // Set on every attempt that gets this far, even when the name check below then fails.
            placement.retryDelayMillis = 3000000L;
            if (TextUtils.isEmpty(entry.placement.name)) {
                if (callback2 != null) {
                    callback2.onFailed(null);
                    return;
                }
                return;
            }
            // Checking the cache and the pending state and then resetting them happen under one
            // lock, so a second caller sees the state the first one left.
            synchronized (this.lock) {
                if (!entry.loading) {
                    // A ready cached ad is delivered at once and no request is sent.
                    if (isLoadReady(entry.placement)) {
                        FlowUtils.xorToString(new byte[]{}, new byte[]{});
                        if (callback2 != null) {
                            callback2.onLoaded(new BannerResult((InterstitialAd) getCached(entry.placement)));
                        }
                        return;
                    }
                    // State 0 is what this method sets just before requesting, so a caller
                    // arriving while that request is pending is parked in loadCallback and served
                    // by AdLoadCallback2.onAdLoaded. Only one caller is kept; a later one replaces
                    // it.
                    if (entry.placement.state == 0) {
                        FlowUtils.xorToString(new byte[]{}, new byte[]{});
                        loadCallback = callback2;
                        return;
                    }
                }
                // Sets state 0, which later callers read as a pending request, and clears the
                // loading flag before leaving the lock.
                entry.placement.setState(0);
                entry.loading = false;
            }
            
            FlowUtils.xorToString(new byte[]{}, new byte[]{});
            AbstractAdRequestBuilder<AdRequest.Builder> builder = new AdRequest.Builder();
            getConfig().getClass();
            // The request uses a 60000 ms HTTP timeout.
            AdRequest adRequest = builder.setHttpTimeoutMillis(60000).build();
            // lastLoadMillis is stamped when the request is sent.
            entry.placement.lastLoadMillis = System.currentTimeMillis();
            RetryState pendingPlacement = entry.placement;
            Context appContext = contextRef.get();
            WeakReference<Context> appContextRef = new WeakReference<>(appContext);
            // The wrapper is registered under the placement before load is called, so
            // AdLoadCallback2 can find it through getPendingLoad and remove it when the result
            // arrives.
            putPendingLoad(pendingPlacement, new LoadCallbackWrapper(this, entry, appContextRef, callback2));
            InterstitialAd.load(contextRef.get(), entry.placement.name, adRequest, new AdLoadCallback2(this, entry));
            return;
        }
        // A null context fails the load without touching the entry.
        if (callback2 != null) {
            callback2.onFailed(null);
        }
    }
}
