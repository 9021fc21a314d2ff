/*
 * Pushes a finished number lookup onto the details screen's map and text. While the activity is
 * alive it shows a toast and, when the map is ready, fills the marker view with the contact avatar
 * or a default image, schedules a marker snapshot 200 ms later and moves the camera. The location
 * text is written whether or not a map exists.
 */
package app.locator.listeners;

import android.os.Handler;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ViewMarkerAvatarBinding;
import com.syvetor.mobile.number.locationfinder.callerid.locator.NumberDetailsActivity;

/**
 * 需要展示的信息初始化好之后在该线程中更新到界面上。
 */
public final class MarkerUpdateRunnable implements Runnable {

    public final NumberDetailsActivity activity;

    public MarkerUpdateRunnable(NumberDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isActivityGone()) {
            return;
        }
        Toast.makeText(activity, R.string.common_result_obtain_result, Toast.LENGTH_SHORT).show();
        if (activity.googleMap != null) {
            // latLng is rebuilt from the stored latitude and longitude, and the map is cleared so
            // earlier markers and shapes are removed before the camera moves.
            activity.latLng = new LatLng(activity.latitude, activity.longitude);
            activity.googleMap.clear();
            ViewMarkerAvatarBinding avatarBinding = ViewMarkerAvatarBinding.bind(activity.markerView);
            if (activity.avatar != null) {
                ((RequestBuilder) Glide.with(avatarBinding.ivContact)
                        .load(activity.avatar)
                        .b())
                        .into(avatarBinding.ivContact);
            } else {
                // 头像初始设置
                avatarBinding.ivContact.setImageResource(R.mipmap.icon_locator_head_default);
            }
            // 延时200毫秒执行
            new Handler().postDelayed(new DetailsMarkerSnapshotRunnable(activity), 200);
            if (activity.mapFragment.getView() != null) {
                int width = activity.mapFragment.getView().getWidth();
                int height = activity.mapFragment.getView().getHeight();
                // Bounds need a laid-out view: if bounds are null or the map view has zero width
                // or height, the camera instead centers on latLng at zoom 10. If getView returns
                // null, the camera is not moved at all.
                if (activity.bounds != null && width > 0 && height > 0) {
                    // 视角切换，调整俯视范围
                    activity.googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(activity.bounds, width, height, 0));
                } else {
                    // 没有可用范围时按经纬度缩放定位
                    activity.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(activity.latLng, 10.0F));
                }
            }
        }
        // 更新地址文字
        activity.binding.tvLocation.setText(activity.locationText);
    }

}
