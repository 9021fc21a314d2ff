/*
 * Robolectric tests of AreaActivity. setUp swaps the RxJava io and Android main-thread schedulers
 * for trampoline and saves GB with ISD 44 as the default country through CountryPrefs, and
 * tearDown resets both plugins. One test reads the header and the list, then filters the list by
 * typing into the search box. The other opens the ISD picker from the header, picks a country by a
 * name prefix and checks that the list is rebuilt for it.
 */
package com.syvetor.mobile.number.locationfinder.callerid.areacode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.syvetor.mobile.number.locationfinder.callerid.main.CountryPickerKt;
import com.syvetor.mobile.number.locationfinder.callerid.util.CountryPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ui2.IsdCodeDialog;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import model.UpgradeContext;

/** The area-code list of the default country, read from the geocoder's data, its search, and the list of a country picked in the picker. */
@RunWith(RobolectricTestRunner.class)
public class AreaActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // trampoline runs each scheduled task on the calling thread, so loads the activity
        // schedules on io or main finish on the test thread.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        new CountryPrefs(app);
        CountryPrefs.setDefaultCountryCode("GB");
        CountryPrefs.setDefaultIsdCode("44");
    }

    @After
    public void tearDown() {
        // Resetting restores the default schedulers so other tests do not inherit the trampoline.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void listShowsAndFilters() {
        AreaActivity activity = Robolectric.buildActivity(AreaActivity.class, new Intent(app, AreaActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("GB +44", activity.binding.tvIsd.getText().toString());
        boolean london = false;
        for (UpgradeContext area : activity.adapter.items) {
            // |= keeps the flag true once any row matches, so the loop scans the whole list
            // without breaking.
            london |= area.name.equals("London") && area.code.equals("20");
        }
        assertTrue(activity.adapter.items.size() > 100);
        assertTrue(london);

        activity.binding.etSearch.setText("leeds");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.adapter.items.size());
        assertEquals("113", activity.adapter.items.get(0).code);
    }

    @Test
    public void pickedCountryListsItsAreaCodes() {
        AreaActivity activity = Robolectric.buildActivity(AreaActivity.class, new Intent(app, AreaActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking touchIsd shows the IsdCodeDialog, which getLatestDialog then returns so
        // pickCountry can choose the row starting with Indi.
        activity.binding.touchIsd.performClick();
        CountryPickerKt.pickCountry((IsdCodeDialog) ShadowDialog.getLatestDialog(), "Indi");
        shadowOf(Looper.getMainLooper()).idle();
        // The header now shows the picked country's codes in the same code-space-plus-ISD form.
        assertEquals("IN +91", activity.binding.tvIsd.getText().toString());
        boolean delhi = false;
        for (UpgradeContext area : activity.adapter.items) {
            delhi |= area.name.equals("New Delhi") && area.code.equals("11");
        }
        assertTrue(delhi);
    }
}
