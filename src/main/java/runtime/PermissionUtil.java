/*
 * Static permission helpers. One filters a permission list by API level, and the other checks each
 * permission with ContextCompat and stops at the first one not granted; an empty array counts as
 * all granted.
 */
package runtime;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Runtime-permission checks usable from a service.
 */
public final class PermissionUtil {
    /** The permissions that need a runtime grant on this device: none before Android 6. */
    public static String[] requiredPermissions(String[] permissions) {
        // Below API 23 permissions are granted at install, so an empty array is returned and any
        // later check of it passes.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? new String[0] : permissions;
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
