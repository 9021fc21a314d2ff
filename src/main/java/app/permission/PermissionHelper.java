/*
 * Attaches PermissionFragment to an activity and answers whether a permission is granted. The
 * constructor reuses a fragment already added under its tag or adds a new one. Repeated helpers on
 * the same activity therefore share one fragment and its pending requests.
 */
package app.permission;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;

/**
 * check user's permission
 */
public final class PermissionHelper {

    public final PermissionFragment fragment;

    public PermissionHelper(@NonNull Activity activity) {
        PermissionFragment fragment = (PermissionFragment) activity
                .getFragmentManager()
                .findFragmentByTag(PermissionFragment.TAG);
        boolean isNewInstance = (fragment == null);
        if (isNewInstance) {
            fragment = new PermissionFragment();
            FragmentManager fragmentManager = activity.getFragmentManager();
            fragmentManager
                    .beginTransaction()
                    .add(fragment, PermissionFragment.TAG)
                    .commitAllowingStateLoss();
            // Runs the add at once, so the fragment is attached before the constructor returns and
            // a later tag lookup finds it.
            fragmentManager.executePendingTransactions();
        }
        this.fragment = fragment;
    }

    public boolean isGranted(String permission) {
        // Below API 23 the check always passes. From API 23 on, the fragment's activity is asked,
        // so the fragment must still be attached.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || fragment.getActivity().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
