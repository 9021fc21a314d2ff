/*
 * Gets locations from the fused location provider. requestLocation checks permission and GPS,
 * stores the callback, and starts repeating high-accuracy updates. These are delivered through
 * locationCallback on the calling thread's looper, and a last-location lookup follows. Both result
 * paths report to the stored callback, while failures go to the callback passed in. Callers share
 * one lazily created instance, so intervalMs and callback set by one caller persist for the next.
 */
package app.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

public final class FusedLocationSource {
    public static FusedLocationSource instance;

    public FusedLocationCallback2 callback;
    public FusedLocationProviderClient client;
    /**
     * The update interval in milliseconds; the fastest interval is half of it, so 1000 gives 500.
     */
    public long intervalMs = 1000;

    public final FusedLocationCallback locationCallback = new FusedLocationCallback(this);

    public FusedLocationSource() {
    }

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized FusedLocationSource getInstance() {
        if (instance == null) {
            instance = new FusedLocationSource();
        }
        return instance;
    }

    public final void requestLocation(Context ctx, FusedLocationCallback2 callback2) {
        try {
            // Either fine or coarse permission is enough to go on.
            if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                callback2.onLocationFailed();
                return;
            }
            if (!GpsUtils.isGpsEnabled(ctx)) {
                callback2.onLocationFailed();
                return;
            }
            // Stored only after both checks pass, so a failed request leaves the earlier callback
            // in place.
            this.callback = callback2;
            LocationRequest locationRequest = new LocationRequest();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(this.intervalMs);
            locationRequest.setFastestInterval(this.intervalMs / 2);
            this.client = LocationServices.getFusedLocationProviderClient(ctx);
            this.client.requestLocationUpdates(locationRequest, this.locationCallback, Looper.myLooper());
            try {
                // A SecurityException here is ignored, because the repeating updates are already
                // running.
                this.client.getLastLocation().addOnCompleteListener(new FusedLocationCompleteListener(this));
            } catch (SecurityException e) {
            }
        } catch (SecurityException e) {
            // Any failure from the checks or from starting updates reaches the caller as
            // onLocationFailed.
            e.getMessage();
            callback2.onLocationFailed();
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
            callback2.onLocationFailed();
        }
    }

    public interface FusedLocationCallback2 {
        void onLocationAvailable(Location location);

        void onLocationFailed();
    }
}
