package app.ads.consent;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Consent and the ad SDK's start, as CustomApp runs them. */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    @Test
    public void outsideTheListedCountriesTheSdkStartsAtOnce() {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdManager.INSTANCE.initStarted.get());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void inAListedCountryTheSdkWaitsForConsentThenStarts() {
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AdManager.INSTANCE.initStarted.get());

        // the consent answer (the stand-in: not required) lets the SDK start
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConsentInfoListener answer = new ConsentInfoListener(AdManager.INSTANCE, activity, AdManager.INSTANCE.listener);
        answer.onConsentInfoUpdateSuccess();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdManager.INSTANCE.initStarted.get());
    }
}
