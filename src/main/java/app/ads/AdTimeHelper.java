/*
 * Base for ad loaders that caches one loaded ad per RetryState, schedules delayed reload tasks
 * keyed by a caller-supplied object, and sends ad events to Firebase Analytics. load cancels any
 * task already pending under its key, makes sure AdManager settings exist, then posts an
 * AdReloadTask on TaskExecutor after a delay from getRetryDelay. That delay grows with the
 * placement's failure count. The static log helpers all funnel into logFirebaseEvent, which also
 * needs AdManager's firstLaunch flag.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import ads.util.ListUtils;
import app.ads.consent.AdConfig2;
import app.ads.consent.AdManager;
import app.ads.consent.FirebaseLogHelper;
import app.ads.consent.RetryState;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import app.executor.TaskExecutor;
import core.flow.FlowUtils;

/**
 * A is the cached ad type, LC the load config and LCB the callback passed to doLoad, and IC the
 * settings type that createCallback returns.
 */
public abstract class AdTimeHelper<A, LC extends AdEntryBase, LCB extends LoadResultCallback<A>, IC extends AdSettings2> {
    public final String logTag = getClass().getSimpleName();
    public final Object lock = new Object();
    /**
     * Guarded by locking the map itself, not this helper, so cache reads and writes never wait on
     * the synchronized load or cancelPending.
     */
    public final ArrayMap<RetryState, A> cache = new ArrayMap<>();
    /**
     * Maps a caller's key to the reload task posted for it; load and cancelPending, both
     * synchronized on this instance, read and change it.
     */
    public final HashMap<Object, Runnable> pendingTasks = new HashMap<>();
    public final HashMap<RetryState, Boolean> enabledPlacements = new HashMap<>();

    /**
     * Each log helper passes logFirebaseEvent its own event name taken from FlowUtils.xorToString.
     */
    public static void logEvent(Context ctx, RetryState adType, String unitId) {
        FlowUtils.xorToString(new byte[]{}, new byte[]{});
        logFirebaseEvent(ctx, adType, unitId, FlowUtils.xorToString(new byte[]{}, new byte[]{}));
    }

