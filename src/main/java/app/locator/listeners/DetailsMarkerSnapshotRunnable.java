/*
 * Renders the activity's markerView into a bitmap and adds it to googleMap as a marker icon at
 * latLng, titled with locationText.
 */
package app.locator.listeners;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.syvetor.mobile.number.locationfinder.callerid.locator.NumberDetailsActivity;

public final class DetailsMarkerSnapshotRunnable implements Runnable {

    public final NumberDetailsActivity activity;

    public DetailsMarkerSnapshotRunnable(NumberDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.markerView.buildDrawingCache();
        // The bitmap is taken from the drawing cache before destroyDrawingCache runs. googleMap,
        // latLng and locationText must already be set when this runs.
        Bitmap bitmap = Bitmap.createBitmap(activity.markerView.getDrawingCache());
        activity.markerView.destroyDrawingCache();
        activity.googleMap.addMarker(new MarkerOptions()
            .position(this.activity.latLng)
            .title(this.activity.locationText)
            .icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
    }
}
