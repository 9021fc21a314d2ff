/*
 * Starts a fused request through the shared FusedLocationSource. The caller's callback is wrapped
 * so that a fused failure falls back to GPS with the same interval.
 */
package app.location;

import android.content.Context;
import android.location.Location;

import javax.annotation.Nullable;

public final class LocationUtils {
    public static void fetchLocation(int intervalMs, Context context, SimpleLocationCallback simpleLocationCallback) {
        TimedLocationCallback timedCallback = new TimedLocationCallback(intervalMs, context, simpleLocationCallback);
        FusedLocationSource fusedLocationSource = FusedLocationSource.getInstance();
        // Zero keeps the shared source's current interval; any other value replaces it for later
        // callers as well.
        if (intervalMs != 0) {
            fusedLocationSource.intervalMs = intervalMs;
        }
        fusedLocationSource.requestLocation(context, timedCallback);
    }

    public interface SimpleLocationCallback {
        void onLocationReceived(@Nullable Location location);
    }
}
