/*
 * Reacts to the outcome of the location permission request for the locator screen. On grant it
 * refreshes the map if one exists and starts an IO task that finds the best last known location
 * and passes it to a UI runnable; on denial it starts an IO task that sets the default country
 * name as the address; on permanent denial it shows the location permission dialog. Each IO task's
 * disposable is kept in an activity field, and any earlier undisposed task in that field is
 * disposed before the new one replaces it.
 */
package app.locator.listeners;

import android.location.Location;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.locator.NumbersLocatorActivity;
import com.syvetor.mobile.number.locationfinder.callerid.util.CountryPrefs;
import com.syvetor.mobile.number.locationfinder.callerid.util.PermissionHelper.PermissionCallback;
import app.dialog.ReadCallLogPermissionDialog;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class LocatorPermissionCallback implements PermissionCallback {

    public final NumbersLocatorActivity activity;

    public LocatorPermissionCallback(NumbersLocatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        if (activity.map != null) {
            activity.updateMapLocation();
        }
        // Disposing the previous lookup first keeps only the newest one subscribed when permission
        // is granted repeatedly.
        if (activity.dialogDisposable != null && !activity.dialogDisposable.isDisposed()) {
            activity.dialogDisposable.dispose();
        }

        ObservableOnSubscribe<Object> subscriber = new LocationObserver(this);
        activity.dialogDisposable = Observable.create(subscriber).subscribeOn(Schedulers.io()).subscribe();
    }

    @Override
    public void onPermissionDenied(String[] deniedPermissions) {
        if (activity.adDisposable != null && !activity.adDisposable.isDisposed()) {
            activity.adDisposable.dispose();
        }
        ObservableOnSubscribe<Object> subscriber = new LocationSubscriber(this);
        activity.adDisposable = Observable.create(subscriber).subscribeOn(Schedulers.io()).subscribe();
    }

    @Override
    public void onPermissionPermanentlyDenied(String[] deniedPermissions) {
        // The dialog is titled with the location string and is kept in locationPermissionDialog,
        // replacing any earlier reference.
        ReadCallLogPermissionDialog dialog = new ReadCallLogPermissionDialog(
                activity, activity.getString(R.string.location),false);
        dialog.show();
        activity.locationPermissionDialog = dialog;

    }

    /**
     * The source behind "my location": finds the best last known fix (this may block, so it runs on IO)
     * and hands it, maybe null, to the UI thread.
     */
    public static final class LocationObserver implements ObservableOnSubscribe<Object> {
        public final LocatorPermissionCallback callback;

        LocationObserver(LocatorPermissionCallback callback) {
            this.callback = callback;
        }

        @Override
        public void subscribe(ObservableEmitter<Object> emitter) {
            Location best = callback.activity.findBestLocation();
            callback.activity.runOnUiThread(new MyLocationRunnable(this, best));
        }
    }

    /**
     * Loads the default country name as the address when location permission is denied.
     */
    public static final class LocationSubscriber implements ObservableOnSubscribe<Object> {

        public final LocatorPermissionCallback callback;

        LocationSubscriber(LocatorPermissionCallback callback) {
            this.callback = callback;
        }

        @Override
        public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
            NumbersLocatorActivity activity = callback.activity;
            // The CountryPrefs helper is created on first need and reused on later denials.
            if (activity.locationHelper == null) {
                activity.locationHelper = new CountryPrefs(activity);
            }
            // countryCode receives the default country name here, and AddressTextRunnable then
            // shows that value as the address text.
            activity.countryCode = CountryPrefs.getDefaultCountryName();
            activity.runOnUiThread(new AddressTextRunnable(this));
        }
    }
}
