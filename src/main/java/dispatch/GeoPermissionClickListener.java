/*
 * Dialog click listener that passes the click, the stored geolocation permission callback and its
 * origin to ib$h.b. The constructor takes the origin first, then the callback.
 */
package dispatch;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.ib$h;

public final class GeoPermissionClickListener implements DialogInterface.OnClickListener {
    public final GeolocationPermissions.Callback callback;
    public final String origin;

    public GeoPermissionClickListener(String str, GeolocationPermissions.Callback callback2) {
        this.callback = callback2;
        this.origin = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ib$h.b(this.callback, this.origin, dialogInterface, i);
    }
}
