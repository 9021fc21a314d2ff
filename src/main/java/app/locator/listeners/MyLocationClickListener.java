/*
 * My-location button on the locator screen: logs the click, then requests location permission with
 * LocatorPermissionCallback handling the result.
 */
package app.locator.listeners;

import android.Manifest;
import android.view.View;

import analytics.EventTracker;

import com.syvetor.mobile.number.locationfinder.callerid.locator.NumbersLocatorActivity;

public final class MyLocationClickListener implements View.OnClickListener {

    public final NumbersLocatorActivity activity;

    public MyLocationClickListener(NumbersLocatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        EventTracker.logEvent("callerlocator_click", "my_location");
        // Fine and coarse location are requested together in one call.
        this.activity.requestPermission(
            new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
            true,
            new LocatorPermissionCallback(this.activity));
    }
}
