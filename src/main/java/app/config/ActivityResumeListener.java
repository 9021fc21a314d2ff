/*
 * Reacts to each activity resume by recording that activity on the UpdateManager and, unless the
 * presenter is busy, starting the update flow through a new ConnectionHolder. Whether the holder
 * shows, loads or is handed on depends on what is available: config already held by RemoteConfig,
 * a missing AppContext or FirebaseRemoteConfig instance, or neither missing. All other lifecycle
 * callbacks are left empty.
 */
package app.config;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import core.flow.FlowUtils;

import base.ActivityCallbacks;
import appbase.AppContext;

public final class ActivityResumeListener implements ActivityCallbacks {
    public final UpdateManager presenter;

    public ActivityResumeListener(UpdateManager presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {

    }

    @Override
    public final void onActivityResumed(@NonNull Activity activity) {
        final WeakReference<Activity> activityRef = new WeakReference<>(activity);
        UpdateManager presenter =this.presenter;
        // The reference is stored before the busy check, so the presenter points at the most
        // recently resumed activity even when no new work starts.
        presenter.activityRef = activityRef;
        if (presenter.busy.get()) {
            return;
        }

        RemoteConfig manager = RemoteConfig.getInstance();


        AppContext initializer = AppContext.INSTANCE;

        // Uses the label of the presenter's remote settings when they exist and the label is
        // non-empty, otherwise a string from FlowUtils.
        String placement = presenter.remoteConfig == null || TextUtils.isEmpty(presenter.remoteConfig.settings.label)
                ? FlowUtils.xorToString(new byte[]{},
                new byte[]{}) : presenter.remoteConfig.settings.label;
        ConnectionHolder holder=new ConnectionHolder(presenter);
        UpdateInfo config = manager.config;
        // Config that is already held is shown at once. Otherwise a plain load runs when either
        // dependency is missing, and only when both exist is the holder passed to a
        // ConfigLoadCallback registered on AppContext.
        if (config != null) {
            holder.show(config);
        } else if (initializer == null) {
            holder.load();
        } else if (FirebaseRemoteConfig.getInstance() == null) {
            // Remote config manager not available
            holder.load();
        } else {
            initializer.register(new ConfigLoadCallback(manager, placement, holder));
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {

    }


}
