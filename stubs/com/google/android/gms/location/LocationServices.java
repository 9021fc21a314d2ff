/*
 * Stand-in for Play services' LocationServices (the Play services app is absent, so the real fused
 * client never answers): hands out the FusedLocationProviderClient stand-in, which is backed by
 * Android's LocationManager.
 */
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
