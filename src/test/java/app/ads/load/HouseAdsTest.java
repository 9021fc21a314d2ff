/*
 * Stores a house ad feed in the app's preferences, asks for ads for one slot, and checks two
 * things: exactly one list holding the stored image reaches the listener, and no analytics event
 * is logged.
 */
package app.ads.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdResult;
import data.AdDataItem;

/** The house (cross-promotion) ad feed, and the ad analytics it runs beside. */
@RunWith(RobolectricTestRunner.class)
public class HouseAdsTest {
    @Test
    public void storedHouseAdsReachTheSlotThatAskedForThem() throws Exception {
        // Lets start-up finish before the feed is written.
        shadowOf(Looper.getMainLooper()).idle();
        Context context = RuntimeEnvironment.getApplication();
        // every JSON key of the feed is hidden (""), so an entry carries one value under ""
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString(AdManager.INSTANCE.logTag, "[{\"\":\"https://example.org/a.png\"}]").commit();
        // Collects every delivery, so the test can also prove there was only one.
        List<List<AdItem>> delivered = new ArrayList<>();

        AdManager.INSTANCE.loadAds(new FrameLayout(context), new ListenerAdapter() {
            @Override
            public void onLoaded(AdResult<List<AdItem>> result) {
                delivered.add(result.value);
            }

            @Override
            public void onFailed(AdDataItem error) {
            }

            @Override
            public void onAdLoaded(AdResult result) {
            }
        });
        // Polls up to 50 times at 20 ms each, about one second. Each pass sleeps so background
        // work can progress, then idles the main looper so a posted result is delivered, and the
        // loop stops at the first delivery.
        for (int i = 0; i < 50 && delivered.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(1, delivered.size());
        assertEquals("https://example.org/a.png", delivered.get(0).get(0).imageUrl);
        // ad events carry hidden names, so nothing is sent to analytics
        assertTrue(FirebaseAnalytics.getInstance(context).getLoggedEvents().isEmpty());
    }
}
