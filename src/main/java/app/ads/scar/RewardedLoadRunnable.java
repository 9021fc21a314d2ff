/*
 * Runs a rewarded ad load by calling the loader's b with a listener. When the ad has loaded, the
 * listener puts the loader into the adapter's b, keyed by the request's a value.
 */
package app.ads.scar;

import m6.g_2;

public final class RewardedLoadRunnable implements Runnable {
    public final j6.c_2 adRequest;
    public final ScarAdapter adapter;
    public final g_2 loader;

    public RewardedLoadRunnable(ScarAdapter scarAdapter, g_2 loader, j6.c_2 adRequest) {
        this.adapter = scarAdapter;
        this.loader = loader;
        this.adRequest = adRequest;
    }

    @Override
    public final void run() {
        j6.b_2 unityScarRewardedAdLoadListener = new j6.b_2() {
            @Override
            public final void onAdLoaded() {
                // The put happens only inside onAdLoaded, so a load that never reports success
                // leaves no entry.
                RewardedLoadRunnable.this.adapter.b.put(RewardedLoadRunnable.this.adRequest.a, RewardedLoadRunnable.this.loader);
            }
        };
        this.loader.b(unityScarRewardedAdLoadListener);
    }
}
