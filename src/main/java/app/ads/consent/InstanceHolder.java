/*
 * Holds one static, mutable InstanceHolder reference, which starts null.
 */
package app.ads.consent;

public final class InstanceHolder {

    public static InstanceHolder instance;
}
