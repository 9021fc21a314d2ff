/*
 * Wraps a loaded or cached ad for delivery to load callbacks.
 */
package app.ads;

public class AdResult<A> {
    public A value = null;

    public AdResult(A value) {
        this.value = value;
    }
}
