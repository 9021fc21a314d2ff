/*
 * Turns the activity's marker view into a bitmap and adds it as a map marker at the activity's
 * stored position, titled with its label. MapUpdateRunnable posts it 200 ms after setting the
 * marker view's image.
 */
package app.dialer.handlers;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.NumberLocationActivity;

public final class AddMarkerDelayedRunnable implements Runnable {
    
    final NumberLocationActivity activity;
    
    public AddMarkerDelayedRunnable(NumberLocationActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        NumberLocationActivity activity = this.activity;
        activity.markerView.buildDrawingCache();
        // The cache bitmap is copied because destroyDrawingCache on the next line releases it, and
        // the marker needs an image of its own.
        Bitmap bitmap = Bitmap.createBitmap(activity.markerView.getDrawingCache());
        activity.markerView.destroyDrawingCache();
        // googleMap, position and label are read when this runs, not when it was posted.
        activity.googleMap.addMarker(new MarkerOptions()
                .position(activity.position)
                .title(activity.label)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
    }
}
