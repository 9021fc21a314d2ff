/*
 * Static helpers for string checks and asset reading; the public constructor is empty and nothing
 * keeps state.
 */
package ads.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Small checks the ad code runs on remote-config keys. */
public class ListUtils {
    public ListUtils() {
    }

    /**
     * Null and "" both count as not valid; isNotEmpty gives the same answer for every input.
     */
    public static boolean isValid(String value) {
        return !TextUtils.isEmpty(value);
    }

    public static boolean isNotEmpty(String value) {
        return !TextUtils.isEmpty(value);
    }

    /** The text of an asset (UTF-8), or "" when it cannot be read. */
    public static String readAsset(Context context, String name) {
        // try-with-resources closes the asset stream on every path.
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // Reads 8 KB at a time until read() returns -1 at the end.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
