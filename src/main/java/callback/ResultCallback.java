/*
 * One-method callback that takes the start result as an untyped Object.
 */
package callback;

/** Receives the result of the ad SDK's start (an app.ads.consent.InitResult). */
public interface ResultCallback {
    void onResult(Object result);
}
