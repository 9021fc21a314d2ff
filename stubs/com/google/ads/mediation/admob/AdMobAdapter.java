// Stand-in for the AdMob mediation adapter (play-services-ads): only its class literal keys the request extras bundle.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
