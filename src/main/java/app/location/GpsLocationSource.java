/*
 * Gets locations from the platform LocationManager. requestLocation first sends the most accurate
 * last-known fix among the enabled providers straight to the passed listener. Then, if permission
 * and GPS allow, it registers the best provider for fine accuracy and low power. The provider gets
 * a minimum time of minTimeMs and no distance threshold. Those updates reach the stored callback
 * through GpsLocationListener. Callers use either the shared instance or a new one.
 */
package app.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.Iterator;

public final class GpsLocationSource {
    public static GpsLocationSource instance;

    public LocationManager locationManager;
    /**
     * The minimum time between updates in milliseconds; callers overwrite the default of 3000
     * before requesting.
     */
    public long minTimeMs = 3000;

    public final GpsLocationListener listener = new GpsLocationListener(this);
    public OnLocationFound callback;
    public Context context;

    public static synchronized GpsLocationSource getInstance() {
        if (instance == null) {
            instance = new GpsLocationSource();
        }
        return instance;
    }

    public final void requestLocation(Context ctx, OnLocationFound listener) {
        this.context = ctx;

        this.locationManager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);

        Location cached = null;
        if (locationManager != null) {
            Location accurate = null;
            // Only enabled providers are examined.
            Iterator<String> providers = locationManager.getProviders(true).iterator();
            while (true) {
                if (!providers.hasNext()) {
                    cached = accurate;
                    break;
                }
                String provider = providers.next();
                // Without any location permission no last known fix is reported
                if (ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    break;
                }

                Location loc = this.locationManager.getLastKnownLocation(provider);
                if (loc != null) {
                    // A lower accuracy value is the tighter fix: with fixes of 25 and 8, the fix
                    // with 8 is kept.
                    if (accurate == null || loc.getAccuracy() < accurate.getAccuracy()) {
                        accurate = loc;
                    }
                }
            }
        }
        if (cached != null) {
            // The last-known fix goes to the argument directly; the callback field is set only
            // when updates are registered.
            listener.onLocationFound(cached);
        }

        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_LOW);

        // Only enabled providers are considered; the result may be null, hence the empty check
        // below.
        String provider = this.locationManager.getBestProvider(criteria, true);

        if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Without permission or GPS no updates are registered, and the callback field keeps
            // its earlier value.
            return;
        }
        if (!GpsUtils.isGpsEnabled(ctx)) return;
        if (!TextUtils.isEmpty(provider)) {
            this.callback = listener;
            // A minimum distance of 0 means updates are paced by time alone.
            this.locationManager.requestLocationUpdates(provider, minTimeMs, 0.0F, this.listener);
        }
    }

    public interface OnLocationFound {
        void onLocationFound(Location location);
    }
}
