/*
 * Dialog click listener that passes the click, the stored geolocation permission callback and its
 * origin to ib$h.a. GeoPermissionClickListener does the same through ib$h.b.
 */
package dispatch;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.ib$h;

public final class GeoPermissionAllowListener implements DialogInterface.OnClickListener {
    public final GeolocationPermissions.Callback callback;
    public final String origin;

    public GeoPermissionAllowListener(String origin, GeolocationPermissions.Callback callback) {
        this.callback = callback;
        this.origin = origin;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ib$h.a(this.callback, this.origin, dialogInterface, i);
    }
}
