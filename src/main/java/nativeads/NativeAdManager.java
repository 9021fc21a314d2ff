/*
 * Singleton that loads native ads through AdLoader, caches them, and serves cached ads when they
 * are still usable. The context-based loadAd keys its state by a placement string from ensureTag
 * and builds inline listeners. The key-based loadAd keys state by holder.key with an empty
 * placement and hands events to DelegatingAdListener and AdLoadedForwarder. Both paths share the
 * per-key show count (0 before a request, 1 after a load, 2 after a failure), the ad cache and
 * loadState. A context-based request can park its listeners in pendingListeners and the manager's
 * AdListener slot until a key-based load for the same RetryState fires them.
 */
package nativeads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads.consent.RetryState;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import app.ads.AdManager;
import data.AdDataItem;
import app.ads.AdEntryBase;
import app.ads.AdResult;
import app.ads.AdSettings;
import app.ads.LoadResultCallback;
import app.ads.LoadError;
import app.ads.AdTimeHelper;

import app.ads.load.AdItem;
import app.ads.load.ListenerAdapter;

import core.flow.FlowUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

public final class NativeAdManager extends AdManager {

  @SuppressLint("StaticFieldLeak")
  public static final NativeAdManager INSTANCE = new NativeAdManager();

  /**
   * Filled when a context-based request parks instead of loading. AdLoadedForwarder consumes and
   * removes the entry, and a context-based load that proceeds removes it before building its own
   * loader.
   */
  public final HashMap<RetryState, NativeAd.OnNativeAdLoadedListener>
      pendingListeners = new HashMap<>();
  /**
   * Starts at -1. It is set to 4 when a native ad is handed to a listener and to 7 when a group
   * result is delivered. Group results are dropped once it is 4.
   */
  public int loadState = -1;

  @Override public int getFormat() {
    throw null;
  }

  /**
   * Reads settings from the consent manager; both loadAd methods call ensureSettings before
   * reaching this.
   */
  public static NativeAdConfig getConfig() {
    return app.ads.consent.AdManager.INSTANCE.getSettings().nativeConfig;
  }

  @Override public AdSettings createCallback() {
    return getConfig();
  }

