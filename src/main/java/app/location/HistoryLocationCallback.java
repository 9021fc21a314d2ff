/*
 * A fused-location callback for LocationHistoryService that forwards fixes to its consumer. When
 * the fused request fails, it falls back to a new GpsLocationSource with a 60000 ms minimum update
 * time. The holder's tracker field keeps that source, and it delivers to the same consumer.
 */
package app.location;

import android.content.Context;
import android.location.Location;


import com.syvetor.mobile.number.locationfinder.callerid.service.LocationHistoryService;

public final class HistoryLocationCallback implements FusedLocationSource.FusedLocationCallback2 {
    public final LocationSourceHolder holder;
    public final LocationSourceHolder.LocationConsumer callback;
    public final Context context;
    public final int timeoutMs;

    public HistoryLocationCallback(LocationSourceHolder locationSourceHolder, LocationSourceHolder.LocationConsumer locationConsumer, LocationHistoryService locationHistoryService) {
        this.holder = locationSourceHolder;
        this.callback = locationConsumer;
        // The service is the Context for the GPS fallback.
        this.context = locationHistoryService;
        this.timeoutMs = 60000;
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
                HistoryLocationCallback.this.callback.onLocationReceived(location);
            }
        };
        LocationSourceHolder locationSourceHolder = this.holder;
        locationSourceHolder.getClass();
        // A new instance, not the shared one, so the 60000 ms interval does not change minTimeMs
        // for users of getInstance.
        GpsLocationSource gpsLocationSource = new GpsLocationSource();
        locationSourceHolder.tracker = gpsLocationSource;
        // timeoutMs is final and set to 60000, so minTimeMs becomes 60000 here.
        if (interval != 0) {
            gpsLocationSource.minTimeMs = interval;
        }
        gpsLocationSource.requestLocation(this.context, onLocationFound);
    }
}
