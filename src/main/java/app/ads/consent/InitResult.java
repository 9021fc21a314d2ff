/*
 * Wraps an initialization outcome: the SDK status object, or null when ads are disabled.
 */
package app.ads.consent;

public final class InitResult {
    public final Object value;

    public InitResult(Object obj) {
        this.value = obj;
    }
}
