/*
 * Pairs an activity, fixed at construction, with a callback slot that is a public mutable field
 * and is assigned afterwards.
 */
package listener;

import android.app.Activity;

import location.LocatorListener;

/** Holds the locator screen's error callback (NumbersLocatorActivity sets it; nothing in the app reads it). */
public final class ErrorRunnable {
    public final Activity activity;
    public LocatorListener.Callback callback;

    public ErrorRunnable(Activity activity) {
        this.activity = activity;
    }
}
