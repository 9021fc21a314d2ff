/*
 * Speedometer screen that requests location permissions, binds CustomLocationService once location
 * is on, and shows speeds arriving as SpeedEvent on the EventBus in a gauge and a text label. The
 * static CustomLocationService.paused flag is shared state. It is set true on create, on pause, on
 * service connection and when stopping, and it is cleared only by the start button's callback or
 * by onResume while tracking is true. The start button runs a fresh permission check whose
 * callback turns tracking on. When location is off, control goes to the GPS dialog, whose settings
 * screen returns through onActivityResult with code 7523.
 */
package com.syvetor.mobile.number.locationfinder.callerid.speedometer;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import app.dialog.ReadCallLogPermissionDialog;
import event.LocationEvent;
import event.SpeedEvent;
import indicator.SpeedIndicator;
import app.permission.PermissionHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.anastr.speedviewlib.ImageSpeedometer;
import com.google.gson.Gson;
import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity;
import com.syvetor.mobile.number.locationfinder.callerid.service.CustomLocationService;
import com.syvetor.mobile.number.locationfinder.callerid.ad.AdHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpeedActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.view_speedmeter)
    ImageSpeedometer mViewSpeedmeter;
    @BindView(R.id.tv_start)
    TextView tvStartPause;
    @BindView(R.id.cl_velometer)
    ConstraintLayout clVelometer;
    @BindView(R.id.tv_num)
    TextView tvNum;

    /**
     * Used only in onActivityResult to check the GPS and network providers.
     */
    public LocationManager locationManager;
    public static final int DEFAULT_CODE = 0;
    /**
     * Null until location is first found enabled; onActivityResult uses the null check to decide
     * whether to bind.
     */
    public LocationServiceConnection locationServiceConnection;
    /**
     * Asked in onActivityResult whether fine location is granted.
     */
    public PermissionHelper permissionHelper3;
    /**
     * Permission dialog shown after a permanent denial; it is dismissed in onActivityResult once
     * both permissions are granted.
     */
    public ReadCallLogPermissionDialog loadingDialog;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 7523 is the request code showGpsDialog uses for the location settings screen.
        if (requestCode == 7523) {
            // Location counts as on if either the GPS or the network provider is enabled.
            boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                    locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            // The start button is hidden only when location is still off and fine location is not
            // granted.
            if (!gpsEnabled && !permissionHelper3.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                tvStartPause.setVisibility(View.GONE);
            } else {
                tvStartPause.setVisibility(View.VISIBLE);
                // Location was off at the start, so the service is bound now that it is on.
                if (gpsEnabled && locationServiceConnection == null) new ActivityLocationCallback(this).onLocationEnabled();
            }
        } else if (requestCode == 1124) {
            // Code 1124 is handled as the return from a permission screen: the permission dialog
            // is closed only when it is showing and both fine and coarse location are granted.
            boolean fine = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            boolean coarse = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            if (fine && coarse && loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so SpeedEvent delivery spans the
        // activity's lifetime.
        EventBus.getDefault().register(this);
        this.locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        // Starts paused; onResume clears the flag only while tracking, so updates flow while the screen is in front and tracking is on.
        CustomLocationService.paused = true;
        this.permissionHelper3 = new PermissionHelper(this);

        // After a grant, this callback either binds the service or shows the GPS dialog.
        LocationStateCallback callback = new ActivityLocationCallback(this);
        String[] permissions = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
        };
        requestPermission(permissions, true, new PermissionRequestListener(this, callback));

        // Relies on mViewSpeedmeter already being bound by initViews.
        Drawable drawable = getResources().getDrawable(R.drawable.ic_speed_indicator);
        int imageSize = drawable.getIntrinsicWidth();
        // Converts 72dp of margin to pixels with rounding. For example, at density 3.0 this gives
        // (int)216.5 = 216 px, so a 1080 px wide screen leaves 864 px of available width for the
        // indicator.
        int totalMargin = (int) (72 * getResources().getDisplayMetrics().density + 0.5f);
        int availableWidth = getResources().getDisplayMetrics().widthPixels - totalMargin;
        SpeedIndicator indicator = new SpeedIndicator(getApplicationContext(), imageSize, availableWidth);
        mViewSpeedmeter.setIndicator(indicator);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The connection exists only if onLocationEnabled ran, so unbinding is skipped otherwise.
        if (locationServiceConnection != null) {
            unbindService(locationServiceConnection);
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LocationEvent event) {

    }

    /**
     * Runs on the main thread, so it can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SpeedEvent event) {
        Gson gson = new Gson();
        String json = gson.toJson(event);
        // The speed is truncated to an int and capped at 100. For example, 123.7 becomes 100 and
        // 42.9 becomes 42. The same value is shown with a km/h label and drives a 500 ms gauge
        // animation.
        int speed = (int) event.speed;
        if (speed>100) speed = 100;
        String text = String.format("%d km/h", speed);
        tvNum.setText(text);
        mViewSpeedmeter.speedTo(speed, 500L);
    }


    /**
     * True after the user starts measuring. It decides whether onResume lets the service run and
     * which branch the start button takes.
     */
    public boolean tracking = false;

    @Override
    public final void onPause() {
        super.onPause();
        // Updates stop whenever the screen leaves the foreground, regardless of tracking.
        CustomLocationService.paused = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Updates resume only if the user had started tracking.
        CustomLocationService.paused = !tracking;
    }

    @OnClick({R.id.iv_back, R.id.tv_start})
    public void onViewClicked(View view) {
        // Both binding click listeners route here, and dispatch is by view id.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_start:
                // Stop path: pause the service, clear tracking, and restore the start label and
                // background; no permission check is needed.
                if (tracking) {
                    CustomLocationService.paused = true;
                    tracking = false;
                    tvStartPause.setText(R.string.start_lower);
                    tvStartPause.setBackground(ContextCompat.getDrawable(currentActivity, R.drawable.bg_find_locations));
                    return;
                }
                // Start path: tracking turns on only after the permissions are granted and the
                // location mode is nonzero; otherwise the GPS dialog appears, and a denial leaves
                // tracking off. Unlike the onCreate callback, this one does not bind the service.
                LocationStateCallback callback = new LocationStateCallback() {
                    @Override
                    public void onLocationEnabled() {
                        CustomLocationService.paused = false;
                        tracking = true;
                        tvStartPause.setText(R.string.stop_lower);
                        tvStartPause.setBackground(ContextCompat.getDrawable(currentActivity, R.drawable.bg_speeds_stop));

                    }

                    @Override
                    public void onLocationDisabled() {
                        showGpsDialog(SpeedActivity.this);
                    }
                };
                String[] permissions = new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                };
                requestPermission(permissions, true, new PermissionRequestListener(this, callback));
                break;
            default:
                break;
        }
    }

    @Override
    public final void initViews() {
        setContentView(R.layout.activity_velo);
        // What ButterKnife.bind does (the butterknife artifact itself is not served): the generated binding.
        new SpeedActivity_ViewBinding(this, getWindow().getDecorView());
        // Makes the status bar transparent with dark icons; the layout then draws beneath it,
        // which is why the back icon gets a top margin below.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        // Push the back button below the status bar
        if (ivBack.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) ivBack.getLayoutParams()).topMargin = ImmersionBar.getStatusBarHeight(this);
            ivBack.requestLayout();
        }
    }

    /**
     * Offers the system location settings screen. Its result comes back with code 7523 to
     * onActivityResult, which shows or hides the start button and binds the service if location is
     * now on.
     */
    public final void showGpsDialog(Activity context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(getString(R.string.enable_gps));
        builder.setMessage(R.string.enable_gps_content);
        builder.setPositiveButton(R.string.enable, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // The settings screen is launched only if some activity handles the action.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    // The result goes to the given context; both callers pass this activity, so
                    // onActivityResult here receives it.
                    context.startActivityForResult(intent, 7523);
                }
            }
        });
        builder.setNegativeButton(R.string.cancel, new DismissClickListener());
        // Any exception from showing the dialog is swallowed, so no prompt appears in that case.
        try {
            builder.create().show();
        } catch (Exception e2) {
        }
    }

    @Override
    public final void onBackPressed() {
        // Finishing is handed to AdHelper as a callback under the key Inter_BackToHome, so the
        // activity closes only when that callback runs.
        AdHelper.showInterstitial(this, "Inter_BackToHome", new Runnable() {
            @Override
            public final void run() {
                finish();
            }
        });

    }

    /**
     * Created and bound by ActivityLocationCallback. On connect it forces the service to pause, so
     * a fresh bind does not start updates until start is tapped or onResume runs while tracking.
     */
    public class LocationServiceConnection implements ServiceConnection {
        public LocationServiceConnection() {
        }

        @Override
        public void onServiceConnected(ComponentName serviceName, IBinder service) {
            CustomLocationService.paused = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    /**
     * Outcome of a location check after the permissions are granted, with one method for each
     * location mode result.
     */
    public interface LocationStateCallback {

        void onLocationEnabled();

        void onLocationDisabled();
    }
}
