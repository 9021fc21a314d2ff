/*
 * A stateless shared instance that delegates to PermissionUtil.hasPermissions, so an empty array
 * gives true.
 */
package permission;

import android.content.Context;

import runtime.PermissionUtil;

/**
 * Tells whether every permission of a set is granted.
 */
public final class PermissionChecker {
    public static final PermissionChecker instance = new PermissionChecker();

    public boolean checkPermissions(Context context, String[] permissions) {
        return PermissionUtil.hasPermissions(context, permissions);
    }
}
