/*
 * Checks each permission with the androidx PermissionChecker, returns false at the first one not
 * granted, and returns true when all pass, including for an empty array. It shows no prompt and
 * changes no grant.
 */
package permission;

import android.content.Context;

/**
 * Tells whether every permission of a set is also allowed by its app-op (a grant can be revoked
 * through AppOps without the permission itself changing).
 */
public final class PermissionRequester {
    public static final PermissionRequester instance = new PermissionRequester();

    public boolean requestPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (androidx.core.content.PermissionChecker.checkSelfPermission(context, permission)
                    != androidx.core.content.PermissionChecker.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
