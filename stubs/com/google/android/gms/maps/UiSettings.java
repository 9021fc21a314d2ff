// Stand-in for Google Maps' com.google.android.gms.maps.UiSettings (play-services-maps is not used here).
package com.google.android.gms.maps;

/** Switches of the map's controls; the stand-in view honours scroll gestures, the rest is kept. */
public final class UiSettings {
    /**
     * Only these four switches exist here; Google Maps' UiSettings also has zoom, tilt, rotate and
     * other gesture and control switches.
     */
    private boolean scrollGesturesEnabled = true;
    private boolean mapToolbarEnabled = true;
    private boolean myLocationButtonEnabled = true;
    private boolean compassEnabled = true;

    public boolean isScrollGesturesEnabled() { return scrollGesturesEnabled; }
    public void setScrollGesturesEnabled(boolean enabled) { scrollGesturesEnabled = enabled; }

    public boolean isMapToolbarEnabled() { return mapToolbarEnabled; }
    public void setMapToolbarEnabled(boolean enabled) { mapToolbarEnabled = enabled; }

    public boolean isMyLocationButtonEnabled() { return myLocationButtonEnabled; }
    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButtonEnabled = enabled; }

    public boolean isCompassEnabled() { return compassEnabled; }
    public void setCompassEnabled(boolean enabled) { compassEnabled = enabled; }
}
