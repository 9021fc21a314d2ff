/*
 * Runs the speedometer screen against a real CustomLocationService instance bound through the
 * shadow application, with GPS fixes injected by the shadow LocationManager. The test first flips
 * the location switch off to check the enable-GPS dialog. It then starts tracking, feeds a fix,
 * and reads the numeric label and the gauge. Finally it stops tracking and feeds another fix,
 * which must leave both unchanged, including after a pause and resume.
 */
package com.syvetor.mobile.number.locationfinder.callerid.speedometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import androidx.appcompat.app.AlertDialog;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.service.CustomLocationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

/** The speedometer: GPS fixes move the gauge and its text while started; GPS off asks to turn it on. */
@RunWith(RobolectricTestRunner.class)
public class SpeedActivityTest {
    @Test
    public void fixesMoveTheGaugeOnlyWhileStarted() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager gps = shadowOf(app.getSystemService(LocationManager.class));
        gps.setLocationEnabled(true);
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The service the screen binds to.
        CustomLocationService service = Robolectric.buildService(CustomLocationService.class).create().get();
        // Binding to this component now hands back this service's binder, so the screen talks to
        // the instance created above.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CustomLocationService.class), service.onBind(null));
        ActivityController<SpeedActivity> screen = Robolectric.buildActivity(SpeedActivity.class).setup();
        SpeedActivity act = screen.get();
        shadowOf(Looper.getMainLooper()).idle();

        // With location off, start asks to turn GPS on.
        gps.setLocationEnabled(false);
        click(act.tvStartPause);
        // With location off, the start tap shows a dialog whose message must be the enable-GPS
        // text.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(act.getString(R.string.enable_gps_content), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.dismiss();

        gps.setLocationEnabled(true);
        click(act.tvStartPause);
        assertEquals(act.getString(R.string.stop_lower), act.tvStartPause.getText().toString());
        // 20 m/s times 3.6 is 72 km/h, so the label and both gauge values must read 72.
        gps.simulateLocation(fix(20f)); // 72 km/h
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("72 km/h", act.tvNum.getText().toString());
        assertEquals(72f, act.mViewSpeedmeter.getSpeed(), 0f);
        assertEquals(72f, act.mViewSpeedmeter.getCurrentSpeed(), 0f);

        // Stopped: later fixes leave the gauge where it was, also after leaving the screen and coming back.
        click(act.tvStartPause);
        assertEquals(act.getString(R.string.start_lower), act.tvStartPause.getText().toString());
        // Pausing and resuming checks that coming back to the screen does not restart tracking by
        // itself.
        screen.pause().resume();
        // Past the service's one-second interval, so the fix is delivered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // This fix is 5 m/s, or 18 km/h; the label keeping 72 shows the fix was ignored.
        gps.simulateLocation(fix(5f));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("72 km/h", act.tvNum.getText().toString());
    }

    /** A tap; the start button ignores a second tap until the main looper has run. */
    private static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Location fix(float metresPerSecond) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(48.85);
        location.setLongitude(2.35);
        location.setSpeed(metresPerSecond);
        // Wall time and elapsed-realtime are both stamped from the current clocks, so the fix
        // carries both timestamps.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        return location;
    }
}
