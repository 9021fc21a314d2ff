/*
 * Turns raw GPS fixes into a stream of speeds. onCreate registers for GPS updates on the main
 * looper at most once a second, with no minimum distance, but only when fine location is granted.
 * Each fix takes its speed from the fix itself or from the previous fix, and previous is always
 * replaced. The speed is then posted as a SpeedEvent unless the static paused flag is set. Binding
 * returns a plain Binder, and the updates stop in onDestroy.
 */
package com.syvetor.mobile.number.locationfinder.callerid.service;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import org.greenrobot.eventbus.EventBus;

import event.SpeedEvent;

/**
 * Bound by the speedometer: follows GPS fixes and, unless paused, posts each fix's speed in km/h
 * on EventBus. A fix without a speed gets one from the distance and time since the previous fix.
 */
public class CustomLocationService extends Service implements LocationListener {
    /** Set by the speedometer screen: true while it is not showing speeds. */
    public static boolean paused;

    private LocationManager locationManager;
    /**
     * Kept even while paused, so the first fix after resuming can still use the distance-based
     * speed.
     */
    private Location previous;

    @Override
    public void onCreate() {
        super.onCreate();
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, this, Looper.getMainLooper());
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }

    @Override
    public void onDestroy() {
        locationManager.removeUpdates(this);
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(Location location) {
        float metresPerSecond;
        if (location.hasSpeed()) {
            metresPerSecond = location.getSpeed();
        } else if (previous != null && location.getTime() > previous.getTime()) {
            // distanceTo gives metres and the times are milliseconds, hence the 1000 factor.
            // Example: 50 m over 2000 ms gives 25 m/s, which is posted as 90 km/h.
            metresPerSecond = previous.distanceTo(location) * 1000f / (location.getTime() - previous.getTime());
        } else {
            // The first fix without a speed, or one not later than the last, reads as standing
            // still.
            metresPerSecond = 0f;
        }
        previous = location;
        if (!paused) {
            // Multiplying by 3.6 converts metres per second to km/h.
            EventBus.getDefault().post(new SpeedEvent(metresPerSecond * 3.6f));
        }
    }
}
