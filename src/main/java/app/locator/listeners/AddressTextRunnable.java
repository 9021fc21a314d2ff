package app.locator.listeners;

import com.syvetor.mobile.number.locationfinder.callerid.locator.NumbersLocatorActivity;

/**
 * Sets the address text to the default country name.
 * Used when location permission is denied.
 */
public final class AddressTextRunnable implements Runnable {

    public final LocatorPermissionCallback.LocationSubscriber task;

    public AddressTextRunnable(LocatorPermissionCallback.LocationSubscriber task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Unlike the other runnables, this does not check whether the activity is gone.
        NumbersLocatorActivity activity = task.callback.activity;
        activity.binding.tvAddress.setText(activity.countryCode);
    }
}
