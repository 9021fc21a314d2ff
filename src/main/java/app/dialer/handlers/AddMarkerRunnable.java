/*
 * Draws the activity's marker view into a bitmap and adds it as a marker icon at the activity's
 * position, titled with its label. ContactLoadConsumer posts it 200 ms after setting the marker
 * view's avatar.
 */
package app.dialer.handlers;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.NumberLocationActivity;

public final class AddMarkerRunnable implements Runnable {
    
    final NumberLocationActivity activity;
    
    public AddMarkerRunnable(NumberLocationActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        NumberLocationActivity activity = this.activity;
        activity.markerView.buildDrawingCache();
        // getDrawingCache only has content after the buildDrawingCache call above, and the copy
        // outlives destroyDrawingCache below.
        Bitmap markerBitmap = Bitmap.createBitmap(activity.markerView.getDrawingCache());
        activity.markerView.destroyDrawingCache();
        activity.googleMap.addMarker(new MarkerOptions()
                .position(activity.position)
                .title(activity.label)
                .icon(BitmapDescriptorFactory.fromBitmap(markerBitmap)));
    }
    
}
