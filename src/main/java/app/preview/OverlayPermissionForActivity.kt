package app.preview

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.syvetor.mobile.number.locationfinder.callerid.theme.PreviewELActivity
import kotlin.jvm.internal.Lambda

// Opens the system screen where the user can grant this app the overlay permission.
class OverlayPermissionForActivity(val context: Context, val activity: PreviewELActivity) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        val intent = Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION")
        intent.data = Uri.fromParts("package", context.packageName, null)
        activity.startActivityForResult(intent, 1582)
    }
}
