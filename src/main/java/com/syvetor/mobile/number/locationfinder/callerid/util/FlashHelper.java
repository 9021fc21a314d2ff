package com.syvetor.mobile.number.locationfinder.callerid.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.Build;

import com.syvetor.mobile.number.locationfinder.callerid.R;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

import app.device.PreferenceStore;

/**
 * Blinks the torch during an incoming call with the flash-alert settings (flash_frequency x 50 ms
 * per toggle, the chosen blink count or "always"), as FlashAlertAct's test does.
 */
public final class FlashHelper {
    private final CameraManager cameraManager;
    private Camera camera;
    private Timer blinkTimer;
    private int blinkCount;
    private volatile boolean torchOn;

    public FlashHelper(Context context) {
        cameraManager = Build.VERSION.SDK_INT > 23
                ? (CameraManager) context.getSystemService(Context.CAMERA_SERVICE) : null;
    }

    public synchronized void setActive(final Context context, boolean on) {
        if (on) {
            if (blinkTimer != null) return;
            final String always = context.getString(R.string.always);
            final String blinkNumber = PreferenceStore.getBlinkNumber(context, always);
            int period = PreferenceStore.getInt(context, "flash_frequency", 10) * 50;
            blinkCount = 0;
            blinkTimer = new Timer();
            blinkTimer.schedule(new TimerTask() {
                @Override public void run() {
                    blinkCount++;
                    // Every on or off toggle is one tick, so N blinks end after N*2 ticks.
                    if (!blinkNumber.equals(always)
                            && (!Pattern.compile("^[-\\+]?[\\d]*$").matcher(blinkNumber).matches()
                            || blinkCount > Integer.valueOf(blinkNumber) * 2)) {
                        setActive(context, false);
                        return;
                    }
                    setTorch(context, !torchOn);
                }
            }, 0, period);
        } else {
            if (blinkTimer != null) {
                blinkTimer.cancel();
                blinkTimer = null;
            }
            if (torchOn) setTorch(context, false);
        }
    }

    private void setTorch(Context context, boolean on) {
        torchOn = on;
        try {
            if (cameraManager != null) {
                cameraManager.setTorchMode(cameraManager.getCameraIdList()[0], on);
            } else if (on) {
                if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) return;
                if (camera == null) camera = Camera.open();
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(parameters);
                camera.startPreview();
            } else if (camera != null) {
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
