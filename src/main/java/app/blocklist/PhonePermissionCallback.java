/*
 * Handles the phone permission request on the block number screen. Once granted it opens the block
 * choice dialog, and either kind of denial shows the same ReadCallLogPermissionDialog with the
 * phone permission text.
 */
package app.blocklist;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.block.BlockNumActivity;
import com.syvetor.mobile.number.locationfinder.callerid.util.PermissionHelper;

import app.dialog.ReadCallLogPermissionDialog;

public final class PhonePermissionCallback implements PermissionHelper.PermissionCallback {

    public final BlockNumActivity activity;

    public PhonePermissionCallback(BlockNumActivity blockNumActivity) {
        this.activity = blockNumActivity;
    }

    @Override
    public final void onPermissionDenied(String[] permissions) {
        BlockNumActivity blockNumActivity = this.activity;
        new ReadCallLogPermissionDialog(blockNumActivity, blockNumActivity.getString(R.string.permission_phone), true).show();
    }

    @Override
    public final void onPermissionPermanentlyDenied(String[] permissions) {
        BlockNumActivity blockNumActivity = this.activity;
        // A permanent denial is treated exactly like a normal one here, and both pass true to the
        // dialog.
        new ReadCallLogPermissionDialog(blockNumActivity, blockNumActivity.getString(R.string.permission_phone), true).show();
    }

    @Override
    public final void onPermissionGranted() {
        this.activity.showBlockChoiceDialog();
    }
}
