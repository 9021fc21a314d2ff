/*
 * Call button on the number details screen. It requests CALL_PHONE through the activity's
 * permission helper and, once the permission is granted, dials the activity's number through
 * PhoneUtils.callNumber.
 */
package app.locator.listeners;

import android.Manifest;
import android.view.View;

import app.dialog.ReadCallLogPermissionDialog;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.locator.NumberDetailsActivity;
import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils;
import com.syvetor.mobile.number.locationfinder.callerid.util.PermissionHelper;

public final class CallPhoneClickListener implements View.OnClickListener {

    public final NumberDetailsActivity activity;

    public CallPhoneClickListener(NumberDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String[] permissions = new String[]{Manifest.permission.CALL_PHONE};
        PermissionHelper.PermissionCallback callback = new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                PhoneUtils.callNumber(CallPhoneClickListener.this.activity, CallPhoneClickListener.this.activity.number);
            }

            @Override
            public void onPermissionPrepared(String[] denied) {
                // In the prepared phase, shows a permission dialog titled with the phone
                // permission string.
                ReadCallLogPermissionDialog dialog = new ReadCallLogPermissionDialog(CallPhoneClickListener.this.activity, CallPhoneClickListener.this.activity.getString(R.string.permission_phone), false);
                dialog.show();
                // The dialog is stored on the activity, so the activity keeps a reference to the
                // dialog it shows.
                CallPhoneClickListener.this.activity.permissionDialog = dialog;
            }

            // A refusal does nothing: no call is placed and no message appears.
            @Override
            public void onPermissionDenied(String[] denied) {
            }
        };
        this.activity.requestPermission(permissions, true, callback);
    }
}
