/*
 * Base activity shared by the app's screens. onCreate records the activity, colours the status bar
 * with the colour a subclass returns, then calls initViews, so a subclass that inflates its views
 * there has them ready once super.onCreate returns. A permission request stores its callback or
 * action in a field until onRequestPermissionsResult, which tells the two kinds of request apart
 * by request code. The progress dialog and the disposables last until onDestroy, which dismisses
 * the dialog and clears the disposables.
 */
package com.syvetor.mobile.number.locationfinder.callerid.base;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.util.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Base of the app's screens: the status bar colour, permission requests with one callback
 * form, a progress dialog, and the disposables a screen holds while it lives.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Separate codes let onRequestPermissionsResult send a result either to the general callback
     * or to the notification action.
     */
    private static final int REQUEST_PERMISSIONS = 1001;
    private static final int REQUEST_NOTIFICATION = 1002;

    public BaseActivity currentActivity;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Only one request waits at a time: a second requestPermission before the answer replaces this
     * callback, and the first one is never called.
     */
    private PermissionHelper.PermissionCallback pendingCallback;
    private Runnable pendingNotificationAction;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentActivity = this;
        // getStatusBarColorRes runs here, before the subclass's own onCreate body, so an override
        // must not depend on state set there.
        ImmersionBar.with(this).statusBarColor(getStatusBarColorRes()).statusBarDarkFont(true).init();
        initViews();
    }

    /** Colour resource of the status bar; screens drawn under it return a transparent one. */
    public int getStatusBarColorRes() {
        return R.color.color_status_bar;
    }

    /** Builds the screen's views; called from onCreate. */
    public void initViews() {
    }

    /**
     * True from the moment finish() is called, not only after destruction, so late async work can
     * check it before touching views.
     */
    public boolean isActivityGone() {
        return isFinishing() || isDestroyed();
    }

    public boolean isFinishingOrDestroyed() {
        return isActivityGone();
    }

    /**
     * Asks for the permissions that are not granted yet; the callback hears granted, denied, or
     * permanently denied (the system will not ask again).
     */
    public void requestPermission(String[] permissions, boolean explain, PermissionHelper.PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When everything is already granted, the callback runs at once, with no system dialog and
        // nothing stored.
        if (missing.isEmpty()) {
            callback.onPermissionGranted();
            return;
        }
        pendingCallback = callback;
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSIONS);
    }

    /** Runs the action once notifications may be posted (asked for on Android 13 and later). */
    public void runWithNotificationPermission(Runnable action) {
        String permission = "android.permission.POST_NOTIFICATIONS";
        // Below API 33, posting notifications needs no runtime grant, so the action runs at once.
        if (Build.VERSION.SDK_INT < 33
                || ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            action.run();
            return;
        }
        pendingNotificationAction = action;
        ActivityCompat.requestPermissions(this, new String[]{permission}, REQUEST_NOTIFICATION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_NOTIFICATION) {
            // The action is taken and cleared first, then runs whatever the user answered, since
            // the result arrays are not read on this path.
            Runnable action = pendingNotificationAction;
            pendingNotificationAction = null;
            if (action != null) {
                action.run();
            }
            return;
        }
        // A result for an unknown code, or one that arrives with no callback waiting, is ignored.
        if (requestCode != REQUEST_PERMISSIONS || pendingCallback == null) {
            return;
        }
        PermissionHelper.PermissionCallback callback = pendingCallback;
        pendingCallback = null;
        List<String> denied = new ArrayList<>();
        boolean permanently = false;
        for (int i = 0; i < permissions.length; i++) {
            // A missing grantResults entry counts as denied. A denial is permanent when the system
            // would no longer show a rationale. Example: A denied with rationale true and B denied
            // with rationale false gives onPermissionPermanentlyDenied with both A and B.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    permanently = true;
                }
            }
        }
        // An empty result is an interrupted request: nothing was granted.
        if (denied.isEmpty() && grantResults.length > 0) {
            callback.onPermissionGranted();
        } else if (permanently) {
            callback.onPermissionPermanentlyDenied(denied.toArray(new String[0]));
        } else {
            // An interrupted request with empty arrays ends here with an empty denied array.
            callback.onPermissionDenied(denied.toArray(new String[0]));
        }
    }

    public void showProgressDialog() {
        // No dialog is shown once the activity is finishing or destroyed, because its window is
        // going away.
        if (isActivityGone()) {
            return;
        }
        // The dialog is built once, cannot be cancelled with back, and is reused by later calls.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.loading));
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it does not stay on the closing
        // window. clear() disposes every subscription but leaves the container usable.
        dismissProgressDialog();
        disposables.clear();
        super.onDestroy();
    }
}
