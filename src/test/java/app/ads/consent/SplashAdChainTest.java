/*
 * Checks that the splash loader reports not ready while it has no ad, and that destroying it
 * reaches the wrapped callback and starts loads of the other ad units.
 */
package app.ads.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.interstitial.InterstitialCallback;
import ads.util.AdsUtils;

/** The splash screen's ad loader: ready only with an ad, and on leaving it loads the interstitial, then the app-open ad. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdChainTest {
    @Test
    public void splashDoesNotWaitWithoutAnAdAndStartsThePreloadChainWhenDone() {
        shadowOf(Looper.getMainLooper()).idle();
        boolean[] delegateDestroyed = {false};
        // The one-element array lets the anonymous callback record that destroy reached it.
        SplashAdWrapper loader = new SplashAdWrapper(AdManager.INSTANCE, new InterstitialCallback() {
            @Override
            public void destroy() {
                delegateDestroyed[0] = true;
            }
        });

        assertFalse(loader.isReady());

        // Zeroed so that a positive timestamp later shows the load came from destroy.
        AdsUtils.adUnitIdA.lastLoadMillis = 0;
        loader.destroy();
        // Idling lets any work queued by destroy run before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(delegateDestroyed[0]);
        // the interstitial was asked for (no fill), then the app-open ad
        assertEquals(2, AdsUtils.adUnitIdC.state);
        assertTrue(AdsUtils.adUnitIdA.lastLoadMillis > 0);
    }
}
