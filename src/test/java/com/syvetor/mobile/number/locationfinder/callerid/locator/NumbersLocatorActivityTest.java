/*
 * Opens NumbersLocatorActivity with Robolectric, types numbers into etNumber, taps tvFindLocation,
 * and follows the started SearchResultsActivity intent to check the region, carrier and number
 * type it shows. setUp replaces RxJava's io and main schedulers with trampoline so lookups run
 * synchronously on the test thread. tearDown resets them so other tests get the normal schedulers.
 * CountryPrefs is seeded with US and 1, the default code for a number typed without '+'. search()
 * is the shared path: it waits out the interstitial step, checks the success toast and the
 * intent's "extra search number", then builds the result page from that intent.
 */
package com.syvetor.mobile.number.locationfinder.callerid.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import app.ui2.IsdCodeDialog;

import com.syvetor.mobile.number.locationfinder.callerid.R;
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
import org.robolectric.shadows.ShadowToast;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The number locator as Home opens it: a typed number gives its region, carrier and result page; a picked country code goes in front of the next national number. */
@RunWith(RobolectricTestRunner.class)
public class NumbersLocatorActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // The instance is not kept. It is built with the application before the static setters
        // below are used.
        new CountryPrefs(app);
        CountryPrefs.setDefaultCountryCode("US");
        CountryPrefs.setDefaultIsdCode("1");
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private NumbersLocatorActivity openLocator() {
        NumbersLocatorActivity activity = Robolectric.buildActivity(NumbersLocatorActivity.class,
                new Intent(app, NumbersLocatorActivity.class)).setup().get();
        // Runs the work the screen posts while opening, before the test reads its views or started
        // intents.
        shadowOf(Looper.getMainLooper()).idle();
        // the location permission request the screen makes as it opens (left unanswered)
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        return activity;
    }

    private SearchResultsActivity search(NumbersLocatorActivity locator, String typed, String expectedNumber) {
        locator.binding.etNumber.setText(typed);
        locator.binding.tvFindLocation.performClick();
        // the result page opens once the interstitial step answers
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The success toast proves the lookup succeeded rather than ending in one of the error
        // toasts checked in invalidNumberGivesItsMessage.
        assertEquals(app.getString(R.string.common_result_obtain_result), ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(locator).getNextStartedActivity();
        assertEquals(SearchResultsActivity.class.getName(), next.getComponent().getClassName());
        // The number reaches the result page with its country code. For example, 2125551234 typed
        // with default code 1 becomes +12125551234.
        assertEquals(expectedNumber, next.getStringExtra("extra search number"));
        // Robolectric only records the started intent, so the result page is built from it here.
        SearchResultsActivity result = Robolectric.buildActivity(SearchResultsActivity.class, next).setup().get();
        // the avatar marker is drawn 200 ms after the result
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return result;
    }

    @Test
    public void numbersFromTwoCountriesGiveRegionCarrierAndResultPage() {
        NumbersLocatorActivity locator = openLocator();
        // "+1" comes from setDefaultIsdCode("1") in setUp.
        assertEquals("+1", locator.binding.tvIsdCode.getText().toString());

        // A national number takes the default country's code.
        SearchResultsActivity us = search(locator, "2125551234", "+12125551234");
        assertEquals("New York, NY", us.binding.tvLocation.getText().toString());
        // Carrier and number type are joined with " - ". For this number, the carrier part is the
        // unknown string.
        assertEquals(app.getString(R.string.common_unknown) + " - " + app.getString(R.string.common_number_type_fixed_line_or_mobile),
                us.binding.tvType.getText().toString());
        assertEquals("+12125551234", us.binding.tvNumber.getText().toString());
        // Exactly one marker, drawn by the delayed avatar step that search() waits a second for.
        assertEquals(1, us.googleMap.getMarkers().size());

        // A number typed with its own '+' prefix keeps that code; the +1 default is not added.
        SearchResultsActivity cn = search(locator, "+8613800138000", "+8613800138000");
        assertEquals("Beijing", cn.binding.tvLocation.getText().toString());
        assertEquals("China Mobile - " + app.getString(R.string.common_number_type_mobile), cn.binding.tvType.getText().toString());
    }

    @Test
    public void pickedCountryCodeGoesToTheNextSearch() {
        NumbersLocatorActivity locator = openLocator();
        // bgIsd opens the country picker. pickCountry filters it to the single matching row and
        // taps it.
        locator.binding.bgIsd.performClick();
        CountryPickerKt.pickCountry((IsdCodeDialog) ShadowDialog.getLatestDialog(), "Japan");
        assertEquals("+81", locator.binding.tvIsdCode.getText().toString());

        // The picked code now replaces the default: 312345678 becomes +81312345678.
        SearchResultsActivity jp = search(locator, "312345678", "+81312345678");
        assertEquals("Tokyo", jp.binding.tvLocation.getText().toString());
    }

    @Test
    public void invalidNumberGivesItsMessage() {
        NumbersLocatorActivity locator = openLocator();
        // "12" is rejected before any lookup, so its toast is checked straight away without idling
        // the looper.
        locator.binding.etNumber.setText("12");
        locator.binding.tvFindLocation.performClick();
        assertEquals(app.getString(R.string.please_enter_a_valid_phone_number), ShadowToast.getTextOfLatestToast());

        // This number passes the first check but yields no location. Its toast appears only after
        // the looper runs the lookup, and no result page is started.
        locator.binding.etNumber.setText("+99912345");
        locator.binding.tvFindLocation.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.common_result_no_loc), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(locator).getNextStartedActivity());
    }
}
