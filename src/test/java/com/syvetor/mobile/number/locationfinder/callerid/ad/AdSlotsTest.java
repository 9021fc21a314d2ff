/*
 * Robolectric tests that put one ad slot at a time into a bare AppCompatActivity through AdHelper
 * and check what the screen sees when no ad comes back. The banner callback gets a result with a
 * null value and the slot stays empty, and an interstitial point starts its target screen
 * directly. The native slot is tracked in nativeads.NativeAdManager.INSTANCE under the placement
 * ads.util.AdsUtils.adUnitIdD and the slot's tag, and asks again on resume once expired. A return
 * from the background shows a loading dialog that is later dismissed; the controller field lets
 * tests drive these lifecycle steps after setup.
 */
package com.syvetor.mobile.number.locationfinder.callerid.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.compass.CompassActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import ads.appopen.AppOpenManager;
import app.ads.AdResult;

/** The ad slots a screen holds, run through the app's facade and managers to the stand-in SDK's "no fill". */
@RunWith(RobolectricTestRunner.class)
public class AdSlotsTest {
    private ActivityController<AppCompatActivity> controller;
    private AppCompatActivity activity;

    @Before
    public void startScreen() {
        // the app's start: the ad SDK starts (the country is not one that asks for consent)
        shadowOf(Looper.getMainLooper()).idle();
        controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup(), whose onCreate inflates the views and needs an
        // AppCompat theme.
        controller.get().setTheme(R.style.AppTheme);
        activity = controller.setup().get();
        // Idled again so work posted by the activity's start-up runs before the test body.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private NativeAdView openNativeSlot() {
        // Inflated with no parent, so the NativeAdView is itself the root and can be set as the
        // content view.
        NativeAdView slot = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ad_bottom, null);
        activity.setContentView(slot);
        AdHelper.initSmallNativeAd(activity, slot, "zero8_Locator_Adaptive_number_locator");
        // The idle runs the queued request and its answer before the caller reads the manager.
        shadowOf(Looper.getMainLooper()).idle();
        return slot;
    }

    @Test
    public void bannerSlotStaysEmptyAndTellsTheScreenOnNoFill() {
        FrameLayout slot = new FrameLayout(activity);
        activity.setContentView(slot);
        List<AdResult<AdView>> results = new ArrayList<>();

        // results::add records every AdResult the helper reports; the idle below runs the queued
        // load so the callback has arrived before the assertions.
        AdHelper.initAdaptiveBannerAd(activity, slot, "Adaptive_NumLocator", results::add);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, results.size());
        assertNull(results.get(0).value);
        assertEquals(0, slot.getChildCount());
    }

    @Test
    public void interstitialPointGoesOnToItsScreenWhenNoAdIsThere() {
        AdHelper.showInterstitial(activity, "Inter_PhoneInfoClick", new Intent(activity, CompassActivity.class));

        // getNextStartedActivity returns the intent the activity started, here without any ad
        // shown first.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(CompassActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, AdHelper.adLoadSuccess);
    }

    @Test
    public void nativeSlotLoadsThroughTheManagerAndShowsNoAdOnNoFill() {
        NativeAdView slot = openNativeSlot();

        assertEquals(2, nativeads.NativeAdManager.INSTANCE.getShowCount(ads.util.AdsUtils.adUnitIdD, slot.getTag().toString()));
        assertNull(nativeads.NativeAdManager.INSTANCE.getAd(ads.util.AdsUtils.adUnitIdD, slot.getTag().toString()));
    }

    @Test
    public void nativeSlotAsksForANewAdWhenItsScreenComesBackAfterTheAdExpired() {
        openNativeSlot();
        app.ads.consent.RetryState placement = ads.util.AdsUtils.adUnitIdD;
        // the last request is older than the expiration time
        placement.lastLoadMillis -= nativeads.NativeAdManager.getConfig().expirationTime;
        // Saved so the assertion can tell whether a new request rewrote the timestamp.
        long expired = placement.lastLoadMillis;

        // Pause then resume replays the screen coming back to the front.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(placement.lastLoadMillis > expired);
    }

    @Test
    public void returningToTheAppShowsTheLoadingScreenThenGoesBackToTheScreen() {
        // the SDK has started (country not listed) and the app-open ad is set up
        assertTrue(app.ads.consent.AdManager.INSTANCE.initStarted.get());
        // Stopping and restarting the activity replays the app going to the background and
        // returning.
        controller.pause().stop();
        controller.restart().start().resume();

        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotNull(loading);
        assertTrue(loading.isShowing());
        // tv_welcome_back among the dialog's views marks it as the loading screen rather than some
        // other dialog.
        assertNotNull(loading.findViewById(R.id.tv_welcome_back));

        // after the wait the stand-in has no ad to show: the loading screen goes, the screen stays
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        assertFalse(loading.isShowing());
        assertFalse(AppOpenManager.instance.isShowingAd);
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.getWindow().getDecorView().getVisibility());
    }
}
