// Stand-in for Google Maps' com.google.android.gms.maps.model.Marker (play-services-maps is not used here).
package com.google.android.gms.maps.model;

/**
 * A marker on a stand-in GoogleMap. It keeps everything it is given so the map can draw it and
 * tests can read it; every change asks the owning map to redraw.
 */
public final class Marker {
    private final Runnable onChange;
    private final Runnable onRemove;
    private LatLng position;
    /**
     * Title, icon and anchor are fixed at creation here. Google Maps' Marker has setters for these
     * and no getIcon or anchor getters.
     */
    private final String title;
    private final BitmapDescriptor icon;
    private final float anchorU;
    private final float anchorV;
    private float zIndex;
    private float rotation;
    private boolean visible = true;
    private Object tag;

    /** Built by the stand-in GoogleMap only. */
    public Marker(MarkerOptions options, Runnable onChange, Runnable onRemove) {
        this.position = options.position;
        this.title = options.title;
        this.icon = options.icon;
        this.anchorU = options.anchorU;
        this.anchorV = options.anchorV;
        this.zIndex = options.zIndex;
        this.onChange = onChange;
        this.onRemove = onRemove;
    }

    public void remove() { onRemove.run(); }

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng latLng) {
        if (latLng == null) throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        this.position = latLng;
        onChange.run();
    }

    public String getTitle() { return title; }
    public BitmapDescriptor getIcon() { return icon; }
    public float getAnchorU() { return anchorU; }
    public float getAnchorV() { return anchorV; }

    public float getZIndex() { return zIndex; }
    public void setZIndex(float zIndex) { this.zIndex = zIndex; onChange.run(); }

    public float getRotation() { return rotation; }
    public void setRotation(float rotation) { this.rotation = rotation; onChange.run(); }

    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; onChange.run(); }

    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }
}
