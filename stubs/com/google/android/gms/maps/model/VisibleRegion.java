// Stand-in for Google Maps' com.google.android.gms.maps.model.VisibleRegion (play-services-maps is not used here).
package com.google.android.gms.maps.model;

public final class VisibleRegion {
    /**
     * Only the bounds are kept; Google Maps also gives the four corner points.
     */
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
