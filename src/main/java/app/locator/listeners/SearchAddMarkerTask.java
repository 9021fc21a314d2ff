/*
 * Renders the activity's marker view to a bitmap through its drawing cache and adds it as a map
 * marker at activity.latLng, titled with activity.address. latLng and googleMap must already be
 * set when it runs.
 */
package app.locator.listeners;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.syvetor.mobile.number.locationfinder.callerid.locator.SearchResultsActivity;

public final class SearchAddMarkerTask implements Runnable {

    public final SearchResultsActivity activity;

    public SearchAddMarkerTask(SearchResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.markerView.buildDrawingCache();
        // The bitmap is taken from the cache before destroyDrawingCache releases it on the next
        // line.
        Bitmap bitmap = Bitmap.createBitmap(activity.markerView.getDrawingCache());
        activity.markerView.destroyDrawingCache();
        activity.googleMap.addMarker(new MarkerOptions().position(activity.latLng).title(activity.address).icon(BitmapDescriptorFactory.fromBitmap(bitmap)));

    }
}
