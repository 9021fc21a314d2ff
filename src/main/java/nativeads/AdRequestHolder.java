/*
 * Holds what is needed for one native ad request: the placement, the caller's unit id, weak
 * references to two NativeAdView instances, and the NativeAdOptions.
 */
package nativeads;

import ads.util.AdsUtils;

import app.ads.AdViewHolder;

import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.lang.ref.WeakReference;

public final class AdRequestHolder extends AdViewHolder {
    public final NativeAdOptions adOptions;
    public int loadState = 1;
    public int numAds = 1;

    public AdRequestHolder(String key,
                           NativeAdView view,
                           NativeAdOptions val,
                           NativeAdView adView) {
        placement = AdsUtils.adUnitIdD;
        unitId = key;
        // Weak references keep this holder from keeping the views in memory.
        groupRef = new WeakReference<>(view);
        viewRef = new WeakReference<>(adView);
        adOptions = val;
        // This overwrites the initializer value of 1, so every holder built here starts with
        // loadState 0.
        loadState = 0;
    }
}
