/*
 * Closes the request's loading dialog, then hands the show to InterstitialManager.showAd, or
 * reports a failure if the screen is gone. The screen is read through a weak reference, so the
 * pending task does not keep a closed screen alive.
 */
package ads.interstitial;

import android.app.Activity;
import android.app.Dialog;

import java.lang.ref.WeakReference;

import app.ads.load.AdLoadParams;

/** Shows the interstitial once the "loading ad" dialog has been up for its delay. */
public final class DelayedShowTask implements Runnable {
    public final InterstitialManager manager;
    public final AdLoadParams params;
    public final WeakReference<Activity> activityRef;
    public final Activity activity;
    public final InterstitialCallback listener;
    public final InterstitialCallback callback;

    public DelayedShowTask(InterstitialManager manager, AdLoadParams params, WeakReference<Activity> activityRef,
                           Activity activity, InterstitialCallback listener, InterstitialCallback callback) {
        this.manager = manager;
        this.params = params;
        this.activityRef = activityRef;
        this.activity = activity;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The dialog is closed before the screen check, so it never stays up when the ad is not
        // shown.
        Dialog dialog = params.dialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        Activity target = activityRef.get();
        if (target == null || target.isFinishing()) {
            // Only callback hears the failure, with a null error and false for onMuteChanged;
            // listener is told nothing.
            if (callback != null) {
                callback.onShowFailed(null);
                callback.onMuteChanged(false);
            }
            return;
        }
        manager.showAd(target, params, listener);
    }
}
