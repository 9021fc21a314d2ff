/*
 * Function object that opens the system overlay-permission screen, scoped by a package: URI to
 * this app, and starts it for a result with request code 1582.
 */
package app.preview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.syvetor.mobile.number.locationfinder.callerid.theme.EditEdgeLightingActi

class OverlayPermissionRequest(
    private val context: Context,
    private val activity: EditEdgeLightingActi,
) : () -> Unit {

    override fun invoke() {
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
        intent.data = Uri.fromParts("package", context.packageName, null)
        activity.startActivityForResult(intent, 1582)
    }

}
