/*
 * Robolectric tests of when the ad SDK starts. Under the default locale it starts together with
 * the app. Under a German locale it waits until the splash has asked for consent, and the test
 * follows that path from the launcher's first screen through the splash to home.
 */
package app.ads.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.syvetor.mobile.number.locationfinder.callerid.main.HomeActivity;
import com.syvetor.mobile.number.locationfinder.callerid.main.PreActivity;
import com.syvetor.mobile.number.locationfinder.callerid.main.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import ads.util.AdsUtils;

/** Consent and the ad SDK's start, as CustomApp and the splash (the ConsentHost) run them. */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    @Test
    public void outsideTheListedCountriesTheSdkStartsAtOnce() {
        shadowOf(Looper.getMainLooper()).idle();
        // Idling the main looper first lets the app's queued start-up work run before the flag is
        // read.
        assertTrue(AdManager.INSTANCE.initStarted.get());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void inAListedCountryTheSplashAsksForConsentThenStartsTheSdkAndItsAd() {
        // a fresh process: no screen has settled consent yet
        AdManager.INSTANCE.consentStarted.set(false);
        // Zeroed so that the later positive check proves the splash itself made the load.
        AdsUtils.adUnitIdC.lastLoadMillis = 0;
        Application app = RuntimeEnvironment.getApplication();
        ConsentInformation consent = UserMessagingPlatform.getConsentInformation(app);
        // A baseline count, so the test can check for exactly one more request instead of an
        // absolute number.
        int asked = consent.requests;

        // first run from the launcher: the device's country (Germany) is picked, Start
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        PreActivity pre = Robolectric.buildActivity(PreActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Before Start is pressed, the SDK must still be waiting for consent.
        assertFalse(AdManager.INSTANCE.initStarted.get());
        pre.binding.tvStart.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent toSplash = shadowOf(pre).getNextStartedActivity();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, toSplash).setup().get();
        // Three seconds of simulated time let the consent request, the SDK start, the ad load and
        // the hand-on to home all run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(asked + 1, consent.requests);
        assertTrue(AdManager.INSTANCE.initStarted.get());
        assertNotNull(splash.adLoader);
        assertTrue(AdsUtils.adUnitIdC.lastLoadMillis > 0);
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
