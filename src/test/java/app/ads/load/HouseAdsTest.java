/*
 * Robolectric tests of the AdManager singleton in the ads-load package. One test stores a feed in
 * the app's shared preferences under the key AdManager.INSTANCE.logTag. It then calls loadAds with
 * a fresh FrameLayout and a listener, and checks the one list that reaches onLoaded and that
 * Firebase Analytics logged no event. Another test calls the static parseAds directly to see how a
 * per-language entry sets the texts. The last clears the consent AdManager's appConfig and checks
 * where onFailed runs; each test first idles the main looper so work already queued there runs
 * before the singletons are touched.
 */
package app.ads.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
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
import appbase.AppContext;
import data.AdDataItem;

/** The house (cross-promotion) ad feed, and the ad analytics it runs beside. */
@RunWith(RobolectricTestRunner.class)
public class HouseAdsTest {
    @Test
    public void storedHouseAdsReachTheSlotThatAskedForThem() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Context context = RuntimeEnvironment.getApplication();
        // every JSON key of the feed is hidden (""), so an entry carries one value under ""
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString(AdManager.INSTANCE.logTag, "[{\"\":\"https://example.org/a.png\"}]").commit();
        // Collects each list passed to onLoaded; its size later shows the listener fired exactly
        // once.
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
        // The result may be posted back to the main looper, which under Robolectric runs only when
        // idled, so the loop sleeps 20 ms and idles, at most 50 times (about one second), and
        // stops as soon as a list arrives.
        for (int i = 0; i < 50 && delivered.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(1, delivered.size());
        // The first entry's single value, stored under the empty key, becomes the first item's
        // imageUrl.
        assertEquals("https://example.org/a.png", delivered.get(0).get(0).imageUrl);
        // ad events carry hidden names, so nothing is sent to analytics
        assertTrue(FirebaseAnalytics.getInstance(context).getLoggedEvents().isEmpty());
    }

    @Test
    public void theEntryForTheDevicesLanguageReplacesTheDefaultTexts() {
        shadowOf(Looper.getMainLooper()).idle();
        // the language list sits under the same hidden key; its one entry is for "en", the device's language
        AdItem ad = (AdItem) AdManager.parseAds("[{\"\":[{\"\":\"en\"}]}]", AppContext.INSTANCE).get(0);
        // Both headline and callToAction take the one value of the matching language entry, which
        // here is the string en.
        assertEquals("en", ad.headline);
        assertEquals("en", ad.callToAction);
    }

    @Test
    public void withoutTheAppConfigurationTheSlotHearsOfTheFailureOnTheMainThread() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        app.ads.consent.AdManager consent = app.ads.consent.AdManager.INSTANCE;
        AppContext config = consent.appConfig;
        consent.appConfig = null;
        // loadState is set to -1 here and again in finally, so this run and any later test start
        // from the same value.
        AdManager.INSTANCE.loadState.set(-1);
        List<Thread> failedOn = new ArrayList<>();
        try {
            AdManager.INSTANCE.loadAds(new FrameLayout(RuntimeEnvironment.getApplication()), new ListenerAdapter() {
                @Override
                public void onLoaded(AdResult<List<AdItem>> result) {
                }

                @Override
                public void onFailed(AdDataItem error) {
                    failedOn.add(Thread.currentThread());
                }

                @Override
                public void onAdLoaded(AdResult result) {
                }
            });
            for (int i = 0; i < 50 && failedOn.isEmpty(); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
        } finally {
            // Restored in finally so a failed assertion or a timeout cannot leave the singleton
            // without its configuration.
            consent.appConfig = config;
            AdManager.INSTANCE.loadState.set(-1);
        }
        assertEquals(1, failedOn.size());
        // assertSame compares thread identity, so onFailed must have run on the main looper's
        // thread and not on whichever thread did the load.
        assertSame(Looper.getMainLooper().getThread(), failedOn.get(0));
    }
}
