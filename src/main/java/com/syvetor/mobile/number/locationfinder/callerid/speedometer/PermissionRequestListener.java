/*
 * Handles the result of a location permission request for SpeedActivity. A grant is turned into a
 * location on/off decision for the given LocationStateCallback: a nonzero system location mode
 * calls onLocationEnabled and zero calls onLocationDisabled. A permanent denial replaces the
 * activity's loadingDialog with a permission dialog, which onActivityResult later dismisses once
 * both permissions are held. A plain denial does nothing.
 */
package com.syvetor.mobile.number.locationfinder.callerid.speedometer;

import android.provider.Settings;

import app.dialog.ReadCallLogPermissionDialog;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.util.PermissionHelper;

public final class PermissionRequestListener implements PermissionHelper.PermissionCallback {
    public final SpeedActivity activity;
    public final SpeedActivity.LocationStateCallback callback;

    public PermissionRequestListener(SpeedActivity activity2, SpeedActivity.LocationStateCallback callback2) {
        this.activity = activity2;
        this.callback = callback2;
    }

    @Override
    public void onPermissionPermanentlyDenied(String[] permissions) {
        this.activity.loadingDialog = new ReadCallLogPermissionDialog(this.activity, this.activity.getString(R.string.location), false);
        this.activity.loadingDialog.show();
    }

    @Override
    public void onPermissionDenied(String[] permissions) {
    }

    @Override
    public void onPermissionGranted() {
        // With a null activity the mode cannot be read, so location is assumed to be on.
        boolean gpsEnabled = true;
        int locationMode = Settings.Secure.LOCATION_MODE_OFF;
        if (this.activity != null) {
            // If the location_mode setting is missing, the exception is swallowed and the mode
            // stays LOCATION_MODE_OFF (0), so location counts as disabled.
            try {
                locationMode = Settings.Secure.getInt(this.activity.getContentResolver(), "location_mode");
            } catch (Settings.SettingNotFoundException e) {
            }
            gpsEnabled = locationMode != 0;
        }
        // A null callback makes a grant a no-op in either case.
        if (gpsEnabled) {
            if (this.callback != null) {
                this.callback.onLocationEnabled();
            }
        } else if (this.callback != null) {
            this.callback.onLocationDisabled();
        }
    }
}
