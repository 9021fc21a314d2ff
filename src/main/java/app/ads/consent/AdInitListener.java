/*
 * Once told the SDK is ready, starts AppOpenManager with the app context and the RetryState from
 * the ad manager's settings.
 */
package app.ads.consent;

import android.app.Activity;

import ads.appopen.AppOpenManager;
import appbase.AppContext;
import callback.ResultCallback;

/** Once the ad SDK has started, starts the app-open ad (its loads and its show on return to the app). */
public final class AdInitListener implements ResultCallback {
    public final AdManager manager;
    public final Activity activity;
    public final AppContext app;

    public AdInitListener(AdManager manager, Activity activity, AppContext app) {
        this.manager = manager;
        this.activity = activity;
        this.app = app;
    }

    @Override
    public void onResult(Object result) {
        // The result passed in is ignored; only the call itself matters.
        AppOpenManager.instance.init(app, manager.getSettings().tracker.retryState);
    }
}
