/*
 * Snapshots the activity's markerView as a bitmap and places it on googleMap as a marker at
 * latLng, with locationText as the title.
 */
package app.locator.listeners;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.syvetor.mobile.number.locationfinder.callerid.locator.NumberDetailsActivity;

public final class MapMarkerSnapshotRunnable implements Runnable {

    public final NumberDetailsActivity activity;

    public MapMarkerSnapshotRunnable(NumberDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.markerView.buildDrawingCache();
        // The bitmap is created before the drawing cache is destroyed. The map, the position and
        // the title must already be set on the activity.
        Bitmap bitmap = Bitmap.createBitmap(activity.markerView.getDrawingCache());
        activity.markerView.destroyDrawingCache();
        activity.googleMap.addMarker(new MarkerOptions()
            .position(this.activity.latLng)
            .title(this.activity.locationText)
            .icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
    }
}
