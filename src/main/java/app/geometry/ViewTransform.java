/*
 * Mutable scale, offset and enabled flag for a view; both scales start at 1.
 */
package app.geometry;

public final class ViewTransform {
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float offsetX;
    public float offsetY;
    public boolean enabled;
}
