package interstitial;

/** Marks a screen whose return to the front reloads an expired interstitial (app.ads.consent.ActivityTracker). */
public interface InterstitialScreen {
}
