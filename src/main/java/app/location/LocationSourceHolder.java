/*
 * Holds the fused and GPS sources in use, and the consumer interface; the Location it receives may
 * be null.
 */
package app.location;

import android.location.Location;

import androidx.annotation.Nullable;

public final class LocationSourceHolder {
    public FusedLocationSource fusedHelper;
    public GpsLocationSource tracker;

    public interface LocationConsumer {
        void onLocationReceived(@Nullable Location location);
    }
}
