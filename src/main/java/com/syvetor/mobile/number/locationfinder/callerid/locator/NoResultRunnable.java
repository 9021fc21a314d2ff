/*
 * Shows a short "no result" toast on the locator page when run, usually posted to the main thread
 * through runOnUiThread. It does nothing once isActivityGone() reports the activity is gone.
 */
package com.syvetor.mobile.number.locationfinder.callerid.locator;

import android.widget.Toast;

import com.syvetor.mobile.number.locationfinder.callerid.R;

/**
 * 无结果
 */
public final class NoResultRunnable implements Runnable {
    public final NumbersLocatorActivity activityRef;

    public NoResultRunnable(NumbersLocatorActivity activity) {
        activityRef = activity;
    }

    @Override
    public final void run() {
        final NumbersLocatorActivity activity = activityRef;
        if (activity.isActivityGone()) {
            return;
        }
        Toast.makeText(activity, R.string.common_result_no_result, Toast.LENGTH_SHORT).show();
    }
}
