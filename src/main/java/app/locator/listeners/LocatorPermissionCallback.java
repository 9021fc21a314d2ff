package app.locator.listeners;

import android.location.Location;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.locator.NumbersLocatorActivity;
import com.syvetor.mobile.number.locationfinder.callerid.util.CountryPrefs;
import com.syvetor.mobile.number.locationfinder.callerid.util.PermissionHelper.PermissionCallback;
import app.dialog.ReadCallLogPermissionDialog;
import app.runner.DispatchRunnable;
import observable.Observable;
import schedulers.IoScheduler;
import source.ObservableSource;

/**
 * Location permission result. Each path first disposes its own earlier job, so repeated results
 * never leave two lookups running.
 */
public final class LocatorPermissionCallback implements PermissionCallback {

    public final NumbersLocatorActivity activity;

    public LocatorPermissionCallback(NumbersLocatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        // The map is refreshed only if it is already ready; otherwise this step is skipped.
        if (activity.map != null) {
            activity.updateMapLocation();
        }
        if (activity.dialogDisposable != null && !activity.dialogDisposable.isDisposed()) {
            activity.dialogDisposable.dispose();
        }

        ObservableSource<Object> subscriber = new ObservableSource<Object>() {
            @Override
            public void subscribe(Observable.ObservableEmitter emitter) throws Exception {
                // This may block, so it runs on IO, and the result is handed back to the UI
                // thread. It may be null.
                Location best = activity.findBestLocation();
                activity.runOnUiThread(new DispatchRunnable(21, this, best));
            }
        };
        activity.dialogDisposable = new Observable<Object>(subscriber).subscribeOn(IoScheduler.io).subscribe();
    }

    @Override
    public void onDenied(String[] deniedPermissions) {
        // When permission is denied, the address falls back to the default country name.
        if (activity.adDisposable != null && !activity.adDisposable.isDisposed()) {
            activity.adDisposable.dispose();
        }
        ObservableSource<Object> subscriber = new LocationSubscriber(this);
        activity.adDisposable = new Observable<Object>(subscriber).subscribeOn(IoScheduler.io).subscribe();
    }

    @Override
    public void onRationale(String[] deniedPermissions) {
        ReadCallLogPermissionDialog dialog = new ReadCallLogPermissionDialog(
                activity, activity.getString(R.string.location),false);
        dialog.show();
        activity.locationPermissionDialog = dialog;

    }

    /**
     * Loads the default country name as the address when location permission is denied.
     */
    public static final class LocationSubscriber implements ObservableSource<Object> {

        public final LocatorPermissionCallback callback;

        LocationSubscriber(LocatorPermissionCallback callback) {
            this.callback = callback;
        }

        @Override
        public void subscribe(Observable.ObservableEmitter emitter) throws Exception {
            NumbersLocatorActivity activity = callback.activity;
            if (activity.locationHelper == null) {
                activity.locationHelper = new CountryPrefs(activity);
            }
            activity.countryCode = CountryPrefs.getDefaultCountryName();
            activity.runOnUiThread(new AddressTextRunnable(this));
        }
    }
}
