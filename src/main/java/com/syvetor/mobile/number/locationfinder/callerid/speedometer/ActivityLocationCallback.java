/*
 * Reacts to the outcome of a location check for a SpeedActivity. When location is on, it binds the
 * activity to CustomLocationService through a new connection stored on the activity; when it is
 * off, it asks the activity to show its enable-GPS dialog.
 */
package com.syvetor.mobile.number.locationfinder.callerid.speedometer;

import android.content.Intent;

import com.syvetor.mobile.number.locationfinder.callerid.service.CustomLocationService;

public final class ActivityLocationCallback implements SpeedActivity.LocationStateCallback {
    public final SpeedActivity activity;

    public ActivityLocationCallback(SpeedActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onLocationEnabled() {
        Intent intent = new Intent(this.activity, CustomLocationService.class);
        SpeedActivity speedActivity = this.activity;
        // The connection is stored on the activity so onDestroy can unbind it and onActivityResult
        // can see that binding already happened.
        speedActivity.locationServiceConnection = speedActivity.new LocationServiceConnection();
        // Flag 1 is Context.BIND_AUTO_CREATE, so binding creates the service if it is not running.
        this.activity.bindService(intent, this.activity.locationServiceConnection, 1);
    }

    @Override
    public void onLocationDisabled() {
        this.activity.showGpsDialog(this.activity);
    }
}
