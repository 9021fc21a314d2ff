/*
 * A single-method callback, so Java callers can pass a lambda.
 */
package interstitial;

/** What a screen does after an interstitial point: told whether an ad was shown (true) or not (false). */
public interface InterstitialCallback {
    void onResult(boolean shown);
}
