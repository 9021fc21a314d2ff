/*
 * Keeps one banner AdView per placement and container key, where the key is the container's tag,
 * and forwards its load, impression, click, open, close and failure events to a callback.
 * loadBanner is the main path. showBanner, pauseBanner and destroyBanner call it or undo its work
 * as the container's lifecycle changes, and loadAd serves the base class's queue of load requests.
 * Views, show counts, listeners, entries and placement-to-key mappings live in inherited maps,
 * which are mostly changed under lock. This class sets the show count to 0 when a load starts, 1
 * when a load succeeds and 2 when a load fails or has no unit name. In managed mode (config
 * enabled and no network extras) events go to the callback stored for the key; otherwise they go
 * to the callback passed with the request.
 */
package ads.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.ads.consent.RetryState;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import app.ads.AdEntryBase;
import app.ads.AdManager;
import app.ads.AdViewHolder;
import app.ads.AdRequestHolder;
import app.ads.LoadResultCallback;
import app.ads.LoadError;
import app.ads.AdTimeHelper;
import app.ads.AdOpenCallback;
import app.ads.AdSettings2;
import app.ads.AdResult;
import data.AdDataItem;
import app.ads.load.AdItem;
import app.ads.load.ListenerAdapter;

import core.flow.FlowUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public final class BannerAdManager extends AdManager {
    /**
     * The single shared instance; the static-field lint warning is suppressed because the instance
     * keeps AdViews in its inherited maps.
     */
    @SuppressLint("StaticFieldLeak")
    public static final BannerAdManager INSTANCE = new BannerAdManager();
    /**
     * Set to -1 by pause and destroy, 3 after a successful load or a reused cached view, and 7
     * when an item list reaches the callback. While it is 3, item results are not forwarded.
     */
    public int state = -1;

    @Override
    public final int getFormat() {
        throw null;
    }

    @Override
    public final AdSettings2 createCallback() {
        // The banner section of the shared settings acts as this manager's settings object.
        return getConfig();
    }

    public static AdConfig2 getConfig() {
        // Reads bannerConfig from the consent manager's settings on each call, so a settings
        // change is picked up by the next check.
        return app.ads.consent.AdManager.INSTANCE.getSettings().bannerConfig;
    }

    public static AdView findAdView(ViewGroup viewGroup) {
        // Looks only at direct children and returns the first AdView. A null or empty group gives
        // null.
        if (viewGroup != null && viewGroup.getChildCount() > 0) {
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = viewGroup.getChildAt(i);
                if (childAt instanceof AdView) {
                    return (AdView) childAt;
                }
            }
        }
        return null;
    }

    public static void removeAdViews(ViewGroup viewGroup) {
        // Does nothing unless the config's reuseViews flag is set. The same applies to a null or
        // empty group.
        if (getConfig().reuseViews) {
            if (viewGroup != null && viewGroup.getChildCount() > 0) {
                int childCount = viewGroup.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = viewGroup.getChildAt(i);
                    if (childAt instanceof AdView) {
                        viewGroup.removeView(childAt);
                    }
                }
            }
        }
    }

    @Override
    public final void loadAd(AdRequestHolder baseContext, @Nullable AdManager.AdCallback localAdsCallback) {
        // A holder of another type fails the cast here, so only banner holders reach the checks
        // below.
        BannerRequestHolder appOpenLoadListener = (BannerRequestHolder) baseContext;
        app.ads.consent.AdManager adManager = app.ads.consent.AdManager.INSTANCE;
        adManager.ensureSettings();
        // When the config is disabled or there is no holder, the caller gets a failure with a null
        // error.
        if (!getConfig().enabled || appOpenLoadListener == null) {
            localAdsCallback.onFailed(null);
        } else if (appOpenLoadListener.hasNetworkExtras()) {
            FlowUtils.xorToString(new byte[]{}, new byte[]{});
            localAdsCallback.onFailed(new AdDataItem());
        } else {
            // In test mode the unit name is overwritten before the empty-name check below.
            if (adManager.isTestMode()) {
                appOpenLoadListener.key.name = appOpenLoadListener.hasNetworkExtras() ? FlowUtils.xorToString(new byte[]{}, new byte[]{}) : FlowUtils.xorToString(new byte[]{}, new byte[]{});
            }
            // A missing key or an empty unit name ends the load. A present key is marked failed
            // (show count 2) so later checks treat it as failed, not in flight.
            if (appOpenLoadListener.key == null || TextUtils.isEmpty(appOpenLoadListener.key.name)) {
                if (appOpenLoadListener.key != null) {
                    setShowCount(appOpenLoadListener.key, "", 2);
                }
                localAdsCallback.onFailed(null);
                return;
            }
            AdView adView = (AdView) getAd(appOpenLoadListener.key, "");
            // A cached view with show count 1 that has not expired is reused without a network
            // request, and control moves straight to the next queued request.
            if (adView != null && getShowCount(appOpenLoadListener.key, "") == 1 && !isExpired(appOpenLoadListener.key)) {
                // A valid view is already loaded: continue with the queued requests
                this.state = 3;
                AdManager adManager2 = localAdsCallback.outer;
                String tag = adManager2.logTag;
                FlowUtils.xorToString(new byte[]{}, new byte[]{});
                // The queue is drained one entry at a time: each queued load gets the same next
                // runnable, which runs only once the queue is empty.
                if (adManager2.loadQueue.isEmpty()) {
                    localAdsCallback.next.run();
                } else {
                    adManager2.loadNext((AdRequestHolder) adManager2.loadQueue.remove(0), localAdsCallback.next);
                }
            } else {
                synchronized (lock) {
                    // A holder that is not ready and whose show count is 0 fails here instead of
                    // starting a second load. The count is set to 0 when a load starts.
                    if (!appOpenLoadListener.ready && getShowCount(appOpenLoadListener.key, "") == 0) {
                        FlowUtils.xorToString(new byte[]{}, new byte[]{});
                        localAdsCallback.onFailed(null);
                    } else {
                        // The new listener is bound to any cached view so that its events report
                        // to this request's callback.
                        AdListenerImpl listener = new AdListenerImpl(this, localAdsCallback, appOpenLoadListener);
                        if (adView != null) {
                            FlowUtils.xorToString(new byte[]{}, new byte[]{});
                            adView.setAdListener(listener);
                        } else {
                            FlowUtils.xorToString(new byte[]{}, new byte[]{});
                        }
                        FlowUtils.xorToString(new byte[]{}, new byte[]{});
                        if (adView == null) {
                            // A new view uses the application-level context from the consent
                            // manager, the holder's size and its unit name.
                            adView = new AdView(adManager.getContext());
                            adView.setAdSize(appOpenLoadListener.adSize);
                            adView.setAdUnitId(appOpenLoadListener.key.name);
                            adView.setAdListener(listener);
                        }
                        // The view is stored, and its count is reset to 0 before the load so it is
                        // seen as in flight. Any scheduled reload for the key is cancelled so that
                        // only this load runs.
                        putAd(appOpenLoadListener.key, "", adView);
                        setShowCount(appOpenLoadListener.key, "", 0);
                        cancelReload(appOpenLoadListener.key);
                        AdRequest adRequest = appOpenLoadListener.request;
                        if (adRequest == null) {
                            // When the holder brings no request, a default one with a 60000 ms
                            // HTTP timeout is built.
                            adRequest = new AdRequest.Builder().setHttpTimeoutMillis(60000).build();
                        }
                        adView.loadAd(adRequest);
                    }
                }
            }
        }
    }

    /**
     * Main load path. It registers the request and its callback under the container's key, starts
     * the item list load, builds a listener that routes AdView events, and then reuses, rebinds or
     * recreates the cached AdView.
     */
    public final void loadBanner(Context context, BannerRequest bannerRequest, @Nullable BannerCallback bannerCallback) {
        app.ads.consent.AdManager instance = app.ads.consent.AdManager.INSTANCE;
        instance.ensureSettings();
        // Without a request or a container group there is no key to work with, so it fails at
        // once.
        if (bannerRequest == null || bannerRequest.getGroup() == null) {
            FlowUtils.xorToString(new byte[]{}, new byte[]{});
            if (bannerCallback != null) {
                bannerCallback.onFailed(null);
            }
            return;
        }
        // Computed before ensureTag runs, so it reflects the tag the container came with. Only
        // containers that arrived untagged get state 1 below.
        boolean untagged = bannerRequest.getGroup().getTag() == null || bannerRequest.getGroup().getTag().toString().isEmpty();
        String keyOf = AdManager.ensureTag(bannerRequest);
        FlowUtils.xorToString(new byte[]{}, new byte[]{});
        synchronized (lock) {
            // Keys in hiddenIds stop the load silently, without calling any callback.
            if (hiddenIds.contains(keyOf)) {
                return;
            }
            if (untagged) {
                setState(keyOf, 1);
            }
            // In managed mode the first callback registered for a key is kept. A later call with
            // another callback still makes the stored one the current callback.
            if (getConfig().enabled && !bannerRequest.hasNetworkExtras()) {
                if (getListener(keyOf) == null) {
                    putListener(keyOf, bannerCallback);
                }
                setCallback((BannerCallback) getListener(keyOf));
            }
            // Stores the request and the placement-to-key mapping. The listener's events use that
            // mapping to find the current request and callback.
            putEntry(keyOf, bannerRequest);
            setPlacement(bannerRequest.placement, keyOf);
            // An impression is logged here only for requests not yet marked shown. showBanner sets
            // shown to true before it calls this method.
            if (!bannerRequest.shown) {
                AdTimeHelper.logImpression(context, bannerRequest.placement, bannerRequest.unitId);
            }
            startDrawListener(bannerRequest.getGroup());
        }
        // The context is held weakly. The name check below and the retry in onAdFailedToLoad both
        // stop once it has been collected.
        final WeakReference weakReference = new WeakReference(context);
        if (instance.isTestMode()) {
            bannerRequest.placement.name = bannerRequest.hasNetworkExtras() ? FlowUtils.xorToString(new byte[]{}, new byte[]{}) : FlowUtils.xorToString(new byte[]{}, new byte[]{});
        }
        final ListenerAdapter itemsListener = new ListenerAdapter() {
            @Override
            public final void onLoaded(AdResult<List<AdItem>> adResult) {
                // Item lists are dropped once a banner has loaded (state 3). A forwarded list
                // moves the state to 7.
                if (BannerAdManager.this.getCallback() != null && BannerAdManager.this.state != 3) {
                    BannerAdManager.this.state = 7;
                    ((BannerCallback) BannerAdManager.this.getCallback()).onItemsLoaded(adResult);
                }
            }

            @Override
            public final void onFailed(AdDataItem adDataItem) {
            }

            @Override
            public final void onAdLoaded(AdResult adResult) {
            }
        };
        // The item list load starts even when the banner path below then fails.
        app.ads.load.AdManager.INSTANCE.loadAds(bannerRequest.getGroup(), itemsListener);
        // A collected context, a missing placement or an empty unit name marks the load failed
        // (count 2) and reports a null error.
        if (weakReference.get() == null || bannerRequest.placement == null || TextUtils.isEmpty(bannerRequest.placement.name)) {
            FlowUtils.xorToString(new byte[]{}, new byte[]{});
            setShowCount(bannerRequest.placement, keyOf, 2);
            if (bannerCallback != null) {
                bannerCallback.onFailed(null);
            }
            return;
        }
        // Each event looks up the key now mapped to the captured placement, then the callback and
        // request stored under that key. When no request is stored, the request passed to this
        // call is used instead.
        final AdListener bannerListener = new AdListener() {
            public final RetryState retry = bannerRequest.placement;

            @Override
            public final void onAdImpression() {
                String tag = BannerAdManager.this.logTag;
                FlowUtils.xorToString(new byte[]{}, new byte[]{});
                String placement = BannerAdManager.this.getPlacement(this.retry);
                BannerCallback callback = (BannerCallback) BannerAdManager.this.getListener(placement);
                BannerRequest request = (BannerRequest) BannerAdManager.this.getEntry(placement);
                if (request == null) {
                    request = bannerRequest;
                }
                // A FALSE entry means logging of this placement's impression was put off when the
                // load began because the request was not yet shown. It is logged once here and
                // then removed.
                if (BannerAdManager.this.enabledPlacements.get(this.retry) != null && Boolean.FALSE.equals(BannerAdManager.this.enabledPlacements.get(this.retry))) {
                    BannerAdManager.this.enabledPlacements.remove(this.retry);
                    AdTimeHelper.logImpression(context, this.retry, request.unitId);
                }
                // In direct mode the callback passed to loadBanner gets the event; in managed mode
                // the callback stored for the key does.
                if (!BannerAdManager.getConfig().enabled || request.hasNetworkExtras()) {
                    if (bannerCallback != null) {
                        bannerCallback.onAdImpression();
                    }
                } else if (callback != null) {
                    callback.onAdImpression();
                }
            }

            @Override
            public final void onAdClicked() {
                String tag = BannerAdManager.this.logTag;
                FlowUtils.xorToString(new byte[]{}, new byte[]{});
                String placement = BannerAdManager.this.getPlacement(this.retry);
                BannerCallback callback = (BannerCallback) BannerAdManager.this.getListener(placement);
                BannerRequest request = (BannerRequest) BannerAdManager.this.getEntry(placement);
                if (request == null) {
                    request = bannerRequest;
                }
                // Clicks are logged with the stored request's placement and unit id, which may
                // differ from the request passed to this call.
                AdTimeHelper.logClick(context, request.placement, request.unitId);
                if (!BannerAdManager.getConfig().enabled || request.hasNetworkExtras()) {
                    if (bannerCallback != null) {
                        bannerCallback.onAdClicked();
                    }
                } else if (callback != null) {
                    callback.onAdClicked();
                }
            }

            @Override
            public final void onAdClosed() {
                String tag = BannerAdManager.this.logTag;
                FlowUtils.xorToString(new byte[]{}, new byte[]{});
                // Unlike the other events, the mode check here and in onAdOpened uses the captured
                // request instead of the stored one.
                if (!BannerAdManager.getConfig().enabled || bannerRequest.hasNetworkExtras()) {
                    if (bannerCallback != null) {
                        bannerCallback.onAdClosed();
                    }
                } else {
                    BannerCallback callback = (BannerCallback) BannerAdManager.this.getListener(BannerAdManager.this.getPlacement(this.retry));
                    if (callback != null) {
                        callback.onAdClosed();
                    }
                }
            }

            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                String tag = BannerAdManager.this.logTag;
                FlowUtils.xorToString(new byte[]{}, new byte[]{});
                RetryState retryState = this.retry;
                String placement = BannerAdManager.this.getPlacement(retryState);
                BannerCallback callback = (BannerCallback) BannerAdManager.this.getListener(placement);
                BannerRequest request = (BannerRequest) BannerAdManager.this.getEntry(placement);
                if (request == null) {
                    request = bannerRequest;
                }
                boolean useManagedCallback = false;
                // The load is marked failed and any pending impression flag is dropped before a
                // retry can start.
                BannerAdManager.this.setShowCount(retryState, placement, 2);
                BannerAdManager.this.enabledPlacements.remove(retryState);
                // A retry needs no network extras, a unit name, a live context and the config's
                // shouldRetry. It uses the application context, so the retry holds no reference to
                // the original context.
                if (!request.hasNetworkExtras() && !TextUtils.isEmpty(retryState.name) && weakReference.get() != null && BannerAdManager.getConfig().shouldRetry()) {
                    BannerAdManager.this.cancelReload(retryState);
                    Context applicationContext = ((Context) weakReference.get()).getApplicationContext();
                    loadAdError.getCode();
                    loadAdError.getDomain();
                    loadAdError.getMessage();
                    BannerAdManager.this.load(applicationContext, request, placement, callback);
                }
                // The failure goes to the stored callback in managed mode and to the passed
                // callback otherwise. A null LoadAdError gives a null error.
                if (BannerAdManager.getConfig().enabled && !request.hasNetworkExtras()) {
                    useManagedCallback = true;
                }
                if (useManagedCallback) {
                    if (callback != null) {
                        callback.onFailed(loadAdError != null ? new LoadError(loadAdError) : null);
                    }
                } else if (bannerCallback != null) {
                    bannerCallback.onFailed(loadAdError != null ? new LoadError(loadAdError) : null);
                }
            }

            @Override
            public final void onAdLoaded() {
                String tag = BannerAdManager.this.logTag;
                FlowUtils.xorToString(new byte[]{}, new byte[]{});
                String placement = BannerAdManager.this.getPlacement(this.retry);
                BannerCallback callback = (BannerCallback) BannerAdManager.this.getListener(placement);
                BannerRequest request = (BannerRequest) BannerAdManager.this.getEntry(placement);
                if (request == null) {
                    request = bannerRequest;
                }
                RetryState retryState = request.placement;
                long currentTimeMillis = System.currentTimeMillis();
                // The load time is stamped on the placement, and show count 1 marks the stored
                // view as loaded.
                retryState.stateChangedAt = currentTimeMillis;
                long loadedAt = retryState.stateChangedAt;
                BannerAdManager.this.setShowCount(retryState, placement, 1);
                // The view is fetched by placement and key, so it is the one this manager stored
                // for the key, not necessarily the one that raised the event.
                AdView adView = (AdView) BannerAdManager.this.getAd(request.placement, placement);
                if (!BannerAdManager.getConfig().enabled || request.hasNetworkExtras()) {
                    BannerAdManager.this.state = 3;
                    if (bannerCallback != null) {
                        BannerResult result = new BannerResult(adView);
                        System.currentTimeMillis();
                        bannerCallback.onLoaded(result);
                    }
                } else {
                    BannerAdManager.this.state = 3;
                    if (callback != null) {
                        BannerResult result = new BannerResult(adView);
                        System.currentTimeMillis();
                        callback.onLoaded(result);
                    }
                    // In managed mode, after the result is delivered, the key's pending work is
                    // cancelled and the request goes back to the base class's load with the stored
                    // callback.
                    BannerAdManager.this.cancelPending(placement);
                    BannerAdManager.this.load(context, request, callback);
                }
                // The loaded view is attached only while the request still has its container.
                if (request.getGroup() != null) {
                    BannerAdManager.this.attachView(request.getGroup(), adView);
                }
            }

            @Override
            public final void onAdOpened() {
                String tag = BannerAdManager.this.logTag;
                FlowUtils.xorToString(new byte[]{}, new byte[]{});
                if (BannerAdManager.getConfig().enabled && !bannerRequest.hasNetworkExtras()) {
                    BannerCallback callback = (BannerCallback) BannerAdManager.this.getListener(BannerAdManager.this.getPlacement(this.retry));
                    if (callback != null) {
                        callback.onAdOpened();
                    }
                } else if (bannerCallback != null) {
                    bannerCallback.onAdOpened();
                }
            }
        };
        // A cached view is rebound to this call's listener, so its later events follow the routing
        // above.
        AdView adView = (AdView) getAd(bannerRequest.placement, keyOf);
        if (adView != null) {
            FlowUtils.xorToString(new byte[]{}, new byte[]{});
            adView.setAdListener(bannerListener);
        } else {
            FlowUtils.xorToString(new byte[]{}, new byte[]{});
        }
        // A cached view can be reused when it is complete, loaded and still fresh
        boolean canReuse = adView != null && adView.getAdSize() != null && !TextUtils.isEmpty(adView.getAdUnitId()) && getShowCount(bannerRequest.placement, keyOf) == 1 && !isStale(bannerRequest);
        if (!getConfig().enabled || bannerRequest.hasNetworkExtras() || !canReuse) {
            // A request not yet shown has its impression logging put off until onAdImpression. A
            // shown request clears any such flag.
            if (!bannerRequest.shown) {
                this.enabledPlacements.put(bannerRequest.placement, Boolean.FALSE);
            } else {
                this.enabledPlacements.remove(bannerRequest.placement);
            }
            synchronized (lock) {
                // A loading request, or a count of 1 or 2, gets a fresh view through
                // reloadWithListener. A count of 0 means a load is already running, so only the
                // listener is attached for it to report to.
                if (bannerRequest.loading || getShowCount(bannerRequest.placement, keyOf) != 0) {
                    FlowUtils.xorToString(new byte[]{}, new byte[]{});
                    reloadWithListener(bannerRequest, keyOf, bannerListener);
                    return;
                }
                FlowUtils.xorToString(new byte[]{}, new byte[]{});
                setAdListener(bannerRequest.placement, bannerListener);
            }
        } else {
            FlowUtils.xorToString(new byte[]{}, new byte[]{});
            // Reuse path: the event is logged only for requests not yet shown.
            if (!bannerRequest.shown) {
                AdTimeHelper.logEvent(context, bannerRequest.placement, bannerRequest.unitId);
            }
            // The loading flag, set by showBanner when the ad expired, forces a fresh view even
            // though the cached one is reusable.
            if (bannerRequest.loading || needsLoad(bannerRequest.placement, keyOf)) {
                FlowUtils.xorToString(new byte[]{}, new byte[]{});
                reloadWithListener(bannerRequest, keyOf, bannerListener);
            } else if (getListener(keyOf) != null && getShowCount(bannerRequest.placement, keyOf) == 1) {
                FlowUtils.xorToString(new byte[]{}, new byte[]{});
                if (!hasEntry(bannerRequest.placement)) {
                    cancelPending(keyOf);
                    load((Context) weakReference.get(), bannerRequest, (BannerCallback) getListener(keyOf));
                }
                ((BannerCallback) getListener(keyOf)).onLoaded(new BannerResult(adView));
            }
            // Whichever branch ran, the cached view is attached to the container.
            if (bannerRequest.getGroup() != null) {
                attachView(bannerRequest.getGroup(), adView);
            }
        }
    }

    @Override
    public final void doLoad(Context context, AdEntryBase adRequestBase, @Nullable LoadResultCallback loadResultCallback) {
        // Adapts the base class's generic load call to loadBanner. Other request or callback types
        // fail the casts.
        loadBanner(context, (BannerRequest) adRequestBase, (BannerCallback) loadResultCallback);
    }

    /**
     * Always builds a new AdView instead of reusing the cached one. The container's context is
     * used only for extras requests whose container is still present; otherwise the
     * application-level context is used.
     */
    public final void reloadWithListener(BannerRequest bannerRequest, String key, AdListener bannerLoadListener) {
        AdView adView;
        if (bannerRequest.hasNetworkExtras() && bannerRequest.getGroup() != null && bannerRequest.getGroup().getContext() != null) {
            adView = new AdView(bannerRequest.getGroup().getContext());
        } else {
            adView = new AdView(app.ads.consent.AdManager.INSTANCE.getContext());
        }
        adView.setAdSize(bannerRequest.adSize);
        adView.setAdUnitId(bannerRequest.placement.name);
        FlowUtils.xorToString(new byte[]{}, new byte[]{});
        String adUnitId = bannerRequest.placement.name;
        adView.setAdListener(bannerLoadListener);
        // Both flags are cleared so that the next loadBanner starts from the default not-loading,
        // not-shown state. The placement's old listener is removed before the new view replaces
        // the cached one.
        bannerRequest.loading = false;
        bannerRequest.shown = false;
        removeAdListener(bannerRequest.placement);
        putAd(bannerRequest.placement, key, adView);
        requestNewAd(bannerRequest, adView);
    }

    /**
     * Everything runs under lock so that the count and entry updates and the load start are not
     * interleaved with other map changes.
     */
    public final void requestNewAd(BannerRequest bannerRequest, AdView adView) {
        synchronized (lock) {
            RetryState retryState = bannerRequest.placement;
            long currentTimeMillis = System.currentTimeMillis();
            // lastLoadMillis is the base of showBanner's refresh check, so every load started here
            // restarts the refresh interval.
            retryState.lastLoadMillis = currentTimeMillis;
            String keyOf = AdManager.ensureTag(bannerRequest);
            putEntry(AdManager.ensureTag(bannerRequest), bannerRequest);
            cancelReload(bannerRequest.placement);
            cancelPending(keyOf);
            // Count 0 marks the load as in flight, and scheduled reloads and pending work for the
            // key are cancelled first so that only this load remains.
            setShowCount(bannerRequest.placement, keyOf, 0);
            bannerRequest.loading = false;
            putEntry(keyOf, bannerRequest);
            AdRequest adRequest = bannerRequest.adRequest;
            // Same default as the queued path: a request with a 60000 ms HTTP timeout when the
            // request brings none.
            if (adRequest == null) {
                adRequest = new AdRequest.Builder().setHttpTimeoutMillis(60000).build();
            }
            FlowUtils.xorToString(new byte[]{}, new byte[]{});
            bannerRequest.hasNetworkExtras();
            adView.loadAd(adRequest);
        }
    }

    public final void attachView(ViewGroup viewGroup, AdView adView) {
        // Does nothing unless reuseViews is set. The view is resumed before any check, even if it
        // ends up not being attached.
        if (getConfig().reuseViews) {
            FlowUtils.xorToString(new byte[]{}, new byte[]{});
            synchronized (lock) {
                if (viewGroup != null && adView != null) {
                    adView.resume();
                    // When the view is already in this container, only the draw listener is
                    // restarted.
                    if (isViewAttached(viewGroup, adView)) {
                        FlowUtils.xorToString(new byte[]{}, new byte[]{});
                        startDrawListener(viewGroup);
                        return;
                    }
                    removeAdViews(viewGroup);
                    // A container whose tag is hidden keeps no AdView. Otherwise the view is first
                    // removed from its current parent, because a View can have only one parent at
                    // a time.
                    if (viewGroup.getTag() == null || !hiddenIds.contains(viewGroup.getTag().toString())) {
                        // A view without a parent gives null here, which removeAdViews ignores.
                        removeAdViews((ViewGroup) adView.getParent());
                        viewGroup.addView(adView);
                        viewGroup.setVisibility(View.VISIBLE);
                        app.ads.load.AdManager.INSTANCE.stopTimer(viewGroup);
                        startDrawListener(viewGroup);
                    }
                }
            }
        }
    }

    public static boolean isViewAttached(ViewGroup viewGroup, AdView adView) {
        // True only when this view is the first AdView child of the group and its parent is that
        // group.
        return viewGroup != null && adView != null && findAdView(viewGroup) == adView && adView.getParent() != null && adView.getParent() == viewGroup;
    }

    /**
     * Tears down the container's banner. It removes the request entry and the key's state and
     * listener. How far it goes depends on the mode and on whether the placement still has an
     * entry.
     */
    public final void destroyBanner(ViewGroup viewGroup) {
        FlowUtils.xorToString(new byte[]{}, new byte[]{});
        // Containers without a tag have no key, so nothing is torn down.
        if (viewGroup != null && viewGroup.getTag() != null) {
            String viewTag = viewGroup.getTag().toString();
            setState(viewTag, 3);
            AdViewHolder holder;
            synchronized (this) {
                holder = (AdViewHolder) entries.remove(viewTag);
            }
            BannerRequest bannerRequest = (BannerRequest) holder;
            AdManager.sendTag(viewGroup);
            // With no stored request, any AdView inside the container is unhooked and destroyed,
            // and the container is cleared.
            if (bannerRequest == null) {
                AdView findAdView = findAdView(viewGroup);
                if (findAdView != null) {
                    findAdView.setAdListener(null);
                    findAdView.destroy();
                }
                removeAdViews(viewGroup);
                return;
            }
            cancelPending(viewTag);
            AdView adView = (AdView) getAd(bannerRequest.placement, viewTag);
            // Direct mode destroys the view found in the container, not the cached one, and then
            // drops the cached view and its count.
            if (!getConfig().enabled || bannerRequest.hasNetworkExtras()) {
                removeAdListener(bannerRequest.placement);
                AdView containerAdView = findAdView(viewGroup);
                if (containerAdView != null) {
                    containerAdView.pause();
                    containerAdView.setAdListener(null);
                    containerAdView.destroy();
                }
                removeAd(bannerRequest.placement, viewTag);
                clearShowCount(bannerRequest.placement, viewTag);
            } else if (!hasEntry(bannerRequest.placement)) {
                if (adView != null) {
                    adView.pause();
                    adView.setAdListener(null);
                    adView.destroy();
                }
                removeAdListener(bannerRequest.placement);
                cancelReload(bannerRequest.placement);
                setCallback(null);
                FlowUtils.xorToString(new byte[]{}, new byte[]{});
                removeAd(bannerRequest.placement, viewTag);
                clearShowCount(bannerRequest.placement, viewTag);
                removePlacement(bannerRequest.placement);
            } else {
                FlowUtils.xorToString(new byte[]{}, new byte[]{});
            }
            // Runs in every case that had a request: the key's listener, the container's AdViews,
            // the request's resources and the key's state are released.
            removeListener(viewTag);
            removeAdViews(viewGroup);
            bannerRequest.release();
            removeState(viewTag);
            this.state = -1;
            app.ads.load.AdManager.INSTANCE.stopTimer(viewGroup);
        }
    }

    /**
     * Pauses the cached view and keeps the placement mapped to this key. In direct mode the
     * container is hidden and its view paused. In managed mode the container's AdViews are
     * detached and the pending impression flag is dropped.
     */
    public final void pauseBanner(ViewGroup viewGroup) {
        FlowUtils.xorToString(new byte[]{}, new byte[]{});
        if (viewGroup != null && viewGroup.getTag() != null) {
            String viewTag = viewGroup.getTag().toString();
            setState(viewTag, 2);
            BannerRequest bannerRequest = (BannerRequest) getEntry(viewTag);
            if (bannerRequest != null) {
                AdView adView = (AdView) getAd(bannerRequest.placement, viewTag);
                if (adView != null) {
                    adView.pause();
                }
                setPlacement(bannerRequest.placement, viewTag);
                if (!getConfig().enabled || bannerRequest.hasNetworkExtras()) {
                    AdView findAdView = findAdView(viewGroup);
                    if (findAdView != null) {
                        if (viewGroup.isShown()) {
                            viewGroup.setVisibility(View.GONE);
                        }
                        findAdView.pause();
                    }
                } else {
                    removeAdViews(viewGroup);
                    synchronized (lock) {
                        if (this.enabledPlacements.get(bannerRequest.placement) != null && Boolean.FALSE.equals(this.enabledPlacements.get(bannerRequest.placement))) {
                            this.enabledPlacements.remove(bannerRequest.placement);
                        }
                    }
                }
                this.state = -1;
            }
        }
    }

    /**
     * Called when a container becomes visible. It resumes the cached view and, depending on the
     * mode, show count and age, attaches it, keeps it or starts a new load through loadBanner.
     */
    public final void showBanner(ViewGroup viewGroup) {
        FlowUtils.xorToString(new byte[]{}, new byte[]{});
        app.ads.consent.AdManager instance = app.ads.consent.AdManager.INSTANCE;
        instance.ensureSettings();
        // An untagged container has no key, so nothing can be looked up.
        if (viewGroup == null || viewGroup.getTag() == null) {
            FlowUtils.xorToString(new byte[]{}, new byte[]{});
            return;
        }
        String viewTag = viewGroup.getTag().toString();
        setState(viewTag, 1);
        checkAndShow(viewGroup, viewTag);
        BannerRequest bannerRequest = (BannerRequest) getEntry(viewTag);
        if (bannerRequest == null) {
            FlowUtils.xorToString(new byte[]{}, new byte[]{});
            return;
        }
        // The container is kept weakly so that later attach calls can find it.
        bannerRequest.groupRef = new WeakReference<>(viewGroup);
        AdView adView = (AdView) getAd(bannerRequest.placement, viewTag);
        if (adView != null) {
            adView.resume();
        }
        if (!getConfig().enabled || bannerRequest.hasNetworkExtras()) {
            FlowUtils.xorToString(new byte[]{}, new byte[]{});
            setPlacement(bannerRequest.placement, viewTag);
            AdView findAdView = findAdView(viewGroup);
            // With no AdView in the container and a loaded cached view, the attach is posted to
            // the view's queue instead of being done at once.
            if (findAdView == null) {
                if (!isViewAttached(viewGroup, adView) && getShowCount(bannerRequest.placement, viewTag) == 1) {
                    AdView storedView = adView;
                    viewGroup.post(() -> attachView(viewGroup, storedView));
                }
            } else {
                adView = findAdView;
            }
            if (adView != null) {
                if (!viewGroup.isShown()) {
                    viewGroup.setVisibility(View.VISIBLE);
                }
                adView.resume();
                // Extras requests reload when needsLoad reports it or when the view is loaded and
                // stale. Other requests reload only when the view is loaded and stale. In every
                // other case the method returns.
                if (!(bannerRequest.hasNetworkExtras() ? needsLoad(bannerRequest.placement, viewTag) || (getShowCount(bannerRequest.placement, viewTag) == 1 && isStale(bannerRequest)) : getShowCount(bannerRequest.placement, viewTag) == 1 && isStale(bannerRequest))) {
                    return;
                }
                FlowUtils.xorToString(new byte[]{}, new byte[]{});
                requestNewAd(bannerRequest, adView);
                return;
            }
            return;
        }
        FlowUtils.xorToString(new byte[]{}, new byte[]{});
        // The shown ad is replaced once the refresh interval has passed or it went stale
        boolean expired = System.currentTimeMillis() - bannerRequest.placement.lastLoadMillis > getConfig().refreshMillis || (getShowCount(bannerRequest.placement, viewTag) == 1 && isStale(bannerRequest));
        String placement = getPlacement(bannerRequest.placement);
        // Makes the stored callback for this key the current callback before any further routing.
        if (getCallback() != getListener(viewTag)) {
            setCallback((BannerCallback) getListener(viewTag));
        }
        // This branch applies only when this key currently owns the placement. Otherwise the
        // method falls through and claims the placement below.
        if (viewTag.equals(placement)) {
            // Count 0 means a load is in flight, so this method waits for it.
            if (getShowCount(bannerRequest.placement, viewTag) == 0) {
                return;
            }
            // When the ad has not expired and is already attached, nothing changes. When the
            // container is empty and the view is loaded, the attach is posted. When the container
            // holds some other AdView, the method falls through to a new load.
            if (!expired) {
                if (isViewAttached(viewGroup, adView)) {
                    return;
                }
                if (findAdView(viewGroup) == null) {
                    if (getShowCount(bannerRequest.placement, viewTag) == 1) {
                        FlowUtils.xorToString(new byte[]{}, new byte[]{});
                        if (!hasEntry(bannerRequest.placement)) {
                            cancelPending(viewTag);
                            load(instance.getContext(), bannerRequest, (BannerCallback) getListener(viewTag));
                        }
                        AdView storedView = adView;
                        viewGroup.post(() -> attachView(viewGroup, storedView));
                    }
                    return;
                }
            }
        }
        // Claims the placement for this key. loading=expired makes loadBanner use a fresh view,
        // and shown=true stops loadBanner logging an impression again.
        setPlacement(bannerRequest.placement, viewTag);
        bannerRequest.loading = expired;
        bannerRequest.shown = true;
        loadBanner(viewGroup.getContext(), bannerRequest, (BannerCallback) getListener(viewTag));
    }
}
