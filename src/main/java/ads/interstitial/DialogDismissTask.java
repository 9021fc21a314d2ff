/*
 * Closes the request's dialog if it is still showing, then passes the shown flag to the listener's
 * onMuteChanged. The dialog goes first, so the listener runs with it already gone.
 */
package ads.interstitial;

import android.app.Dialog;

import app.ads.load.AdLoadParams;

/** Closes the dialog shown after the ad, then reports the ad as finished. */
public final class DialogDismissTask implements Runnable {
    public final AdLoadParams params;
    public final InterstitialCallback listener;
    public final boolean shown;

    public DialogDismissTask(AdLoadParams params, InterstitialCallback listener, boolean shown) {
        this.params = params;
        this.listener = listener;
        this.shown = shown;
    }

    @Override
    public void run() {
        Dialog dialog = params.dialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (listener != null) {
            // A null listener skips the report.
            listener.onMuteChanged(shown);
        }
    }
}
