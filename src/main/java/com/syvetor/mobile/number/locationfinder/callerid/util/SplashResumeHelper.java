package com.syvetor.mobile.number.locationfinder.callerid.util;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/** Runs a step now if the activity is resumed, otherwise on its next resume (once). */
public final class SplashResumeHelper {
    private SplashResumeHelper() {
    }

    public static void runWhenResumed(AppCompatActivity activity, Runnable runnable) {
        Lifecycle lifecycle = activity.getLifecycle();
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            runnable.run();
            return;
        }
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
                lifecycle.removeObserver(this);
                runnable.run();
            }
        });
    }
}
