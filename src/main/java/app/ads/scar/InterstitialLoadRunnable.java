/*
 * Runs an interstitial load by calling the loader's b with a listener. When the listener reports a
 * loaded ad, it puts the loader into the adapter's b, keyed by the request's a value.
 */
package app.ads.scar;

import m6.e_2;

public final class InterstitialLoadRunnable implements Runnable {
    public final j6.c_2 adRequest;
    public final ScarAdapter adapter;
    public final e_2 loader;

    public InterstitialLoadRunnable(ScarAdapter scarAdapter, e_2 loader, j6.c_2 adRequest) {
        this.adapter = scarAdapter;
        this.loader = loader;
        this.adRequest = adRequest;
    }

    @Override
    public final void run() {
        j6.b_2 unityScarInterstitialAdLoadListener = new j6.b_2() {
            @Override
            public final void onAdLoaded() {
                // The loader is registered only from this callback, so the adapter's b receives it
                // only after the load has reported success.
                InterstitialLoadRunnable.this.adapter.b.put(InterstitialLoadRunnable.this.adRequest.a, InterstitialLoadRunnable.this.loader);
            }
        };
        this.loader.b(unityScarInterstitialAdLoadListener);
    }
}
