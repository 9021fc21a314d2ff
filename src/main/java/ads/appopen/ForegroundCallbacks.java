/*
 * Counts screens in each lifecycle stage and turns those counts into app-wide events. A callback
 * fires only when a count rises from zero or falls back to it. The counters are plain ints,
 * changed on the main thread, where Android delivers activity callbacks.
 */
package ads.appopen;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.ActivityCallbacks;

/**
 * The app's own lifecycle, told from its screens' callbacks (registered in AppContext.callbacks):
 * onStart when the first screen starts (the app comes to the front), onStop when the last one
 * stops (it goes to the back), onResume/onPause when the first screen resumes / the last one pauses, onDestroy when the last screen
 * is gone.
 */
public abstract class ForegroundCallbacks implements ActivityCallbacks {
    /**
     * Screens now started, resumed and created; each count goes up on its callback and down on the
     * opposite one.
     */
    private int started = 0;
    private int resumed = 0;
    private int created = 0;

    public abstract void onStart();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onStop();

    public abstract void onRestart();

    public abstract void onDestroy();

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        created++;
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // The test reads the value before the increment: the first start sees 0 and fires onStart,
        // and a second screen sees 1 and does not.
        if (started++ == 0) {
            onStart();
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        if (resumed++ == 0) {
            onResume();
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        // The guard keeps the count from going below zero when a pause comes without a counted
        // resume, and then no onPause fires. With two resumed screens, the first pause leaves 1
        // and the second reaches 0 and fires.
        if (resumed > 0 && --resumed == 0) {
            onPause();
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        if (started > 0 && --started == 0) {
            onStop();
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (created > 0 && --created == 0) {
            onDestroy();
        }
    }
}
