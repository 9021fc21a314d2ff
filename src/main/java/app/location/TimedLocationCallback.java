/*
 * Forwards fused fixes to a SimpleLocationCallback. On fused failure it falls back to the shared
 * GpsLocationSource, using the caller's timeoutMs as minTimeMs.
 */
package app.location;

import android.content.Context;
import android.location.Location;

import java.util.Objects;

public final class TimedLocationCallback implements FusedLocationSource.FusedLocationCallback2 {
    public final LocationUtils.SimpleLocationCallback callback;
    public final Context context;
    public final int timeoutMs;

    public TimedLocationCallback(int timeoutMs, Context context, LocationUtils.SimpleLocationCallback simpleLocationCallback) {
        this.callback = simpleLocationCallback;
        this.context = context;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public final void onLocationAvailable(Location location) {
        Objects.toString(location);
        this.callback.onLocationReceived(location);
    }

    @Override
    public final void onLocationFailed() {
        long interval = this.timeoutMs;
        GpsLocationSource.OnLocationFound onLocationFound = new GpsLocationSource.OnLocationFound() {
            @Override // app.location.GpsLocationSource.OnLocationFound
            public final void onLocationFound(Location location) {
                TimedLocationCallback.this.callback.onLocationReceived(location);
            }
        };
        GpsLocationSource gpsLocationSource = GpsLocationSource.getInstance();
        // Zero keeps the shared minTimeMs, 3000 if untouched. Example: 5000 sets 5000 for every
        // later user of getInstance too.
        if (interval != 0) {
            gpsLocationSource.minTimeMs = interval;
        }
        gpsLocationSource.requestLocation(this.context, onLocationFound);
    }
}
