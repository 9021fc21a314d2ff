/*
 * Writes a looked-up address and a lat/lon string into the locator screen's text views, reaching
 * the activity through the emitter's subscriber and its callback chain. An empty or null address
 * is shown as the localized unknown text instead.
 */
package app.locator.listeners;

import locating.LocationEmitter;
import android.text.TextUtils;

import com.syvetor.mobile.number.locationfinder.callerid.R;

/**
 * Sets the address and lat/lon text fields.
 * 地址为空时显示未知。
 */
public final class AddressUpdateRunnable implements Runnable {

    public final LocationEmitter parent;
    public final String address;
    public final String latLon;

    public AddressUpdateRunnable(LocationEmitter parent, String address, String latLon) {
        this.parent = parent;
        this.address = address;
        this.latLon = latLon;
    }

    @Override
    public void run() {
        // Once the activity is gone, no view is touched, so a late result cannot write into a
        // closed screen.
        if (parent.subscriber.callback.activity.isActivityGone()) {
            return;
        }
        if (TextUtils.isEmpty(address)) {
            String text = parent.subscriber.callback.activity.getString(R.string.common_unknown);
            parent.subscriber.callback.activity.binding.tvAddress.setText(text);
        } else {
            parent.subscriber.callback.activity.binding.tvAddress.setText(address);
        }
        parent.subscriber.callback.activity.binding.tvLatLon.setText(latLon);
    }
}
