/*
 * Runnable used as the retry action of the call log prompt; it asks for READ_CALL_LOG again with a
 * fresh CallLogPermissionCallback.
 */
package app.blocklist;

import com.syvetor.mobile.number.locationfinder.callerid.block.BlockNumActivity;
import com.syvetor.mobile.number.locationfinder.callerid.block.BlockNumbersFragment;

public final class CallLogPermissionRequest implements Runnable {

    public final BlockNumbersFragment fragment;

    public CallLogPermissionRequest(BlockNumbersFragment blockNumbersFragment) {
        this.fragment = blockNumbersFragment;
    }

    @Override
    public final void run() {
        BlockNumActivity blockNumActivity = (BlockNumActivity) this.fragment.getActivity();
        // getActivity returns null once the fragment is detached, and in that case nothing is
        // requested.
        if (blockNumActivity != null) {
            blockNumActivity.requestPermission(new String[]{"android.permission.READ_CALL_LOG"}, false, new CallLogPermissionCallback(blockNumActivity));
        }
    }
}
