package ads.util;

import android.text.TextUtils;

/** Small checks the ad code runs on remote-config keys. */
public class ListUtils {
    public ListUtils() {
    }

    public static boolean isValid(String value) {
        return !TextUtils.isEmpty(value);
    }

    public static boolean isNotEmpty(String value) {
        return !TextUtils.isEmpty(value);
    }
}
