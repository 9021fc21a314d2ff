/*
 * Handles the result of a camera permission request made from DeviceInfoActivity. If the
 * permission is granted, the hardware fragment loads camera details. If it is denied, a short
 * toast asks for it. If it is permanently denied, the code opens a ReadCallLogPermissionDialog
 * with the camera label and true.
 */
package app.deviceinfo

import android.widget.Toast
import app.dialog.ReadCallLogPermissionDialog
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.device.DeviceInfoActivity
import com.syvetor.mobile.number.locationfinder.callerid.util.PermissionHelper

class CameraPermissionCallback(private val activity: DeviceInfoActivity) : PermissionHelper.PermissionCallback {
    override fun onPermissionGranted() {
        activity.hardwareFragment.loadCameraInfo()
    }

    override fun onPermissionDenied(permissions: Array<String>) {
        Toast.makeText(activity, activity.getString(R.string.please_grant_camera), Toast.LENGTH_SHORT).show()
    }

    override fun onPermissionPermanentlyDenied(neverAskAgainList: Array<String>) {
        ReadCallLogPermissionDialog(activity, activity.getString(R.string.camera), true).show()
    }
}
