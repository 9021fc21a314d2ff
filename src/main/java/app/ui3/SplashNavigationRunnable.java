/*
 * Moves from the splash screen to the home screen. The navigation step is handed to
 * SplashResumeHelper.runWhenResumed, which decides when it runs. That step opens home, overrides
 * the transition animation and finishes the splash so that back does not return to it.
 */
package app.ui3;

import android.content.Intent;

import com.syvetor.mobile.number.locationfinder.callerid.main.HomeActivity;
import com.syvetor.mobile.number.locationfinder.callerid.main.SplashActivity;
import com.syvetor.mobile.number.locationfinder.callerid.util.SplashResumeHelper;

public final class SplashNavigationRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashNavigationRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SplashResumeHelper.runWhenResumed(this.activity, new Runnable() {
            @Override
            public final void run() {
                SplashActivity splashActivity = SplashNavigationRunnable.this.activity;
                int i = SplashActivity.defaultValue;
                splashActivity.getClass();
                splashActivity.startActivity(new Intent(splashActivity, HomeActivity.class));
                // The transition override must follow startActivity to apply to that launch.
                splashActivity.overridePendingTransition(-1, -1);
                splashActivity.finish();
            }
        });
    }
}
