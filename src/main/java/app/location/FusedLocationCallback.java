/*
 * Passes the last location of each fused-provider update to the callback now stored on the source.
 * The field is read on every update, so a later requestLocation redirects future updates.
 */
package app.location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import java.util.Objects;

public final class FusedLocationCallback extends LocationCallback {
    public final FusedLocationSource source;

    public FusedLocationCallback(FusedLocationSource fusedLocationSource) {
        this.source = fusedLocationSource;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        super.onLocationResult(locationResult);
        Objects.toString(locationResult);
        FusedLocationSource.FusedLocationCallback2 callback2 = this.source.callback;
        if (callback2 != null) {
            callback2.onLocationAvailable(locationResult.getLastLocation());
        }
    }
}
