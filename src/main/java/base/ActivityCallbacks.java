/*
 * Gives every lifecycle callback an empty default body. An implementor placed in
 * AppContext.callbacks therefore overrides only the events it needs and ignores the rest.
 */
package base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Activity lifecycle callbacks that an implementor overrides only in part. */
public interface ActivityCallbacks extends Application.ActivityLifecycleCallbacks {
    /**
     * AppContext calls all seven of these for every activity, so each unneeded one must stay a
     * harmless no-op.
     */
    @Override
    default void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
    }

    @Override
    default void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    default void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    default void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    default void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    default void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    default void onActivityDestroyed(@NonNull Activity activity) {
    }
}
