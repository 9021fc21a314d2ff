/*
 * Applies a location fix to the locator screen. It creates or moves the single marker, animates
 * the camera to it and starts a background address lookup for the fix, replacing any lookup still
 * running.
 */
package app.locator.listeners;

import android.location.Location;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.syvetor.mobile.number.locationfinder.callerid.locator.NumbersLocatorActivity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import locating.LocationEmitter;

/** The locator's "my location" fix on the main thread (what DispatchRunnable kind 21 did): marker, camera, address. */
public final class MyLocationRunnable implements Runnable {
    public final LocatorPermissionCallback.LocationObserver callback;
    public final Location location;

    public MyLocationRunnable(LocatorPermissionCallback.LocationObserver callback, Location location) {
        this.callback = callback;
        this.location = location;
    }

    @Override
    public void run() {
        // The activity is reached through the observer's own callback.
        NumbersLocatorActivity activity = callback.callback.activity;
        // Updates are dropped once the activity is gone or when no fix is available, so no map or
        // view is touched after teardown.
        if (activity.isActivityGone() || location == null) {
            return;
        }
        // Before the map is ready the marker and camera steps are skipped, but the address lookup
        // below still runs.
        if (activity.map != null) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            // The marker is created once and then moved, so repeated fixes never stack markers.
            if (activity.currentMarker == null) {
                // Anchor (0.5, 0.5) centres the icon on the point instead of resting its bottom
                // edge there.
                activity.currentMarker = activity.map.addMarker(new MarkerOptions().icon(activity.markerIcon).position(latLng).anchor(0.5f, 0.5f));
            }
            activity.currentMarker.setPosition(latLng);
            // A z-index of 5 draws this marker above markers left at the default of 0.
            activity.currentMarker.setZIndex(5f);
            // Zoom 15 frames roughly street level around the current fix.
            activity.map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f));
        }
        // Only one address lookup runs at a time: the previous one is disposed first.
        if (activity.contactDisposable != null && !activity.contactDisposable.isDisposed()) {
            activity.contactDisposable.dispose();
        }
        // LocationEmitter runs on an io thread and nothing consumes its output here. The stored
        // disposable is what the next fix cancels.
        activity.contactDisposable = Observable.create(new LocationEmitter(callback, location)).subscribeOn(Schedulers.io()).subscribe();
    }
}
