/*
 * Toggles the call-flash setting from its icon. Switching off stores false at once. Switching on
 * first asks for the camera permission, and only a grant stores true and selects the icon. A plain
 * denial keeps the stored value and the icon off. A permanent denial leaves both untouched and
 * shows a permission dialog instead.
 */
package flash.listeners;

import android.view.View;
import android.widget.Toast;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.flash.FlashAlertAct;
import com.syvetor.mobile.number.locationfinder.callerid.util.PermissionHelper;

import app.device.PreferenceStore;
import app.dialog.ReadCallLogPermissionDialog;

public final class FlashToggleClickListener implements View.OnClickListener {
    public final FlashAlertAct activity;

    public FlashToggleClickListener(FlashAlertAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final FlashAlertAct act = activity;
        // The icon's selected state stands for the current setting. Returning here skips the
        // permission request when the user is only switching off.
        if (act.binding.ivFlashAlert.isSelected()) {
            PreferenceStore.putBoolean(act.activity, "call_flash", false);
            act.binding.ivFlashAlert.setSelected(false);
            return;
        }
        String[] permissions = {"android.permission.CAMERA"};
        act.requestPermission(permissions, true, new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                PreferenceStore.putBoolean(act.activity, "call_flash", true);
                act.binding.ivFlashAlert.setSelected(true);
            }

            @Override
            public void onPermissionPermanentlyDenied(String[] grantPermissions) {
                ReadCallLogPermissionDialog cameraPermissionDialog = new ReadCallLogPermissionDialog(act, act.getString(R.string.camera), false);
                cameraPermissionDialog.show();
                act.permissionDialog = cameraPermissionDialog;
            }

            @Override
            public void onPermissionDenied(String[] permissions) {
                // A plain denial writes false explicitly and shows a short toast explaining why
                // the switch stayed off.
                PreferenceStore.putBoolean(act.activity, "call_flash", false);
                act.binding.ivFlashAlert.setSelected(false);
                Toast.makeText(act.activity, R.string.please_grant_camera, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
