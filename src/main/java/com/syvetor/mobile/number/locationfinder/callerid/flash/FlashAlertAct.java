/*
 * Settings screen for flashing the camera torch on incoming calls. It loads the call-flash,
 * shake-to-stop, frequency and blink-count preferences into the bound views, hands the activity to
 * separate click and seek-bar listener classes, and asks for the camera permission. A test run
 * goes through setBlinking, whose Timer task toggles the torch on each tick, using camera2 above
 * API 23 and the legacy Camera otherwise, and ends once a stored finite blink count is reached.
 * State such as testing, torchOn and blinkTimer sits in public fields that the UI thread and the
 * timer thread share.
 */
package com.syvetor.mobile.number.locationfinder.callerid.flash;

import android.Manifest;
import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity;
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ActFlashSettingSaBinding;
import com.syvetor.mobile.number.locationfinder.callerid.ad.AdHelper;
import com.syvetor.mobile.number.locationfinder.callerid.util.PermissionHelper;
import com.syvetor.mobile.number.locationfinder.callerid.view.MyScrollV;


import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

import app.dialog.ConfirmDialog;
import app.dialog.ReadCallLogPermissionDialog;

import app.device.DisplayUtil;
import app.device.PreferenceStore;

import flash.listeners.BackClickListener;
import flash.listeners.BlinkDelayClickListener;
import flash.listeners.FlashToggleClickListener;
import flash.listeners.FrequencySeekBarListener;
import flash.listeners.ShakeToggleClickListener;
import flash.listeners.TestToggleClickListener;

public class FlashAlertAct extends BaseActivity {
    public int flashFrequency;
    public ActFlashSettingSaBinding binding;
    public app.permission.PermissionHelper permissionChecker;
    public CameraManager cameraManager;
    /**
     * Counts timer ticks in the current test; each tick is one torch toggle, and the count resets
     * to 0 when a finite blink count is reached.
     */
    public int blinkCount;
    public boolean testing;
    public Camera camera;
    public FlashAlertAct activity;
    public Timer blinkTimer;
    public ReadCallLogPermissionDialog permissionDialog;
    /**
     * Volatile because the timer thread flips it while the UI thread reads it when stopping.
     */
    public volatile boolean torchOn;
    public String blinkNumberText;

