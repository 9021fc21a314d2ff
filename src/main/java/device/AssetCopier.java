/*
 * Streams bytes from a given InputStream into a file in 8 KB chunks, replacing the file's content.
 * try-with-resources closes both streams even when a read or write throws, and the IOException
 * still reaches the caller.
 */
package device;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Copies an opened asset stream into a file, closing both. */
public final class AssetCopier {
    private AssetCopier() {
    }

    public static void copy(InputStream in, File target) throws IOException {
        try (InputStream input = in; OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }
}
