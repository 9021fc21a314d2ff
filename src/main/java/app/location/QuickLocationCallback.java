/*
 * Forwards fused fixes to a consumer. On fused failure it falls back to the shared
 * GpsLocationSource with a minimum update time of 2000 ms.
 */
package app.location;

import android.content.Context;
import android.location.Location;


public final class QuickLocationCallback implements FusedLocationSource.FusedLocationCallback2 {
    public final LocationSourceHolder.LocationConsumer callback;
    public final Context context;
    public final int timeoutMs;

    public QuickLocationCallback(Context context, LocationSourceHolder.LocationConsumer locationConsumer) {
        this.callback = locationConsumer;
        this.context = context;
        this.timeoutMs = 2000;
    }

    @Override
    public final void onLocationAvailable(Location location) {
        this.callback.onLocationReceived(location);
    }

    @Override
    public final void onLocationFailed() {
        long interval = this.timeoutMs;
        GpsLocationSource.OnLocationFound onLocationFound = new GpsLocationSource.OnLocationFound() {
            @Override // app.location.GpsLocationSource.OnLocationFound
            public final void onLocationFound(Location location) {
                QuickLocationCallback.this.callback.onLocationReceived(location);
            }
        };
        // Because this is the shared instance, 2000 becomes minTimeMs for its other users, and a
        // successful registration replaces its callback.
        GpsLocationSource gpsLocationSource = GpsLocationSource.getInstance();
        if (interval != 0) {
            gpsLocationSource.minTimeMs = interval;
        }
        gpsLocationSource.requestLocation(this.context, onLocationFound);
    }
}
