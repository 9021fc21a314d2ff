/*
 * Forwards each LocationManager update, null included, to the GpsLocationSource's current
 * OnLocationFound; provider and status changes are ignored.
 */
package app.location;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import java.util.Objects;

public final class GpsLocationListener implements LocationListener {
    public final GpsLocationSource source;

    public GpsLocationListener(GpsLocationSource gpsLocationSource) {
        this.source = gpsLocationSource;
    }

    @Override
    public final void onLocationChanged(Location location) {
        Objects.toString(location);
        // The callback is read on every update, so a later requestLocation that registers
        // redirects the following fixes.
        GpsLocationSource.OnLocationFound callback = this.source.callback;
        if (callback != null) {
            if (location != null) {
                location.getSpeed();
                this.source.callback.onLocationFound(location);
                return;
            }
            callback.onLocationFound(null);
        }
    }

    @Override
    public final void onProviderDisabled(String provider) {
    }

    @Override
    public final void onProviderEnabled(String provider) {
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle bundle) {
    }
}
