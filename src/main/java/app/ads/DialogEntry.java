package app.ads;

import android.app.Dialog;

import app.ads.consent.RetryState;

public class DialogEntry extends DialogEntryBase {
    public int priority = 0;
    public boolean dismissed = false;
    public Dialog dialog = null;
    public long timeoutMillis = 1000;
    public DialogEntry(RetryState key, String tag, Dialog dialog, long timeoutMillis, int priority, boolean isShowing) {
        this.retryState = key;
        this.tag = tag;
        this.dialog = dialog;
        this.timeoutMillis = timeoutMillis;
        this.priority = priority;
        dismissed = false;
        this.showing = isShowing;
    }
}
