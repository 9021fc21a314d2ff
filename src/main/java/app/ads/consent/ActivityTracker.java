/*
 * Counts live activities, arms a one-time consent check on ConsentHost activities, and limits
 * interstitial fetches. onActivityCreated and onActivityDestroyed keep the count, and the backoff
 * multiplier resets to 1 once the count reaches zero. onActivityResumed fetches an interstitial
 * for InterstitialScreen activities. It does so only if the last fetch was at least 30 seconds
 * times the multiplier ago, and each fetch raises the multiplier, so the gap grows. Every resume
 * needs AdManager settings to be assigned.
 */
package app.ads.consent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.device.ConnectivityChecker;
import base.ActivityCallbacks;
import viewtrack.OverlayWindows;
import ads.interstitial.InterstitialManager;
import interstitial.InterstitialScreen;

public final class ActivityTracker implements ActivityCallbacks {
    /**
     * Wall-clock time of the last fetch request; the initial 0 lets the first eligible resume pass
     * the interval test.
     */
    public long lastShownMillis = 0;
    public int liveActivityCount = 0;

    /**
     * Scales the 30-second minimum gap: 1 gives 30 000 ms, 2 gives 60 000 ms; raised after each
     * fetch and reset once no activities remain.
     */
    public int interstitialMultiplier = 1;

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        if (activity instanceof ConsentHost) {
            View decorView = activity.getWindow().getDecorView();
            View decorRoot = decorView.getRootView();
            // Defers the consent check to the first pre-draw pass, when the window is attached;
            // PreDrawConsentCheck removes itself on that pass.
            decorRoot.getViewTreeObserver().addOnPreDrawListener(new PreDrawConsentCheck(decorRoot, activity));
        }
        this.liveActivityCount++;
    }


    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        this.liveActivityCount--;
        // Uses <= rather than == so an unbalanced count still resets the backoff.
        if (this.liveActivityCount <= 0)
            this.interstitialMultiplier = 1;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        OverlayWindows.setResumedActivity(activity);
        boolean showAd = false;

        // Throws when AdManager has no settings, so settings must be assigned before any activity
        // resumes.
        AdManager.INSTANCE.ensureSettings();

        if (activity instanceof InterstitialScreen) {
            long currentTime = System.currentTimeMillis();
            // Example: with multiplier 2, a resume 45 000 ms after the last fetch fails the 60 000
            // ms test and nothing happens.
            if (currentTime - this.lastShownMillis > 30000 * this.interstitialMultiplier) {
                InterstitialManager.getInstance();
                // Activity classes listed as excluded in the interstitial config never trigger a
                // fetch.
                if (!InterstitialManager.getConfig().excludedActivities.contains(activity.getClass())) {
                    InterstitialManager.getInstance();
                    if (InterstitialManager.getConfig().placement != null && InterstitialManager.getConfig().placement.isReady()) {
                        showAd = true;
                    } else {
                        InterstitialManager.getConfig();
                    }
                    // The timestamp and multiplier change only when a placement is ready and the
                    // network is up, so a skipped attempt does not delay the next one.
                    if (showAd && ConnectivityChecker.isNetworkAvailable(activity)) {
                        this.lastShownMillis = System.currentTimeMillis();
                        this.interstitialMultiplier++;
                        InterstitialManager instance = InterstitialManager.getInstance();
                        Context applicationContext = activity.getApplicationContext();
                        synchronized (instance.lock) {
                            instance.fetchAd(applicationContext, null);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }
}