  /**
   * The call returns early, with or without a callback, on a missing group, a hidden placement, a
   * missing context or name, a usable cached ad, or a parked request. Otherwise it starts an
   * AdLoader request.
   */
  public void loadAd(
      Context context, AdRequestHolder holder, @Nullable NativeAdListener listener) {
    app.ads.consent.AdManager.INSTANCE.ensureSettings();
    // A null holder or group returns without notifying the listener.
    if (holder == null || holder.getGroup() == null) {
      FlowUtils.xorToString(new byte[]{}, new byte[]{});
      return;
    }
    // True when the group's tag is null or renders as an empty string; only then is the
    // placement's state set to 1.
    final boolean highEcpmFlow =
        holder.getGroup().getTag() == null || holder.getGroup().getTag().toString().isEmpty();
    final WeakReference<Context> contextRef = new WeakReference<>(context);
    final String placement = ensureTag(holder);
    synchronized (lock) {
      // Hidden placements return silently; the listener is never called.
      if (hiddenIds.contains(placement)) return;
      if (highEcpmFlow) setState(placement, 1);
      if (getConfig().enabled) {
        // The first listener stored for a placement is kept, and later calls reuse it as the
        // callback rather than replacing it.
        if (getListener(placement) == null) putListener(placement, listener);
        setCallback((NativeAdListener) getListener(placement));
      }

      putEntry(placement, holder);
      setPlacement(holder.placement, placement);

      // A holder not yet shown logs through AdTimeHelper.logImpression when the request starts.
      if (!holder.shown) {
        AdTimeHelper.logImpression(contextRef.get(), holder.placement, holder.unitId);
      }

      startDrawListener(holder.getGroup());
    }
    if (app.ads.consent.AdManager.INSTANCE.isTestMode()) {
      // The replacement happens before the empty-name check below, so that check applies to the
      // replaced name.
      holder.placement.name = FlowUtils.xorToString(new byte[]{}, new byte[]{});
    }
    // With no live context or no unit name, the placement is marked failed (show count 2) and the
    // listener gets onFailed(null) with no request made.
    if (contextRef.get() == null || TextUtils.isEmpty(holder.placement.name)) {
      setShowCount(holder.placement, placement, 2);
      if (listener != null) {
        listener.onFailed(null);
      }
      return;
    }
    // The group load runs alongside the native load. Its result reaches the callback only while
    // loadState is not 4, that is, before any native ad has been delivered; its failure and
    // onAdLoaded events are ignored.
    app.ads.load.AdManager.INSTANCE.loadAds(holder.getGroup(),
        new ListenerAdapter() {
          @Override public void onLoaded(AdResult<List<AdItem>> data) {
            if (getCallback() != null && loadState != 4) {
              loadState = 7;
              ((NativeAdListener) getCallback()).onAdLoaded(data);
            }
          }

          @Override public void onFailed(AdDataItem failure) {
          }

          @Override public void onAdLoaded(AdResult result) {
          }
        });
    NativeAd ad = (NativeAd) getAd(holder.placement, placement);
    // Uses the loaded ad.
    if (getConfig().enabled
        && ad != null
        && !isStale(holder)
        && !holder.loading
        && !needsLoad(holder.placement, placement)) {
      // Reached when config is enabled, an ad is cached, and the holder is neither stale, loading,
      // nor in need of a load. The ad is delivered only if a listener is stored and show count is
      // 1; otherwise the call returns with no callback.
      if (getListener(placement) != null) {
        if (getShowCount(holder.placement, placement) == 1) {
          if (!holder.shown) {
            AdTimeHelper.logEvent(contextRef.get(), holder.placement, holder.unitId);
          }
          // A refill load starts only when no reload task exists for this RetryState, after
          // pending work for the placement is cancelled.
          if (reloadTasks.get(holder.placement) == null) {
            cancelPending(placement);
            load(contextRef.get(), holder, listener);
          }
          // Setting 4 before onLoaded makes any group result that arrives later get dropped by the
          // ListenerAdapter above.
          loadState = 4;
          NativeAdListener l = (NativeAdListener) getListener(placement);
          l.onLoaded(new NativeAdWrapper(ad));
          app.ads.load.AdManager.INSTANCE.stopTimer(holder.getGroup());
          startDrawListener(holder.getGroup());
        }
      }
      return;
    } else {
      // A false entry means the impression is still to be logged; onAdImpression logs it once and
      // removes the entry. A holder already shown has its entry removed, so nothing is logged.
      if (!holder.shown) {
        enabledPlacements.put(holder.placement, false);
      } else {
        enabledPlacements.remove(holder.placement);
      }
      holder.loading = false;
      holder.shown = false;

      AdListener adListener = new AdListener() {
        // ID captured when the listener is created.
        private final RetryState currentId = holder.placement;

        // The failure is recorded (show count 2) and a retry load may start. The enabledPlacements
        // flag is cleared, then the stored listener is notified when config is enabled, or the
        // original listener when it is not.
        @Override public void onAdFailedToLoad(LoadAdError errorCode) {
          String tag = logTag;
          FlowUtils.xorToString(new byte[]{}, new byte[]{});
          String placement = getPlacement(currentId);
          LoadResultCallback l = (NativeAdListener) getListener(placement);
          AdRequestHolder r = (AdRequestHolder) getEntry(placement);
          if (r == null) {
            r = holder;
          }
          setShowCount(r.placement, placement, 2);
          // A retry needs a unit name, a live context and shouldRetry() from config; it uses the
          // application context.
          if (!TextUtils.isEmpty(r.placement.name)
              && contextRef.get() != null
              && getConfig().shouldRetry()) {
            cancelReload(r.placement);
            errorCode.getCode();
            errorCode.getDomain();
            errorCode.getMessage();
            load(contextRef.get().getApplicationContext(), r, placement, listener);
          }
          enabledPlacements.remove(r.placement);
          if (getConfig().enabled) {
            if (l != null) {
              l.onFailed(errorCode == null ? null : new LoadError(errorCode));
            }
          } else {
            if (listener != null) {
              listener.onFailed(errorCode == null ? null : new LoadError(errorCode));
            }
          }
        }


        @Override public void onAdLoaded() {
        }

        @Override public void onAdImpression() {
          String tag = logTag;
          FlowUtils.xorToString(new byte[]{}, new byte[]{});
          String placement = getPlacement(currentId);
          NativeAdListener l = (NativeAdListener) getListener(placement);
          AdRequestHolder r = (AdRequestHolder) getEntry(placement);
          if (r == null) {
            r = holder;
          }
          // Logs only while the flag is exactly FALSE, so repeated impressions log once.
          if (enabledPlacements.get(r.placement) != null
              && Boolean.FALSE.equals(enabledPlacements.get(r.placement))) {
            enabledPlacements.remove(r.placement);
            AdTimeHelper.logImpression(contextRef.get(), r.placement, r.unitId);
          }
          if (getConfig().enabled) {
            if (l != null) {
              l.onAdImpression();
            }
          } else {
            if (listener != null) {
              listener.onAdImpression();
            }
          }
        }

        @Override public void onAdClosed() {
          String tag = logTag;
          FlowUtils.xorToString(new byte[]{}, new byte[]{});
          if (getConfig().enabled) {
            NativeAdListener l = (NativeAdListener) getListener(getPlacement(currentId));
            if (l != null) {
              l.onAdClosed();
            }
          } else {
            if (listener != null) {
              listener.onAdClosed();
            }
          }
        }

        @Override public void onAdOpened() {
          String tag = logTag;
          FlowUtils.xorToString(new byte[]{}, new byte[]{});
          if (getConfig().enabled) {
            NativeAdListener l = (NativeAdListener) getListener(getPlacement(currentId));
            if (l != null) {
              l.onAdOpened();
            }
          } else {
            if (listener != null) {
              listener.onAdOpened();
            }
          }
        }

        @Override public void onAdClicked() {
          String tag = logTag;
          FlowUtils.xorToString(new byte[]{}, new byte[]{});
          final String placement = getPlacement(currentId);
          final NativeAdListener l = (NativeAdListener) getListener(placement);
          AdRequestHolder r = (AdRequestHolder) getEntry(placement);
          if (r == null) {
            r = holder;
          }
          // Clicks are logged whether or not config is enabled; only the notified listener depends
          // on it.
          AdTimeHelper.logClick(contextRef.get(), r.placement, r.unitId);
          if (getConfig().enabled) {
            if (l != null) {
              l.onAdClicked();
            }
          } else {
            if (listener != null) {
              listener.onAdClicked();
            }
          }
        }
      };
      // Callback of an ad being loaded.
      NativeAd.OnNativeAdLoadedListener loadedListener =
          new NativeAd.OnNativeAdLoadedListener() {
            // ID captured when the listener is created.
            private final RetryState currentId = holder.placement;

            // The ad is cached under the resolved placement with show count 1 and delivered. A
            // refill load then starts through the application context, and the group timer stops.
            @Override public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
              String placement = getPlacement(currentId);
              LoadResultCallback l = (NativeAdListener) getListener(placement);
              AdRequestHolder r = (AdRequestHolder) getEntry(placement);
              if (r == null) {
                r = holder;
              }
              // An empty placement means no mapping exists for the captured RetryState, so the ad
              // is discarded uncached.
              if (TextUtils.isEmpty(placement)) {
                return;
              }
              r.placement.stateChangedAt = System.currentTimeMillis();
              long loadedAt = r.placement.stateChangedAt;
              setShowCount(r.placement, placement, 1);
              putAd(r.placement, placement, nativeAd);
              FlowUtils.xorToString(new byte[]{}, new byte[]{});
              if (getConfig().enabled) {
                loadState = 4;
                if (l != null) {
                  System.currentTimeMillis();
                  l.onLoaded(new NativeAdWrapper(nativeAd));
                }
              } else if (listener != null) {
                loadState = 4;
                System.currentTimeMillis();
                listener.onLoaded(new NativeAdWrapper(nativeAd));
              }
              cancelPending(placement);
              if (contextRef.get() != null) {
                load(contextRef.get().getApplicationContext(), r, listener);
              }
              app.ads.load.AdManager.INSTANCE.stopTimer(holder.getGroup());
              startDrawListener(holder.getGroup());
            }
          };
      // Load ads.
      synchronized (lock) {
        // With the holder loading or a nonzero show count, the old AdListener is dropped, the
        // count is reset to 0 and a load proceeds. With count 0 and no load running, both
        // listeners are parked and the call returns without requesting.
        if (holder.loading || getShowCount(holder.placement, placement) != 0) {
          removeAdListener(holder.placement);
          setShowCount(holder.placement, placement, 0);
        } else {
          FlowUtils.xorToString(new byte[]{}, new byte[]{});
          setAdListener(holder.placement, adListener);
          pendingListeners.put(holder.placement, loadedListener);
          return; // Wait
        }
      }
      // This load owns its own listeners, so any parked one for the same RetryState is discarded.
      holder.placement.lastLoadMillis = System.currentTimeMillis();
      pendingListeners.remove(holder.placement);
      FlowUtils.xorToString(new byte[]{}, new byte[]{});
      cancelReload(holder.placement);
      cancelPending(placement);
      AdLoader.Builder builder =
          new AdLoader.Builder(contextRef.get(), holder.placement.name);
      builder.forNativeAd(loadedListener);
      builder.withNativeAdOptions(holder.adOptions);
      final AdLoader adLoader = builder.withAdListener(adListener).build();
      // The HTTP timeout is 60000 ms, which is 60 seconds, and holder.numAds ads are requested.
      adLoader.loadAds(
          new AdRequest.Builder()
              .setHttpTimeoutMillis(60000)
              .build(), holder.numAds);
    }
  }


  /**
   * The casts throw ClassCastException if the caller passes another holder or callback type.
   */
  @Override public void doLoad(Context context, AdEntryBase baseHolder,
      @Nullable LoadResultCallback listener) {
    loadAd(context, (AdRequestHolder) baseHolder, (NativeAdListener) listener);
  }

  /**
   * Key-based load: uses holder.key with an empty placement and the consent manager's context, and
   * requests one ad.
   */
  @Override public void loadAd(
      final app.ads.AdRequestHolder entry, final @Nullable AdCallback listener) {
    final NativeAdRequestHolder holder = (NativeAdRequestHolder) entry;
    app.ads.consent.AdManager.INSTANCE.ensureSettings();
    // A null holder, a null key or an empty unit name fails immediately with onFailed(null).
    if (null == holder
        || null == holder.key
        || TextUtils.isEmpty(holder.key.name)) {
      if (listener != null) listener.onFailed(null);
      return;
    }
    if (app.ads.consent.AdManager.INSTANCE.isTestMode()) {
      holder.key.name = FlowUtils.xorToString(new byte[]{}, new byte[]{});
    }

    NativeAd ad = (NativeAd) getAd(holder.key, "");
    // Uses the loaded ad.
    if (getConfig().enabled
        && null != ad
        && !isExpired(holder.key)) {
      if (!holder.ready) {
        if (!needsLoad(holder.key, ""))
          if (getShowCount(holder.key, "") == 1
              && !isExpired(holder.key))
            if (null != getCallback()) {
              ((NativeAdListener) getCallback()).onLoaded(new NativeAdWrapper(ad));
            }
      }
      return;
    }
    synchronized (lock) {
      // A holder that is not ready with count 0 fails immediately; otherwise the count is reset to
      // 0 under the lock before the request.
      if (!holder.ready && getShowCount(holder.key, "") == 0) {
        FlowUtils.xorToString(new byte[]{}, new byte[]{});
        if (listener != null) listener.onFailed(null);
        return;
      }
      setShowCount(holder.key, "", 0);
    }
    final DelegatingAdListener adListener = new DelegatingAdListener(listener, this, holder);
    // Callback of an ad being loaded.
    final AdLoadedForwarder loadedListener = new AdLoadedForwarder(listener, this, holder);
    // Load ads.
    FlowUtils.xorToString(new byte[]{}, new byte[]{});
    cancelReload(holder.key);
    AdLoader.Builder builder =
        new AdLoader.Builder(app.ads.consent.AdManager.INSTANCE.getContext(), holder.key.name);
    builder.forNativeAd(loadedListener);
    builder.withNativeAdOptions(holder.adOptions);
    final AdLoader adLoader = builder.withAdListener(adListener).build();
    adLoader.loadAds(
        new AdRequest.Builder().setHttpTimeoutMillis(60000).build(),
        1);
  }
}
