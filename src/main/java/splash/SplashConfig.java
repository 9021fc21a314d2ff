/*
 * A plain mutable holder for the splash unit's state, a show limit and an on switch, which is off
 * by default.
 */
package splash;

import app.ads.consent.RetryState;

/** The splash interstitial's settings: its unit and how often it may show. */
public final class SplashConfig {
    public RetryState state = null;
    public int limit = 1;
    public boolean enabled = false;
}
