/*
 * Hands out one shared instance that reads the splash settings from the ad manager and decides
 * whether the splash interstitial may show. Readiness is asked of the interstitial manager, so the
 * splash unit draws on the same cached ads as the other interstitial points.
 */
package splash;

import ads.interstitial.InterstitialManager;
import app.ads.consent.AdManager;
import app.ads.consent.RetryState;

/** The splash screen's own interstitial unit (settings: frequencyCap); its ads share the interstitial cache. */
public final class SplashAdManager {
    private static final SplashAdManager INSTANCE = new SplashAdManager();

    public static SplashAdManager getInstance() {
        return INSTANCE;
    }

    public static SplashConfig getConfig() {
        return AdManager.INSTANCE.getSettings().frequencyCap;
    }

    public static boolean isEnabled() {
        // False when the settings hold no config, so callers need no null check of their own.
        return getConfig() != null && getConfig().enabled;
    }

    /** An ad for the unit is loaded and still fresh. */
    public boolean isAllowed(RetryState state) {
        return state != null && InterstitialManager.getInstance().isShowable(state);
    }
}
