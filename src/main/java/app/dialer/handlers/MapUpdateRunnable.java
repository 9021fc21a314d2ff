/*
 * Applies a finished location lookup to the screen on the UI thread. It shows a result toast,
 * clears the map and sets the marker view's avatar. It then schedules AddMarkerDelayedRunnable to
 * turn that view into a marker 200 ms later, moves the camera and shows the label. It reads the
 * latitude, longitude, bounds, avatarBitmap and label that LocationLookupTask stored on the
 * activity.
 */
package app.dialer.handlers;

import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ViewMarkerAvatarBinding;
import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.NumberLocationActivity;

public final class MapUpdateRunnable implements Runnable {
    
    final NumberLocationActivity activity;
    
    public MapUpdateRunnable(NumberLocationActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        NumberLocationActivity activity = this.activity;
        if (activity.isActivityGone()) {
            return;
        }
        Toast.makeText(activity.currentActivity, R.string.common_result_obtain_result, Toast.LENGTH_SHORT).show();
        
        GoogleMap googleMap = activity.googleMap;
        if (googleMap != null) {
            // position is rebuilt from latitude and longitude, which the lookup copied from the
            // position it chose.
            activity.position = new LatLng(activity.latitude, activity.longitude);
            // Clearing removes earlier markers before the delayed one is added.
            googleMap.clear();
            
            ViewMarkerAvatarBinding markerViewBinding = ViewMarkerAvatarBinding.bind(activity.markerView);
            Bitmap avatarBitmap = activity.avatarBitmap;
            if (avatarBitmap != null) {
                com.bumptech.glide.Glide.with(markerViewBinding.ivContact)
                        .load(avatarBitmap)
                        .circleCrop().into(markerViewBinding.ivContact);
            } else {
                markerViewBinding.ivContact.setImageResource(R.mipmap.icon_locator_head_default);
            }
            
            new Handler().postDelayed(new AddMarkerDelayedRunnable(activity), 200L);
            
            // The camera moves only once the map fragment has a view; without one the marker is
            // still scheduled.
            if (activity.mapFragment.getView() != null) {
                int width = activity.mapFragment.getView().getWidth();
                int height = activity.mapFragment.getView().getHeight();
                
                LatLngBounds bounds = activity.bounds;
                // newLatLngBounds with an explicit width and height needs a measured view, so
                // bounds are used only for a non-zero size. A city match (null bounds) or a 0x0
                // view instead zooms to the point at level 10.
                if (bounds != null && width > 0 && height > 0) {
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, width, height, 0));
                } else {
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(activity.position, 10.0f));
                }
            }
        }
        
        // The label is shown even when googleMap is null.
        activity.binding.tvLocation.setText(activity.label);
    }
}
