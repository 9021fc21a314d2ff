package app.convert;

import android.graphics.Path;

/**
 * Shared reusable objects for bitmap rendering.
 */
public final class SharedPaths {
    /** Shared Path instance. */
    public static final Path path = new Path();
}
