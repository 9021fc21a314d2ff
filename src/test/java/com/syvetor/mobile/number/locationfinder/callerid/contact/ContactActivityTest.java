/*
 * Tests the round trip from NumbersLocatorActivity to ContactActivity and back. setUp trampolines
 * the RxJava schedulers and sets the US and 1 country prefs. It also seeds a PhoneDevice with two
 * contacts and grants READ_CONTACTS. Each started intent is captured from the shadow and used to
 * build the next activity. The number comes back to the same locator controller through newIntent,
 * which then starts SearchResultsActivity.
 */
package com.syvetor.mobile.number.locationfinder.callerid.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.mobile.number.locationfinder.callerid.dialer.PhoneDevice;
import com.syvetor.mobile.number.locationfinder.callerid.locator.NumbersLocatorActivity;
import com.syvetor.mobile.number.locationfinder.callerid.locator.SearchResultsActivity;
import com.syvetor.mobile.number.locationfinder.callerid.util.CountryPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The locator's contact picker: lists the device contacts by letter, searches them and hands a number back. */
@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Both schedulers run inline, so contact loading and search filtering have finished when
        // the looper idles.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        new CountryPrefs(app);
        CountryPrefs.setDefaultCountryCode("US");
        CountryPrefs.setDefaultIsdCode("1");
        // Building a PhoneDevice registers its provider and makes it the device that queries read,
        // so these two contacts are what the picker sees.
        PhoneDevice device = new PhoneDevice();
        device.contact(1, "Alice", "+12125551234", false);
        device.contact(2, "Bob", "+442071234567", false);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Exact measure specs give the list a real 1080×1920 size, so it binds the holders that
     * findViewHolderForAdapterPosition returns.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void pickedContactGoesBackToTheLocator() {
        ActivityController<NumbersLocatorActivity> locator = Robolectric.buildActivity(NumbersLocatorActivity.class,
                new Intent(app, NumbersLocatorActivity.class)).setup();
        locator.get().binding.ivContactEntrance.performClick();
        // The entrance click starts ContactActivity; Robolectric only records the intent.
        Intent open = shadowOf(locator.get()).getNextStartedActivity();
        assertEquals(ContactActivity.class.getName(), open.getComponent().getClassName());

        ContactActivity picker = Robolectric.buildActivity(ContactActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = picker.binding.rvContact;
        assertEquals(4, list.getAdapter().getItemCount()); // A, Alice, B, Bob

        // "bo" matches Bob only, and his letter header stays with him.
        picker.binding.etSearch.setText("bo");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount()); // B, Bob

        layout(list);
        // Position 0 is the B header, so position 1 is Bob's row.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent back = shadowOf(picker).getNextStartedActivity();
        assertEquals(NumbersLocatorActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("+442071234567", back.getStringExtra("EXTRA_NUMBER"));
        // The picker finishes itself after it sends the number back.
        assertTrue(picker.isFinishing());

        // the locator (single task) gets the number and searches it
        locator.newIntent(back);
        // After the new intent, the number must appear in `etNumber`, and a search carrying it
        // under "extra search number" must be started.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("+442071234567", locator.get().binding.etNumber.getText().toString());
        Intent result = shadowOf(locator.get()).getNextStartedActivity();
        assertEquals(SearchResultsActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("+442071234567", result.getStringExtra("extra search number"));
    }
}
