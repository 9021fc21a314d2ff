/*
 * Runs after the contact lookup emits. When the map and a position are ready, it loads the
 * contact's avatar into the marker view and posts AddMarkerRunnable to turn that view into a
 * marker 200 ms later. It then fills the number and title text views. Nothing is done once the
 * activity is gone.
 */
package app.dialer.handlers;

import io.reactivex.rxjava3.functions.Consumer;

import android.graphics.Bitmap;
import android.os.Handler;

import com.google.android.gms.maps.GoogleMap;
import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ViewMarkerAvatarBinding;
import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.NumberLocationActivity;

public final class ContactLoadConsumer implements Consumer<Object> {
    
    final NumberLocationActivity activity;
    
    final String number;
    
    public ContactLoadConsumer(NumberLocationActivity activity, String number) {
        this.activity = activity;
        this.number = number;
    }
    
    @Override
    public void accept(Object data) throws Exception {
        NumberLocationActivity activity = this.activity;
        // No UI work is done when isActivityGone reports the activity gone.
        if (activity.isActivityGone()) {
            return;
        }
        
        activity.pendingNumber = this.number;
        GoogleMap googleMap = activity.googleMap;
        // Both the map and a resolved position are needed for a marker; otherwise only the text
        // views are updated.
        if (googleMap != null && activity.position != null) {
            ViewMarkerAvatarBinding markerViewBinding = ViewMarkerAvatarBinding.bind(activity.markerView);
            Bitmap avatarBitmap = activity.avatarBitmap;
            // A null avatar falls back to the default head image.
            if (avatarBitmap != null) {
                com.bumptech.glide.Glide.with(markerViewBinding.ivContact)
                        .load(avatarBitmap)
                        .circleCrop().into(markerViewBinding.ivContact);
            } else {
                markerViewBinding.ivContact.setImageResource(R.mipmap.icon_locator_head_default);
            }
            
            new Handler().postDelayed(new AddMarkerRunnable(activity), 200L);
            // AddMarkerRunnable builds its own drawing cache when it runs, so clearing the cache
            // here does not leave it without one.
            activity.markerView.destroyDrawingCache();
        }
        
        String areaName = activity.areaName;
        // With a non-empty areaName from the contact name lookup, the number and the name are both
        // shown. pendingNumber equals number here because it was just assigned. Otherwise only the
        // number is set and tvTitle keeps its text.
        if (areaName != null && !"".equals(areaName)) {
            activity.binding.tvNumber.setText(activity.pendingNumber);
            activity.binding.tvTitle.setText(activity.areaName);
        } else {
            activity.binding.tvNumber.setText(this.number);
        }
    }
    
}
