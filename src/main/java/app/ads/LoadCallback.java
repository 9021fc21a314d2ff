/*
 * Adds no methods to LoadResultCallback; ExpiringCache uses it as the bound of its LCB type
 * parameter.
 */
package app.ads;

public interface LoadCallback<A> extends LoadResultCallback<A> {
}
