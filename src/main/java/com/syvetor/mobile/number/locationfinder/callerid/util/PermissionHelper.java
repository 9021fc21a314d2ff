package com.syvetor.mobile.number.locationfinder.callerid.util;

/** The answer to a permission request made through BaseActivity.requestPermission. */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public interface PermissionCallback {
        /** Every permission asked for is granted. */
        void onPermissionGranted();

        /** Some were refused; the system may ask again. */
        void onPermissionDenied(String[] permissions);

        /** Some were refused for good: only the app's settings page can grant them now. */
        void onPermissionPermanentlyDenied(String[] permissions);
    }
}
