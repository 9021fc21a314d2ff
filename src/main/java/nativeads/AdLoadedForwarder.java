/*
 * Handles a native ad that arrives on the key-based load path. It stamps the request key's state
 * time, marks show count 1 and caches the ad under the key with an empty placement. It then passes
 * the wrapped ad to the caller's callback, and finally to any listener parked in the manager's
 * pendingListeners for the same key.
 */
package nativeads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;

import app.ads.AdManager.AdCallback;
import app.ads.LoadResultCallback;
import app.ads.AdOpenCallback;

import core.flow.FlowUtils;

public final class AdLoadedForwarder implements NativeAd.OnNativeAdLoadedListener {

  public final NativeAdManager manager;
  public final NativeAdRequestHolder request;
  public final AdOpenCallback listener;
  public AdLoadedForwarder(AdCallback callback, NativeAdManager adManager, NativeAdRequestHolder r) {
    this.manager = adManager;
    this.request = r;
    this.listener = callback;
  }

  @Override public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
    request.key.stateChangedAt = System.currentTimeMillis();
    manager.setShowCount(request.key, "", 1);
    manager.putAd(request.key, "", nativeAd);
    // Ad is loaded.
    String tag = manager.logTag;
    FlowUtils.xorToString(new byte[]{}, new byte[]{});
    // The callback is cast to LoadResultCallback, so a callback that does not implement it throws
    // ClassCastException here.
    if (null != listener) {
      System.currentTimeMillis();
      ((LoadResultCallback) listener).onLoaded(new NativeAdWrapper(nativeAd));
    }
    NativeAd.OnNativeAdLoadedListener l = manager.pendingListeners.get(request.key);
    if (l != null) {
      l.onNativeAdLoaded(nativeAd);
    }
    // Removal happens even when nothing was parked, so a parked listener receives at most the one
    // ad that arrives next for its key.
    manager.pendingListeners.remove(request.key);
  }
}
