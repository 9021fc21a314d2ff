/*
 * A full-screen item tied to a dialog, with a priority, a timeout in milliseconds and a dismissed
 * flag.
 */
package app.ads;

import android.app.Dialog;

import app.ads.consent.RetryState;

public class DialogEntry extends FullScreenAdItem {
    public int priority = 0;
    public boolean dismissed = false;
    public Dialog dialog = null;
    public long timeoutMillis = 1000;
    /**
     * Stores key as placement, tag as unitId and isShowing as enabled, and always starts not
     * dismissed.
     */
    public DialogEntry(RetryState key, String tag, Dialog dialog, long timeoutMillis, int priority, boolean isShowing) {
        this.placement = key;
        this.unitId = tag;
        this.dialog = dialog;
        this.timeoutMillis = timeoutMillis;
        this.priority = priority;
        dismissed = false;
        this.enabled = isShowing;
    }
}
