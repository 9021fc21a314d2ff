/*
 * Reacts to the result of the call log permission request made from the block number screen. A
 * denial shows a prompt in the fragment's permission guide, with a retry action only when the
 * denial is not permanent. A grant reloads the blocked numbers and starts a second request for the
 * permissions listed by EditEdgeLightingActi.RequiredPermissions. Only when that request is
 * granted does it ask for notification permission and then start ListenPhoneService.
 */
package app.blocklist;

import android.view.View;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.block.BlockNumActivity;
import com.syvetor.mobile.number.locationfinder.callerid.block.BlockNumbersFragment;
import com.syvetor.mobile.number.locationfinder.callerid.service.ListenPhoneService;
import com.syvetor.mobile.number.locationfinder.callerid.theme.EditEdgeLightingActi;
import com.syvetor.mobile.number.locationfinder.callerid.util.PermissionHelper;

import app.dialog.ReadCallLogPermissionDialog;

public final class CallLogPermissionCallback implements PermissionHelper.PermissionCallback {

    public final BlockNumActivity activity;

    public CallLogPermissionCallback(BlockNumActivity blockNumActivity) {
        this.activity = blockNumActivity;
    }

    @Override
    public final void onPermissionDenied(String[] permissions) {
        BlockNumbersFragment fragment = BlockNumbersFragment.getInstance();
        fragment.binding.permissionGuide.setVisibility(View.VISIBLE);
        // The retry action is a CallLogPermissionRequest, which asks again with a new instance of
        // this callback, so each further denial shows the same prompt again.
        fragment.binding.permissionGuide.showPermissionPrompt(fragment.getString(R.string.call_logs), R.mipmap.icon_call_log_permission,
                false, new CallLogPermissionRequest(fragment));
    }

    @Override
    public final void onPermissionPermanentlyDenied(String[] permissions) {
        BlockNumbersFragment fragment = BlockNumbersFragment.getInstance();
        fragment.binding.permissionGuide.setVisibility(View.VISIBLE);
        // With a permanent denial the prompt is shown with the flag set to true and no retry
        // action.
        fragment.binding.permissionGuide.showPermissionPrompt(fragment.getString(R.string.call_logs), R.mipmap.icon_call_log_permission,
                true, null);
    }

    @Override
    public final void onPermissionGranted() {
        // The list is loaded first, so it refreshes even if the following phone permission request
        // is denied.
        BlockNumbersFragment.getInstance().loadBlockNumbers();
        String[] permissions = EditEdgeLightingActi.RequiredPermissions.permissions();
        PermissionHelper.PermissionCallback permissionCallback = new PermissionHelper.PermissionCallback() {

            @Override
            public final void onPermissionDenied(String[] deniedPermissions) {
                BlockNumActivity blockNumActivity = CallLogPermissionCallback.this.activity;
                // Both kinds of denial of the second request lead to the same dialog, built with
                // the phone permission text.
                new ReadCallLogPermissionDialog(blockNumActivity, blockNumActivity.getString(R.string.permission_phone), true).show();
            }

            @Override
            public final void onPermissionPermanentlyDenied(String[] deniedPermissions) {
                BlockNumActivity blockNumActivity = CallLogPermissionCallback.this.activity;
                new ReadCallLogPermissionDialog(blockNumActivity, blockNumActivity.getString(R.string.permission_phone), true).show();
            }

            @Override
            public final void onPermissionGranted() {
                CallLogPermissionCallback.this.activity.runWithNotificationPermission(new Runnable() {
                    @Override
                    public final void run() {
                        ListenPhoneService.start(CallLogPermissionCallback.this.activity);
                    }
                });
            }
        };
        this.activity.requestPermission(permissions, false, permissionCallback);
    }
}
