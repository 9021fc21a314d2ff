/*
 * Implements LocatorListener.Callback without declaring any methods, only exposing the locator
 * screen through its activity field.
 */
package app.locator.listeners;

import com.syvetor.mobile.number.locationfinder.callerid.locator.NumbersLocatorActivity;
import location.LocatorListener;

/**
 * 持有 NumbersLocatorActivity 的定位回调。
 */
public final class LocatorCallback implements LocatorListener.Callback {

    public final NumbersLocatorActivity activity;

    public LocatorCallback(NumbersLocatorActivity activity) {
        this.activity = activity;
    }
}
