/*
 * Application class that publishes itself through static fields, counts started activities and
 * forwards every activity lifecycle event to the callbacks list. It also runs a start-up step:
 * from onCreate, state is 4 until a task posted to the main loop calls onStartUpDone, which sets
 * state 1 and releases every ViewListener queued by register.
 */
package appbase;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import base.ActivityCallbacks;

/**
 * The application base: a static handle on the application, the count of started screens, and
 * the activity callbacks that other parts register in {@link #callbacks}.
 */
public class AppContext extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * All four of these statics stay null until onCreate runs.
     */
    public static Context context;
    public static AppContext instance;
    public static AppContext application;
    public static AppContext INSTANCE;
    /** Remote-config start-up state: 4 while it runs (ad loads wait meanwhile), then 1 when done. */
    public static int state;

    /**
     * Started minus stopped activities, so 0 means none is visible. For example, A starts (1), B
     * starts (2), then A stops (1).
     */
    public int activeCount;
    public final List<ActivityCallbacks> callbacks = new ArrayList<>();
    /**
     * Listeners queued by register while start-up is unfinished.
     */
    private final List<ViewListener> listeners = new ArrayList<>();

    public interface ViewListener {
        void onSuccess();

        void onFailure();
    }

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        instance = this;
        application = this;
        INSTANCE = this;
        registerActivityLifecycleCallbacks(this);
        // Set before the completion task is posted, so any caller in between sees start-up as
        // still running.
        state = 4;
        // The remote-config stand-in has nothing to fetch: its values are ready on the next turn
        // of the main loop.
        new Handler(Looper.getMainLooper()).post(this::onStartUpDone);
    }

    /** Start-up reached its end: the waiting listeners are told. */
    public void onStartUpDone() {
        state = 1;
        // The list is copied and cleared first, so a listener that registers from onSuccess sees
        // state 1 and runs at once instead of joining a list being walked.
        List<ViewListener> waiting = new ArrayList<>(listeners);
        listeners.clear();
        for (ViewListener listener : waiting) {
            listener.onSuccess();
        }
    }

    public boolean isAdsEnabled() {
        return true;
    }

    /** Hears when start-up is done; told at once when it already is. */
    public void register(ViewListener listener) {
        // After start-up, onSuccess runs synchronously inside this call.
        if (state == 1) {
            listener.onSuccess();
        } else {
            listeners.add(listener);
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        // Each dispatch walks a copy, so a callback may add or remove entries in callbacks without
        // breaking the loop.
        for (ActivityCallbacks callback : new ArrayList<>(callbacks)) {
            callback.onActivityCreated(activity, bundle);
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        activeCount++;
        for (ActivityCallbacks callback : new ArrayList<>(callbacks)) {
            callback.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        for (ActivityCallbacks callback : new ArrayList<>(callbacks)) {
            callback.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        for (ActivityCallbacks callback : new ArrayList<>(callbacks)) {
            callback.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        activeCount--;
        for (ActivityCallbacks callback : new ArrayList<>(callbacks)) {
            callback.onActivityStopped(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
        for (ActivityCallbacks callback : new ArrayList<>(callbacks)) {
            callback.onActivitySaveInstanceState(activity, bundle);
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        for (ActivityCallbacks callback : new ArrayList<>(callbacks)) {
            callback.onActivityDestroyed(activity);
        }
    }
}
