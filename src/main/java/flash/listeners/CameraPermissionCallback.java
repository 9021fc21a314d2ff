/*
 * Handles the result of the camera permission request started by the test toggle. Granting
 * relabels the test button and starts blinking. A plain denial offers a confirm dialog whose
 * action asks again. A permanent denial shows a permission dialog and keeps it on the activity.
 */
package flash.listeners;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.flash.FlashAlertAct;
import com.syvetor.mobile.number.locationfinder.callerid.util.PermissionHelper;

import app.dialog.ConfirmDialog;
import app.dialog.ReadCallLogPermissionDialog;

public final class CameraPermissionCallback implements PermissionHelper.PermissionCallback {

    public final FlashAlertAct activity;

    public CameraPermissionCallback(FlashAlertAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onPermissionPermanentlyDenied(String[] grantPermissions) {
        ReadCallLogPermissionDialog cameraPermissionDialog = new ReadCallLogPermissionDialog(activity, activity.getString(R.string.camera), false);
        cameraPermissionDialog.show();
        // The dialog is stored on the activity, so the activity holds a reference to the dialog
        // that is open.
        activity.permissionDialog = cameraPermissionDialog;
    }

    @Override
    public final void onPermissionDenied(String[] deniedPermissions) {
        FlashAlertAct act = activity;
        String message = act.getString(R.string.open_flash_permission);
        ConfirmDialog permissionDialog = new ConfirmDialog(act.currentActivity, new Runnable() {
            public final void run() {
                FlashAlertAct act = activity;
                // The retry goes through the activity's own request method, so its result comes
                // back through whatever callback that method installs.
                act.requestCameraPermission();
            }
        }, message, activity.getString(R.string.grant));
        permissionDialog.show();
    }

    @Override
    public final void onPermissionGranted() {
        FlashAlertAct act = activity;
        // The label switches to the stop text before blinking starts, so the same button can later
        // end the test.
        act.binding.tvTest.setText(act.getString(R.string.stop));
        act.setBlinking(true);
    }
}
