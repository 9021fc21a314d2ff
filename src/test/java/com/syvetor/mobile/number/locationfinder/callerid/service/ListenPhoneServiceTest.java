/*
 * Starts the phone-listening service under Robolectric and feeds it fake ringing calls through
 * both the phone-state broadcast and the shadow TelephonyManager. Each test arranges different
 * state first: a block-list entry, overlay permission, or flash and shake preferences with a fake
 * camera and accelerometer. Static holders, the database singleton and the remembered incoming
 * number are reset before every test, and the overlay is removed after it, so one test's call
 * cannot leak into the next. Rx io work is swapped for the trampoline scheduler, so database and
 * lookup work finishes on the calling thread.
 */
package com.syvetor.mobile.number.locationfinder.callerid.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;

import org.robolectric.RuntimeEnvironment;

import com.syvetor.mobile.number.locationfinder.callerid.CustomApp;
import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.util.CountryPrefs;
import com.syvetor.mobile.number.locationfinder.callerid.util.DataOriginDatabase;
import com.syvetor.mobile.number.locationfinder.callerid.view.InComingThemeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;

import app.dao.CallUiHelper;
import app.device.PreferenceStore;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * A ringing call reaches the service's call-state listener: a blocked number is ended and logged,
 * another number gets the caller-ID overlay, and the torch blinks until a shake or the hang-up.
 * (The stripped manufacturer test makes the API 31+ listener wait up to 4 s for the number.)
 */
@RunWith(RobolectricTestRunner.class)
public class ListenPhoneServiceTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        // With trampoline, work subscribed on the io scheduler runs at once on the caller, so its
        // effects are visible as soon as ring returns. The reset in tearDown restores the normal
        // schedulers.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // settings live in static holders that outlast a test's application
        CountryPrefs.preferences = null;
        app = RuntimeEnvironment.getApplication();
        // The singleton field is private, so reflection clears it and the next getInstance builds
        // a database for this test's application.
        Field instance = DataOriginDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ANSWER_PHONE_CALLS,
                Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS);
        // The service keeps the last incoming number in a static field; clearing it stops a number
        // from an earlier test being reused.
        CustomApp.incomingNumber = "";
        // The service must exist before the first ring, so that its listener is registered when
        // the call state changes.
        Robolectric.setupService(ListenPhoneService.class);
    }

    @After
    public void tearDown() {
        CallUiHelper.INSTANCE.removeOverlay();
        RxJavaPlugins.reset();
    }

    private void ring(String number) {
        // The number goes out on the broadcast first, and the looper runs so any receiver sees it.
        // Then the call state changes with the same number.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra("incoming_number", number));
        shadowOf(Looper.getMainLooper()).idle();
        TelephonyManager tm = app.getSystemService(TelephonyManager.class);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING, number);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void hangUp() {
        // Going idle with no number mirrors a hang-up and lets the service take down the overlay
        // and the torch.
        shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_IDLE, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ringingBlockedNumberIsEndedLoggedAndNotified() {
        DataOriginDatabase.getInstance().insertBlockNumber("Spam Co", "+12025550143", "2026-12-14 09:00:00");
        // Ringing the stored number should end the call and write a BlockLog row carrying the name
        // stored with the entry.
        ring("+12025550143");

        try (Cursor log = DataOriginDatabase.getInstance().getReadableDatabase()
                .rawQuery("select name from BlockLog where number = ?", new String[]{"+12025550143"})) {
            assertTrue(log.moveToFirst());
            assertEquals("Spam Co", log.getString(0));
        }
        // the toast and the notification name the blocked caller
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        assertTrue(shadowOf(shadowOf(nm).getNotification(4454)).getContentText().toString().contains("Spam Co"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Spam Co"));
    }

    @Test
    public void unknownNumberShowsTheOverlayWithItsRegion() {
        // Overlay permission is granted both through the Settings shadow and through the
        // system-alert-window app op.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ring("+12025550143");

        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(WindowManager.class));
        InComingThemeView overlay = null;
        // The window manager shadow lists every added view; the loop keeps the last
        // InComingThemeView it finds.
        for (View v : wm.getViews()) {
            if (v instanceof InComingThemeView) overlay = (InComingThemeView) v;
        }
        assertNotNull(overlay);
        assertEquals("+12025550143", overlay.binding.tvNumber.getText().toString());
        assertEquals("Washington D.C.", overlay.binding.tvLocation.getText().toString());
        // no contacts permission: the name line says so; the carrier line reads "carrier - type"
        assertEquals(app.getString(R.string.common_unknown), overlay.binding.tvName.getText().toString());
        assertTrue(overlay.binding.tvCarrier.getText().toString().contains(" - "));

        hangUp();
        // After the hang-up, the same view instance must no longer be attached to the window
        // manager.
        assertFalse(wm.getViews().contains(overlay));
    }

    @Test
    public void torchBlinksUntilShakeThenStaysOff() throws Exception {
        // no overlay and no blocker: the listener does not wait for the number
        new CountryPrefs(app);
        // Constructing CountryPrefs fills the static preferences used here, and commit writes
        // synchronously, so the blocker is already off when the ring arrives.
        CountryPrefs.preferences.edit().putBoolean("KEY_CALL_BLOCKER", false).commit();
        PreferenceStore.putBoolean(app, "call_flash", true);
        PreferenceStore.putBoolean(app, "shake_to_stop", true);
        CameraManager cm = app.getSystemService(CameraManager.class);
        CameraCharacteristics characteristics = org.robolectric.shadows.ShadowCameraCharacteristics.newCameraCharacteristics();
        ((org.robolectric.shadows.ShadowCameraCharacteristics) Shadow.extract(characteristics))
                .set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        // Camera 0 reports a flash unit, so the torch can be switched on it.
        shadowOf(cm).addCamera("0", characteristics);
        SensorManager sm = app.getSystemService(SensorManager.class);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // Adding the accelerometer lets the shake-to-stop listener register and receive the event
        // sent below.
        shadowOf(sm).addSensor(accelerometer);

        ring("+12025550100");
        boolean lit = false;
        // Up to 20 checks 50 ms apart give about one second. Real sleeps rather than looper idling
        // give the blinking time to switch the torch on.
        for (int i = 0; i < 20 && !lit; i++) {
            lit = shadowOf(cm).getTorchMode("0");
            Thread.sleep(50);
        }
        assertTrue(lit);

        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{40f, 0f, 0f}).build());
        // The pause gives the blinking time to notice the stop and leave the torch off.
        Thread.sleep(700);
        assertFalse(shadowOf(cm).getTorchMode("0"));
    }
}
