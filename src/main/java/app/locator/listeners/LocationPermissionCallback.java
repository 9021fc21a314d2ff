/*
 * Centers the search results map on the device once location permission is granted. An observable
 * on the io scheduler scans the enabled providers for the most accurate last known fix. It then
 * posts a runnable that creates or moves the activity's marker and animates the camera. The
 * subscription is kept in contactHelper and in disposables, and any earlier subscription that is
 * still live is disposed first.
 */
package app.locator.listeners;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import app.dialog.ReadCallLogPermissionDialog;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.locator.SearchResultsActivity;
import com.syvetor.mobile.number.locationfinder.callerid.util.PermissionHelper;

import java.util.Iterator;

public final class LocationPermissionCallback implements PermissionHelper.PermissionCallback {

    public final SearchResultsActivity activity;

    public LocationPermissionCallback(SearchResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPermissionGranted() {
        // Disposing the earlier scan stops it from posting a camera move after this newer scan
        // starts.
        if (this.activity.contactHelper != null && !this.activity.contactHelper.isDisposed()) {
            this.activity.contactHelper.dispose();
        }

        ObservableOnSubscribe<Object> source = new ObservableOnSubscribe<Object>() {
            @Override
            public final void subscribe(ObservableEmitter<Object> e) throws Exception {
                Location bestLocation = null;
                Context context = activity;
                LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

                if (locationManager != null) {
                    // Pick the most accurate last known location over all enabled providers
                    Iterator<String> iterator = locationManager.getProviders(true).iterator();
                    Location candidate = null;
                    while (true) {
                        if (!iterator.hasNext()) {
                            bestLocation = candidate;
                            break;
                        }
                        String provider = iterator.next();
                        // The permission check repeats for each provider. If neither fine nor
                        // coarse location is granted, the loop breaks without copying candidate,
                        // so bestLocation stays null and the map is left untouched.
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            break;
                        }

                        Location location = locationManager.getLastKnownLocation(provider);
                        if (location != null) {
                            // Accuracy is a radius in meters, so a smaller value wins: an 8 m GPS
                            // fix replaces a 30 m network fix. Providers with no stored fix are
                            // skipped.
                            if (candidate == null || location.getAccuracy() < candidate.getAccuracy()) {
                                candidate = location;
                            }
                        }
                    }
                }

                // When no provider is enabled or none has a stored fix, nothing is posted.
                if (bestLocation != null) {
                    final LatLng latLng = new LatLng(bestLocation.getLatitude(), bestLocation.getLongitude());
                    // Moves the my-location marker (created once) and the camera to the fix.
                    Runnable runnable = () -> {
                        // The fix arrives later on the UI thread, when the screen may already be
                        // closed or the map may not be ready yet.
                        if (activity.isActivityGone() || activity.googleMap == null) {
                            return;
                        }
                        if (activity.marker == null) {
                            // The marker is created only on the first fix, and later fixes reuse
                            // it. An anchor of 0.5, 0.5 centers the icon on the point.
                            activity.marker = activity.googleMap.addMarker(new MarkerOptions().icon(activity.markerIcon).position(latLng).anchor(0.5f, 0.5f));
                        }
                        activity.marker.setPosition(latLng);
                        activity.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f));
                    };
                    LocationPermissionCallback.this.activity.runOnUiThread(runnable);
                }
            }
        };
        // subscribe() is called without handlers, and the source never emits. The returned
        // disposable is tracked in two places.
        this.activity.contactHelper = Observable.create(source).subscribeOn(Schedulers.io()).subscribe();
        this.activity.disposables.add(this.activity.contactHelper);
    }

    @Override
    public final void onPermissionPermanentlyDenied(String[] prepared) {
        // The dialog is shown but not stored on the activity.
        ReadCallLogPermissionDialog dialog = new ReadCallLogPermissionDialog(
            this.activity.currentActivity,
            activity.getString(R.string.location),
            false);
        dialog.show();
    }

    /**
     * An ordinary refusal does nothing.
     */
    @Override
    public final void onPermissionDenied(String[] denied) {
    }
}