    /**
     * Turns the torch off on the first camera id above API 23; otherwise it stops and releases the
     * legacy Camera, so the next on-tick reopens it. Errors are only printed.
     */
    public void stopFlash() {
        torchOn = false;
        try {
            if (Build.VERSION.SDK_INT > 23) {
                cameraManager.setTorchMode(cameraManager.getCameraIdList()[0], false);
            } else if (camera != null) {
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passing true creates and schedules a new Timer; passing false cancels the current one and
     * turns the torch off if it is on.
     */
    public void setBlinking(boolean on) {
        if (on) {
            // The tick period in ms is the stored frequency times 50, so the default of 10 gives
            // 500 ms per toggle, or one on/off cycle per second.
            int flashDuration = PreferenceStore.getInt(activity, "flash_frequency", 10) * 50;
            // Each tick toggles the torch; stops once the chosen blink count is reached
            TimerTask timerTask = new TimerTask() {
                public void run() {
                    blinkCount++;
                    blinkNumberText = PreferenceStore.getBlinkNumber(activity, getString(R.string.always));
                    if (!blinkNumberText.equals(getString(R.string.always))) {
                        // Two ticks make one blink, so a count of 3 lets ticks 1 to 6 toggle and
                        // stops on tick 7 before toggling; text that is not an optional sign
                        // followed by digits stops the test at once.
                        if (!Pattern.compile("^[-\\+]?[\\d]*$").matcher(blinkNumberText).matches() || blinkCount > Integer.valueOf(blinkNumberText) * 2) {
                            testing = false;
                            // A TimerTask runs on the timer's own thread, so the button label is
                            // reset on the UI thread.
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    binding.tvTest.setText(getString(R.string.test));
                                }
                            });
                            // Cancelling from inside the task lets this run finish and prevents
                            // any further ticks.
                            setBlinking(false);
                            blinkCount = 0;
                            return;
                        }
                    }
                    if (!torchOn) {
                        torchOn = true;
                        try {
                            // At API 23 and below, the legacy Camera is opened, switched to torch
                            // mode and previewed only when a camera-flash feature is reported; the
                            // return ends this tick.
                            if (Build.VERSION.SDK_INT <= 23) {
                                FeatureInfo[] features = activity.getPackageManager().getSystemAvailableFeatures();
                                for (FeatureInfo f : features) {
                                    if (PackageManager.FEATURE_CAMERA_FLASH.equals(f.name)) {
                                        if (null == camera)
                                            camera = Camera.open();
                                        if (null != camera) {
                                            Camera.Parameters parameters = camera.getParameters();
                                            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                                            camera.setParameters(parameters);
                                            camera.startPreview();
                                        }
                                        return;
                                    }
                                }
                            } else {
                                cameraManager.setTorchMode(cameraManager.getCameraIdList()[0], true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        stopFlash();
                    }
                }
            };
            blinkTimer = new Timer();
            blinkTimer.schedule(timerTask, 0, flashDuration);
        } else {
            if (blinkTimer != null) {
                blinkTimer.cancel();
            }
            if (torchOn) {
                stopFlash();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For the activity result with request code 1124, the permanent-denial dialog is closed if
        // camera access is now granted.
        if (requestCode == 1124) {
            int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (cameraPermission == PackageManager.PERMISSION_GRANTED) {
                if (permissionDialog != null && permissionDialog.isShowing()) {
                    permissionDialog.dismiss();
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // binding is read right after super.onCreate, so initViews must already have inflated it
        // by that point.
        super.onCreate(bundle);
        activity = this;
        boolean callFlash = PreferenceStore.getBoolean(this, "call_flash");
        binding.ivFlashAlert.setSelected(callFlash);
        binding.ivFlashAlert.setOnClickListener(new FlashToggleClickListener(this));
        binding.ivShake.setSelected(PreferenceStore.getBoolean(activity, "shake_to_stop"));
        binding.ivShake.setOnClickListener(new ShakeToggleClickListener(this));
        // cameraManager is obtained only above API 23, which matches the version checks in
        // stopFlash and in the timer task that use it.
        if (Build.VERSION.SDK_INT > 23) {
            cameraManager = (CameraManager) activity.getSystemService(CAMERA_SERVICE);
        }
        permissionChecker = new app.permission.PermissionHelper(this);
        flashFrequency = PreferenceStore.getInt(activity, "flash_frequency", 10);
        binding.seekBar.setMax(10);
        // Seek position is frequency - 4 on a 0..10 bar (FrequencySeekBarListener adds the 4
        // back), so the default 10 gives 6.
        binding.seekBar.setProgress(flashFrequency - 4);
        binding.tvBlinkNumber.setText(PreferenceStore.getBlinkNumber(this, getString(R.string.always)));
        binding.ivBack.setOnClickListener(new BackClickListener(this));
        requestCameraPermission();
        binding.touchBlinkNum.setOnClickListener(new BlinkDelayClickListener(this));
        binding.tvTest.setOnClickListener(new TestToggleClickListener(this));
        binding.seekBar.setOnProgressSelectListener(new FrequencySeekBarListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // A non-null timer means a test was started, so the test is stopped and its label restored
        // when the screen goes to the background.
        if (blinkTimer != null) {
            setBlinking(false);
            testing = false;
            binding.tvTest.setText(getString(R.string.test));
        }
    }

    @Override
    public void onResume() {
        // The call_flash preference is overwritten on every resume to match the camera permission,
        // so the toggle never shows as on without that permission.
        if (permissionChecker.isGranted(Manifest.permission.CAMERA)) {
            PreferenceStore.putBoolean(activity, "call_flash", true);
            binding.ivFlashAlert.setSelected(true);
        } else {
            PreferenceStore.putBoolean(activity, "call_flash", false);
            binding.ivFlashAlert.setSelected(false);
        }
        binding.ivShake.setSelected(PreferenceStore.getBoolean(activity, "shake_to_stop"));
        super.onResume();
    }


    @Override
    public void initViews() {
        binding = ActFlashSettingSaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColorInt(Color.parseColor("#181818"));
        immersionBar.statusBarDarkFont(false);
        immersionBar.init();
        int mHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        int topHeight = (int) ((float) mHeight * 0.241F);
        int margin = 72 + 4;
        // This is the space left below a 24.1% header after a 76 dp margin. For example, on a 2000
        // px screen where 76 dp = 200 px and 438 dp = 1150 px, topHeight is 482 and topPadding is
        // 1318.
        int topPadding = mHeight - topHeight - DisplayUtil.dpToPx(margin);
        int minHeight = DisplayUtil.dpToPx(126 + 312);

        // When the space fits the 438 dp content, padding is the larger of 24.8% of the height and
        // the leftover, so max(496, 168) = 496 in the example. Otherwise it falls back to the
        // header height, and the scroll view gets a listener with no overrides.
        if (topPadding >= minHeight) {
            topPadding = Math.max((int) ((float) mHeight * 0.248F), topPadding - minHeight);
            binding.clAlert.setPadding(0, topPadding, 0, 0);
        } else {
            binding.clAlert.setPadding(0, topHeight, 0, 0);
            binding.scrollView.setOnScrollChanged(new MyScrollV.OnScrollListener() {
            });
        }
    }

    /**
     * A denial shows a confirm dialog whose action calls this method again. A permanent denial
     * shows the dialog kept in permissionDialog, which onActivityResult can close. A grant does
     * nothing here.
     */
    public void requestCameraPermission() {
        requestPermission(new String[]{Manifest.permission.CAMERA}, true, new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionPermanentlyDenied(String[] strings) {
                permissionDialog = new ReadCallLogPermissionDialog(activity, getString(R.string.camera), false);
                permissionDialog.show();
            }

            @Override
            public void onPermissionDenied(String[] strings) {
                new ConfirmDialog(currentActivity, new Runnable() {
                    @Override
                    public void run() {
                        requestCameraPermission();
                    }
                }, getString(R.string.open_flash_permission), getString(R.string.grant)).show();
            }

            @Override
            public void onPermissionGranted() {
            }
        });
    }

    @Override
    public void onBackPressed() {
        AdHelper.showInterstitialAd(this, "Inter_BackToHome", new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }
}
