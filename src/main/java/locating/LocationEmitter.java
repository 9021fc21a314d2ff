/*
 * An RxJava source that, on subscription, resolves a street address for one location fix and
 * formats its coordinates, then posts both to the locator activity's UI thread through
 * AddressUpdateRunnable. It emits nothing to the emitter, because its result is that UI update,
 * and the blocking address lookup runs on whatever thread the subscription uses.
 */
package locating;

import android.location.Location;

import com.syvetor.mobile.number.locationfinder.callerid.locator.NumbersLocatorActivity;
import com.syvetor.mobile.number.locationfinder.callerid.util.LocationFormatter;

import app.location.AddressResolver;
import app.locator.listeners.AddressUpdateRunnable;
import app.locator.listeners.LocatorPermissionCallback;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/** "My location" on the locator screen: reverse-geocodes the fix off the main thread and shows address and coordinates. */
public final class LocationEmitter implements ObservableOnSubscribe<Object> {
    public final LocatorPermissionCallback.LocationObserver subscriber;
    public final Location location;

    public LocationEmitter(LocatorPermissionCallback.LocationObserver subscriber, Location location) {
        this.subscriber = subscriber;
        this.location = location;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        // The activity is reached through the observer's callback, so that callback and its
        // activity have to be set before subscribing.
        NumbersLocatorActivity activity = subscriber.callback.activity;
        String address = new AddressResolver(activity).resolveAddress(activity, location.getLatitude(), location.getLongitude());
        String latLon = LocationFormatter.formatCoordinates(location.getLatitude(), location.getLongitude());
        // Views may only be changed on the main thread, so both strings are handed over through
        // runOnUiThread.
        activity.runOnUiThread(new AddressUpdateRunnable(this, address, latLon));
    }
}
