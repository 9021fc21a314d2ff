/*
 * Running this task has no effect; only the activity field it carries can be read by code holding
 * the instance.
 */
package app.locator.listeners;

import com.syvetor.mobile.number.locationfinder.callerid.locator.NumbersLocatorActivity;

/**
 * 持有 NumbersLocatorActivity 的空任务。
 */
public final class LocatorActivityRunnable implements Runnable {

    public final NumbersLocatorActivity activity;

    public LocatorActivityRunnable(NumbersLocatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
    }
}
