/*
 * Exercises the flash alert screen against a fake camera torch, and separately its
 * camera-permission handling. The first test stores the blink speed before the activity starts,
 * picks a blink count in the dialog and runs a test blink. It polls the torch on the real clock
 * while idling the main looper until the run stops by itself, then flips the shake toggle. The
 * second test feeds a denial back into the activity and follows the confirm dialog to a fresh
 * permission request.
 */
package com.syvetor.mobile.number.locationfinder.callerid.flash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.mobile.number.locationfinder.callerid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;

import app.device.PreferenceStore;

/** Flash-alert settings: a test blink of the chosen count on the torch, and the shake toggle. */
@RunWith(RobolectricTestRunner.class)
public class FlashAlertActTest {
    @Test
    public void testBlinkRunsTheChosenCountOnTheTorchThenStops() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        CameraManager cameras = app.getSystemService(CameraManager.class);
        // Camera "0" is the id whose torch mode torch() reads.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        // The fastest blink speed, as the seek bar saves it (one toggle every 200 ms).
        app.getSharedPreferences(app.getPackageName(), 0).edit().putInt("flash_frequency", 4).commit();
        FlashAlertAct act = Robolectric.buildActivity(FlashAlertAct.class).setup().get();
        assertTrue(act.binding.ivFlashAlert.isSelected());

        // Choose "3" in the blink-count dialog.
        act.binding.touchBlinkNum.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rv = dialog.findViewById(R.id.rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1200);
        // The list must be measured and laid out first or no holder exists; row 1 is the one the
        // next check expects to read "3".
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        dialog.dismiss();
        // Idling runs the UI updates the dialog posted before the label is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3", act.binding.tvBlinkNumber.getText().toString());

        act.binding.tvTest.performClick();
        assertEquals(act.getString(R.string.stop), act.binding.tvTest.getText().toString());
        // lit records whether the torch was on at any poll, since a single read could fall between
        // blinks.
        boolean lit = false;
        long deadline = System.currentTimeMillis() + 5000;
        // Real sleeps let the blink timing advance. The loop leaves once the torch has been seen
        // lit and the button label is back to test, or after five seconds.
        while (System.currentTimeMillis() < deadline) {
            lit |= torch(cameras);
            shadowOf(Looper.getMainLooper()).idle();
            if (lit && act.binding.tvTest.getText().toString().equals(act.getString(R.string.test))) break;
            Thread.sleep(10);
        }
        assertTrue(lit);
        // Three blinks later the test has ended by itself with the torch off.
        assertEquals(act.getString(R.string.test), act.binding.tvTest.getText().toString());
        assertFalse(torch(cameras));

        act.binding.ivShake.performClick();
        assertTrue(PreferenceStore.getBoolean(act, "shake_to_stop"));
    }

    /** A refused camera access (not for good) brings the confirm dialog; its Allow asks again. */
    @Test
    public void refusedCameraAccessIsAskedAgainFromTheConfirmDialog() {
        FlashAlertAct act = Robolectric.buildActivity(FlashAlertAct.class).setup().get();
        // Setup has already asked for the camera, and this request supplies the code and
        // permissions to answer with.
        ShadowActivity.PermissionsRequest first = shadowOf(act).getLastRequestedPermission();
        // A rationale of true marks the denial as not permanent, which is the case that brings the
        // confirm dialog.
        shadowOf(act.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        act.onRequestPermissionsResult(first.requestCode, first.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(act.getString(R.string.open_flash_permission), ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(act.getString(R.string.grant), ((TextView) dialog.findViewById(R.id.tv_ensure)).getText().toString());
        dialog.findViewById(R.id.tv_ensure).performClick();
        assertFalse(dialog.isShowing());
        // Compared by identity: a new request object means the activity asked again.
        assertNotSame(first, shadowOf(act).getLastRequestedPermission());
    }

    /** Whether the torch is lit (the shadow knows no state before the first switch). */
    private static boolean torch(CameraManager cameras) {
        try {
            // The shadow throws NullPointerException until the torch mode has been set once, so
            // that case is read as off.
            return shadowOf(cameras).getTorchMode("0");
        } catch (NullPointerException notSetYet) {
            return false;
        }
    }
}
