// Stand-in for Google Mobile Ads (play-services-ads): no network; every load answers no fill, nothing is shown or paid.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {}

    public void onAdFailedToLoad(LoadAdError error) {}
}
