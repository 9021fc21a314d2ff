/*
 * Shows a search result. After an "obtained result" toast, it clears the map, binds the avatar
 * into the marker view, and moves the camera; the marker itself is added by
 * SearchAddMarkerRetryTask 200 ms later, once the image has been set. Map work happens only when
 * googleMap is set, while the location label is updated either way.
 */
package app.locator.listeners;

import android.os.Handler;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ViewMarkerAvatarBinding;
import com.syvetor.mobile.number.locationfinder.callerid.locator.SearchResultsActivity;

public final class SearchResultsUpdateTask implements Runnable {

    public final SearchResultsActivity activity;

    public SearchResultsUpdateTask(SearchResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Nothing runs, not even the toast, once the activity is gone.
        if (activity.isActivityGone()) {
            return;
        }
        Toast.makeText(activity.currentActivity, R.string.common_result_obtain_result, Toast.LENGTH_SHORT).show();
        if (activity.googleMap != null) {
            // latLng is derived from latitude and longitude here and is the position
            // SearchAddMarkerRetryTask later reads.
            activity.latLng = new LatLng(activity.latitude, activity.longitude);
            // 移除之前的Marker
            activity.googleMap.clear();
            // 创建Marker
            ViewMarkerAvatarBinding markerViewBinding = ViewMarkerAvatarBinding.bind(activity.markerView);
            // With an avatar, Glide loads it asynchronously, cropped to a circle; without one, the
            // default head image is set directly.
            if (activity.avatar != null) {
                Glide.with(markerViewBinding.ivContact).load(activity.avatar).circleCrop()
                        .into(markerViewBinding.ivContact);

            } else {
                markerViewBinding.ivContact.setImageResource(R.mipmap.icon_locator_head_default);
            }
            // 将View转换为Bitmap并将其添加为Marker的Icon
            new Handler().postDelayed(new SearchAddMarkerRetryTask(activity), 200);

            // Without a map view yet, the camera is left where it is.
            if (activity.mapFragment.getView() != null) {
                int width = activity.mapFragment.getView().getWidth();
                int height = activity.mapFragment.getView().getHeight();
                // Fitting bounds needs a measured view, so it is used only when bounds exist and
                // both sizes are positive (padding 0); otherwise the camera centres on latLng at
                // zoom 10.
                if (activity.bounds != null && width > 0 && height > 0) {
                    activity.googleMap.moveCamera(CameraUpdateFactory
                            .newLatLngBounds(activity.bounds, width, height, 0));
                } else {
                    activity.googleMap.moveCamera(CameraUpdateFactory
                            .newLatLngZoom(activity.latLng, 10f));
                }
            }
        }
        // Runs whether or not the map was available.
        activity.binding.tvLocation.setText(activity.address);
    }
}
