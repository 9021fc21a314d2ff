/*
 * Relays AdListener events from the key-based load path, first to the caller's callback and then
 * to the AdListener the manager holds under request.key. That manager-held listener can be one
 * parked by NativeAdManager's context-based loadAd. Load outcomes (loaded or failed) unregister
 * the manager-held listener afterwards. Impression, close, open and click events leave it
 * registered, so it keeps receiving later events for the same key.
 */
package nativeads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.ads.AdManager.AdCallback;
import app.ads.AdOpenCallback;
import app.ads.LoadResultCallback;
import app.ads.LoadError;

import core.flow.FlowUtils;

public final class DelegatingAdListener extends AdListener {

  public final NativeAdManager manager;
  public final AdOpenCallback listener;
  public final NativeAdRequestHolder request;
  public DelegatingAdListener(
      AdCallback callback, NativeAdManager manager, NativeAdRequestHolder request) {
    this.manager = manager;
    this.listener = callback;
    this.request = request;
  }

  @Override public void onAdLoaded() {
    request.key.setState(1);
    // 5 * 10 * 6 * 10000 = 3,000,000 ms, which is 50 minutes, stored as the key's retry delay
    // after a successful load.
    long retryDelayMillis = 5 * 10 * 6 * 10000;
    request.key.retryDelayMillis = retryDelayMillis;
    // The lookup is repeated rather than cached, so a listener removed between the two calls would
    // cause a NullPointerException.
    if (manager.getAdListener(request.key) != null) {
      manager.getAdListener(request.key).onAdLoaded();
    }
    manager.removeAdListener(request.key);
  }

  @Override public void onAdImpression() {
    String tag = manager.logTag;
    FlowUtils.xorToString(new byte[]{}, new byte[]{});
    if (null != listener) listener.onAdImpression();
    if (manager.getAdListener(request.key) != null) {
      manager.getAdListener(request.key).onAdImpression();
    }
  }

  @Override public void onAdClosed() {
    String tag = manager.logTag;
    FlowUtils.xorToString(new byte[]{}, new byte[]{});
    if (null != listener) listener.onAdClosed();
    if (manager.getAdListener(request.key) != null) {
      manager.getAdListener(request.key).onAdClosed();
    }
  }

  @Override public void onAdOpened() {
    String tag = manager.logTag;
    FlowUtils.xorToString(new byte[]{}, new byte[]{});
    if (null != listener) listener.onAdOpened();
    if (manager.getAdListener(request.key) != null) {
      manager.getAdListener(request.key).onAdOpened();
    }
  }

  @Override public void onAdClicked() {
    String tag = manager.logTag;
    FlowUtils.xorToString(new byte[]{}, new byte[]{});
    if (null != listener) listener.onAdClicked();
    if (manager.getAdListener(request.key) != null) {
      manager.getAdListener(request.key).onAdClicked();
    }
  }

  @Override public void onAdFailedToLoad(LoadAdError errorCode) {
    String tag = manager.logTag;
    FlowUtils.xorToString(new byte[]{}, new byte[]{});
    // Show count is set to 2 before anyone is notified, so a callback that queries the manager
    // already sees the failure recorded.
    manager.setShowCount(request.key, "", 2);
    if (null != listener) {
      ((LoadResultCallback) listener).onFailed((errorCode == null) ? null : new LoadError(errorCode));
    }
    if (manager.getAdListener(request.key) != null) {
      manager.getAdListener(request.key).onAdFailedToLoad(errorCode);
    }
    manager.removeAdListener(request.key);
  }
}
