/*
 * Abstract base that fixes LoadCallback's result type to InterstitialAd for interstitial loads.
 */
package ads.interstitial;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.LoadCallback;

public abstract class InterstitialLoadListener implements LoadCallback<InterstitialAd> {
}
