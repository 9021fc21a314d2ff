/*
 * Holds the app-open ad settings as public mutable fields. The defaults mean "not set": empty ids,
 * zero layouts and null helpers.
 */
package ads.appopen;

import java.util.ArrayList;

import ads.interstitial.InterstitialCallback;
import app.ads.AdSlotBase;
import app.ads.consent.RetryState;

/** The app-open ad's settings (CustomApp fills them). */
public final class UpgradeContext extends AdSlotBase {
    public RetryState retryState = null;
    public String adUnitId = "";
    public String switchKey = "";
    public final ArrayList<Class<?>> excludedActivities = new ArrayList<>();
    /**
     * AdDisplayHandler shows no loading dialog while this is 0 or -1; an openAdTheme of 0 means
     * the default Dialog theme.
     */
    public int loadingLayoutId = 0;
    public int bgLayoutId = 0;
    public int openAdTheme = 0;
    public String loadingMessage = "";
    public long reloadIntervalMillis = 0;
    public long timeoutMillis = 1000;
    public int priority = 0;
    public InterstitialCallback adLoader = null;
    public AdDisplayHandler listener = null;
    public Object privacyHolder = null;

    @Override
    public long getExpiryMillis() {
        // 14,400,000 ms is 4 hours.
        return 14400000L;
    }
}