    public static void logFirebaseEvent(Context ctx, RetryState adType, String unitId, String eventName) {
        // Nothing is logged unless AdManager's firstLaunch flag is set.
        if (!AdManager.INSTANCE.firstLaunch.get()) {
            return;
        }

        // Returns silently on a null context or type, or an empty unit ID, type name or event
        // name.
        if (ctx == null || adType == null || TextUtils.isEmpty(unitId) || TextUtils.isEmpty(adType.name) || TextUtils.isEmpty(eventName)) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put(FlowUtils.xorToString(new byte[]{}, new byte[]{}), unitId);

        String adTypeStr = adType.name;
        // Keeps only the last five characters of the type name, so a 12-character name is cut to
        // its characters 7 through 11.
        if (adTypeStr.length() > 5) {
            adTypeStr = adTypeStr.substring(adTypeStr.length() - 5);
        }

        params.put(FlowUtils.xorToString(new byte[]{}, new byte[]{}), adTypeStr);
        params.put(FlowUtils.xorToString(new byte[]{}, new byte[]{}), eventName);

        // make sure the logging helper instance exists
        synchronized (FirebaseLogHelper.class) {
            // Checked under the class lock, so concurrent loggers create at most one instance.
            if (FirebaseLogHelper.instance == null) {
                FirebaseLogHelper.instance = new FirebaseLogHelper();
            }
        }
        String analyticsEvent = FlowUtils.xorToString(new byte[]{}, new byte[]{});
        // If the analytics event name is empty, nothing is sent.
        if (!TextUtils.isEmpty(analyticsEvent)) {
            try {
                Bundle bundle = new Bundle();
                // Every value in params is a non-null String, so for this map only the putString
                // branch runs.
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    if (value instanceof Byte) {
                        bundle.putByte(key, (Byte) value);
                    } else if (value instanceof String) {
                        bundle.putString(key, (String) value);
                    } else if (value instanceof Character) {
                        bundle.putChar(key, (Character) value);
                    } else if (value instanceof Short) {
                        bundle.putShort(key, (Short) value);
                    } else if (value instanceof Float) {
                        bundle.putFloat(key, (Float) value);
                    } else if (value instanceof CharSequence) {
                        bundle.putCharSequence(key, (CharSequence) value);
                    } else if (value instanceof Parcelable) {
                        bundle.putParcelable(key, (Parcelable) value);
                    } else if (value instanceof Parcelable[]) {
                        bundle.putParcelableArray(key, (Parcelable[]) value);
                    } else if (value instanceof ArrayList) {
                        bundle.putParcelableArrayList(key, (ArrayList) value);
                    } else if (value instanceof SparseArray) {
                        bundle.putSparseParcelableArray(key, (SparseArray) value);
                    } else if (value instanceof Serializable) {
                        bundle.putSerializable(key, (Serializable) value);
                    }
                }
                // Any failure while building or sending is caught and printed, so logging does not
                // throw to the caller.
                FirebaseAnalytics.getInstance(ctx).logEvent(analyticsEvent, bundle);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The delay is reloadIntervalMillis times mode raised to the failure count: with an interval
     * of 1000, mode 2 and 3 failures it is 1000 * 8 = 8000 ms.
     */
    public static long getRetryDelay(RetryState retryState) {
        AdConfig2.Settings2 latestSettings = AdManager.INSTANCE.getSettings();
        if (latestSettings != null) {
            String fetchKey = latestSettings.quaternaryKey;
            if (ListUtils.isNotEmpty(fetchKey)) {
                long interval = FirebaseRemoteConfig.getInstance().getLong(fetchKey);
                // Writes the fetched interval into the shared settings object, so every later
                // reader of reloadIntervalMillis sees it.
                globalSettings().reloadIntervalMillis = interval;
            }

        }
        // The power is cut to a long before multiplying; a failure count of 0 gives a factor of 1,
        // so the delay is the base interval.
        double r = Math.pow(globalSettings().mode, retryState.failureCount);
        return globalSettings().reloadIntervalMillis * ((long)r);
    }

    public static void logImpression(Context ctx, RetryState adType, String unitId) {
        FlowUtils.xorToString(new byte[]{}, new byte[]{});
        logFirebaseEvent(ctx, adType, unitId, FlowUtils.xorToString(new byte[]{}, new byte[]{}));
    }

    public static void logClick(Context ctx, RetryState adType, String unitId) {
        FlowUtils.xorToString(new byte[]{}, new byte[]{});
        logFirebaseEvent(ctx, adType, unitId, FlowUtils.xorToString(new byte[]{}, new byte[]{}));
    }

    public static void logError(Context ctx, RetryState adType, String unitId) {
        FlowUtils.xorToString(new byte[]{}, new byte[]{});
        logFirebaseEvent(ctx, adType, unitId, FlowUtils.xorToString(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads the AdManager settings afresh on each call, and they may be null.
     */
    public static AdConfig2.Settings2 globalSettings() {
        return AdManager.INSTANCE.getSettings();
    }

    /**
     * Returns null when no ad is cached for the placement.
     */
    @Nullable
    public final A getCached(RetryState retryState) {
        synchronized (cache) {
            return cache.get(retryState);
        }
    }

    public final synchronized void load(final Context context, final AdEntryBase adEntryBase, Object pendingTask, final AdOpenCallback adOpenCallback) {
        cancelPending(pendingTask);
        AdManager adManager = AdManager.INSTANCE;
        // Settings must exist before getRetryDelay reads them below.
        adManager.ensureSettings();
        FlowUtils.xorToString(new byte[]{}, new byte[]{});
        // The task holds the context only weakly, so a delayed reload does not keep it alive.
        final WeakReference<Context> context1 = new WeakReference<>(context);

        AdReloadTask task = new AdReloadTask(this, pendingTask, context1, adOpenCallback, adEntryBase);
        pendingTasks.remove(pendingTask);
        // A task is posted only for a non-null key that is not an empty string; otherwise nothing
        // is scheduled and the key stays unmapped.
        if (pendingTask != null && (!(pendingTask instanceof String) || !TextUtils.isEmpty(pendingTask.toString()))) {
            pendingTasks.put(pendingTask, task);
            // The delay comes from the entry's placement, so repeated failures space reloads
            // further apart.
            TaskExecutor.getInstance().postDelayed(task, getRetryDelay(adEntryBase.placement));
        }
    }

    /**
     * Replaces any ad already cached for the same placement.
     */
    public final void putCached(RetryState retryState, A ad) {
        synchronized (cache) {
            cache.put(retryState, ad);
        }
    }

    /**
     * A null or unknown key does nothing; a found task is cancelled on TaskExecutor and its entry
     * removed.
     */
    public final synchronized void cancelPending(Object pendingKey) {
        if (pendingTasks.get(pendingKey) != null) {
            FlowUtils.xorToString(new byte[]{}, new byte[]{});
            TaskExecutor.getInstance().cancel(pendingTasks.get(pendingKey));
            pendingTasks.remove(pendingKey);
        }
    }

    /**
     * Returns the removed ad, or null if none was cached.
     */
    public final A removeCached(RetryState retryState) {
        synchronized (cache) {
            return cache.remove(retryState);
        }
    }

    /**
     * Subclasses build the settings object of type IC.
     */
    abstract public IC createCallback();

    /**
     * Subclasses perform the actual load; the callback may be null.
     */
    abstract public void doLoad(Context context, LC loadConfig, @Nullable LCB loadCallback);

    abstract public int getFormat();
}
