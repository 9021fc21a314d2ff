/*
 * Loads house ads once per process and hands them to listeners keyed by a per-container id.
 * loadAds tags the container, registers its listener, and returns cached ads at once if an earlier
 * load succeeded. Otherwise it starts one background read of the stored JSON list. Results come
 * back on the main thread through a LoadCallback, which fills the cache, sets loadState and
 * notifies the listener of the last tagged container. When nothing is stored yet, CallbackBridge
 * waits for AppContext to report its fetch and then reads again; stopTimer drops a container's
 * listener and timer.
 */
package app.ads.load;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import appbase.AppContext;
import android.content.Context;
import android.content.SharedPreferences;
import app.executor.TaskExecutor;

import ads.util.ListUtils;
import core.flow.FlowUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Used through INSTANCE, so the maps, cache and state below are shared by every caller.
 */
public final class AdManager {
    public static final AdManager INSTANCE = new AdManager();

    public final String logTag = FlowUtils.xorToString(new byte[0], new byte[0]);
    /**
     * One listener per container id; a later put for the same id replaces the earlier listener,
     * and a null listener is stored as is.
     */
    public final ArrayMap<String, ListenerAdapter> adsByGroup = new ArrayMap<>();

    /**
     * Within this class only stopTimer reads this map, and it only clears entries.
     */
    public final ArrayMap<String, GroupHolder> timersByGroup = new ArrayMap<>();
    /**
     * Filled only with a non-empty list in onSuccess, so loadState 1 always comes with a non-empty
     * cache.
     */
    public final ArrayList cachedAds = new ArrayList<AdItem>();
    /**
     * Async results go only to the listener stored under this id; other callers still waiting on
     * the same load are not notified.
     */
    public String lastGroupId = "";
    // -1: not loaded yet, 0: loading, 1: loaded, 2: failed
    public final AtomicInteger loadState = new AtomicInteger(-1);

    /**
     * A null group gives an empty id. A group with no tag or an empty-string tag gets a random
     * UUID, so repeated calls on the same view return the same id.
     */
    public static String ensureGroupId(@Nullable ViewGroup g) {
        if (g == null) return "";
        if (g.getTag() == null || g.getTag().equals("")) {
            g.setTag(java.util.UUID.randomUUID().toString());
        }
        return g.getTag().toString();
    }

    /**
     * Turns a JSON array of ad objects into AdItems and keeps only items with a non-empty image
     * URL. Any error stops parsing and returns the items collected so far: for example, a
     * malformed third element leaves at most the first two.
     */
    @WorkerThread
    public static ArrayList parseAds(String data, AppContext toolbar) {
        ArrayList<AdItem> ads = new ArrayList<>();
        // Null or empty input gives an empty list instead of a JSON error.
        if (TextUtils.isEmpty(data)) return ads;

        try {
            JSONArray parentArray = new JSONArray(data);

            for (int i = 0; i < parentArray.length(); i++) {
                JSONObject parentObj = parentArray.getJSONObject(i);

                AdItem ad = new AdItem();
                ListUtils extras = ad.extras;
                ad.enabled = parentObj.optBoolean(FlowUtils.xorToString(new byte[0], new byte[0]), true);
                ad.headline = parentObj.optString(FlowUtils.xorToString(new byte[0], new byte[0]));
                ad.imageUrl = parentObj.optString(FlowUtils.xorToString(new byte[0], new byte[0]));
                ad.body = parentObj.optString(FlowUtils.xorToString(new byte[0], new byte[0]));
                ad.callToAction = parentObj.optString(FlowUtils.xorToString(new byte[0], new byte[0]));

                String lang = toolbar.getResources().getConfiguration().locale.getLanguage();
                JSONArray locArray = parentObj.optJSONArray(FlowUtils.xorToString(new byte[0], new byte[0]));
                if (locArray != null && locArray.length() != 0) {
                    // Starts from the first entry. A later entry whose code matches a fixed
                    // fallback code replaces it, and an entry matching the device language wins
                    // and ends the scan.
                    JSONObject childObj = locArray.getJSONObject(0);

                    for (int x = 0; x < locArray.length(); x++) {
                        String code = locArray.getJSONObject(x).optString(FlowUtils.xorToString(new byte[0], new byte[0]));

                        if (code.equalsIgnoreCase(FlowUtils.xorToString(new byte[0], new byte[0]))) {
                            childObj = locArray.getJSONObject(x);
                        }

                        // The break makes a language match win over any fallback match. For
                        // example, with codes [fr, fallback, de] and device language de, the de
                        // entry is used; if no entry matches the language, the last fallback match
                        // is kept.
                        if (code.equalsIgnoreCase(lang)) {
                            childObj = locArray.getJSONObject(x);
                            break;
                        }
                    }

                    // All four text fields are replaced from the chosen entry. A key missing there
                    // becomes an empty string from optString, even if the top level had a value.
                    ad.headline = childObj.optString(FlowUtils.xorToString(new byte[0], new byte[0]));
                    extras.getClass();
                    ad.imageUrl = childObj.optString(FlowUtils.xorToString(new byte[0], new byte[0]));
                    ad.body = childObj.optString(FlowUtils.xorToString(new byte[0], new byte[0]));
                    ad.callToAction = childObj.optString(FlowUtils.xorToString(new byte[0], new byte[0]));
                }

                // Because this check runs after localization, an ad whose chosen entry has no
                // image is dropped.
                if (!TextUtils.isEmpty(ad.imageUrl)) {
                    ads.add(ad);
                }
            }

            return ads;
        } catch (Exception e) {
            e.printStackTrace();
            FlowUtils.xorToString(new byte[0], new byte[0]);
            return ads;
        }
    }

    public void loadAds(@Nullable ViewGroup groupView, @Nullable ListenerAdapter listener) {
        app.ads.consent.AdManager manager = app.ads.consent.AdManager.INSTANCE;
        // Settings are prepared first because appConfig and getSettings are read further down.
        manager.ensureSettings();

        // Retrieve or assign a unique id as the view's tag
        String groupId = ensureGroupId(groupView);

        // Remember the last group that carries a tag
        if (groupView != null && groupView.getTag() != null) {
            // After ensureGroupId a non-null view always has a tag, so any non-null container
            // becomes the last group; a null view leaves the previous id in place.
            this.lastGroupId = groupId;
        }

        // Map the callback to the resolved group
        if (!TextUtils.isEmpty(groupId)) {
            // A null view gives an empty id, so its listener is never stored and receives neither
            // cached nor loaded ads.
            adsByGroup.put(groupId, listener);
        }

        // Ads already loaded: deliver them right away
        if (cachedAds != null && !cachedAds.isEmpty() && loadState.get() == 1) {
            // The cached path calls onLoaded and onAdLoaded with the same reply, just as the async
            // path does.
            if (adsByGroup.get(groupId) != null) {
                AdLoadResult reply = new AdLoadResult(cachedAds);
                adsByGroup.get(groupId).onLoaded(reply);
                adsByGroup.get(groupId).onAdLoaded(reply);
                manager.getSettings().tracker.getClass();
            }
            // Returns even when no listener is registered, so a loaded state never triggers a
            // reload.
            return;
        }

        // A load already in progress absorbs this call, and its result goes to the lastGroupId
        // this call just set.
        if (loadState.get() == 0) return;
        // States -1 and 2 reach this point, so a failed load is retried on the next call.
        loadState.set(0);

        // Every path below posts these methods to the main thread.
        LoadCallback adLoadCallback = new LoadCallback() {
            @Override
            public final void onSuccess(List<AdItem> ads) {
                if (!ads.isEmpty()) {
                    loadState.set(1);

                    // Update cache
                    cachedAds.clear();
                    cachedAds.addAll(ads);

                    synchronized (this) {
                        if (!TextUtils.isEmpty(lastGroupId) && adsByGroup.get(lastGroupId) != null) {
                            AdLoadResult reply = new AdLoadResult(ads);

                            System.currentTimeMillis();

                            adsByGroup.get(lastGroupId).onLoaded(reply);
                            adsByGroup.get(lastGroupId).onAdLoaded(reply);
                            manager.getSettings().tracker.getClass();
                        }
                    }
                } else {
                    // An empty list counts as a failure
                    loadState.set(2);
                    synchronized (this) {
                        if (!TextUtils.isEmpty(lastGroupId) && adsByGroup.get(lastGroupId) != null) {
                            adsByGroup.get(lastGroupId).onFailed(null);
                        }
                    }
                }
            }

            @Override
            public final void onFailure() {
                // Sets state 2 and passes null to the last container's onFailed.
                loadState.set(2);
                synchronized (this) {
                    if (!TextUtils.isEmpty(lastGroupId) && adsByGroup.get(lastGroupId) != null) {
                        adsByGroup.get(lastGroupId).onFailed(null);
                    }
                }
            }
        };

        // Load the ads on a background task
        final AppContext appContext = manager.appConfig;
        TaskExecutor.getInstance().execute2(() -> {
            // Without appConfig there is nothing to read from, so the load fails at once.
            if (appContext == null) {
                loadState.set(2);
                TaskExecutor.getInstance().postToMainThread(adLoadCallback::onFailure);
                return;
            }
            // logTag is the preference key for the stored list, the same key CallbackBridge reads
            // later.
            List<AdItem> items = readStored(appContext, logTag);
            if (!items.isEmpty()) {
                TaskExecutor.getInstance().postToMainThread(() -> adLoadCallback.onSuccess(items));
            } else {
                // nothing stored yet: read again once the app's start-up fetch is done
                CallbackBridge bridge = new CallbackBridge(appContext, adLoadCallback);
                // The bridge is registered on the main thread and forwards AppContext's result to
                // adLoadCallback at most once.
                TaskExecutor.getInstance().postToMainThread(() -> appContext.register(bridge));
            }
        });
    }

    /**
     * Uses the view's existing tag and assigns none, so a null or untagged view is ignored.
     * Clearing the holder's timer and reference before removing it means a later loadAds has to
     * register again.
     */
    public void stopTimer(@Nullable ViewGroup groupView) {
        if (groupView != null && groupView.getTag() != null) {
            String groupId = groupView.getTag().toString();
            adsByGroup.remove(groupId);
            if (timersByGroup.get(groupId) != null) {
                GroupHolder holder = timersByGroup.get(groupId);
                if (holder.timer != null) {
                    holder.timer.cancel();
                    holder.timer = null;
                }
                // Clearing groupRef makes isGroupAlive false for any code that still holds this
                // holder.
                holder.groupRef = null;
            }
            timersByGroup.remove(groupId);
        }
    }

    /**
     * An ArrayMap orders its entries by key hash, not by insertion, so the last index is not
     * necessarily the most recently registered listener.
     */
    public ListenerAdapter getLastListener() {
        if (adsByGroup != null && !adsByGroup.isEmpty()) {
            return adsByGroup.valueAt(adsByGroup.size() - 1);
        } else {
            return null;
        }
    }

    /**
     * loadAds' implementation treats an empty list passed to onSuccess as a failure.
     */
    public interface LoadCallback {
        void onSuccess(List<AdItem> ads);

        void onFailure();
    }

    /** The house-ad list stored under the given key in the app's preferences (empty when none). */
    @WorkerThread
    public static List<AdItem> readStored(Context context, String key) {
        // The preferences file is named after the package and opened in private mode.
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // A missing key and an empty stored value both lead to an empty list.
        String stored = prefs.contains(key) ? prefs.getString(key, "") : "";
        if (TextUtils.isEmpty(stored)) return new ArrayList<>();
        // The locale for parsing comes from AppContext.INSTANCE, not from the context passed in.
        return parseAds(stored, AppContext.INSTANCE);
    }

    /**
     * Adapts AppContext's fetch notification to a LoadCallback. Each method takes the callback and
     * sets the field to null before using it, so a later call finds null and does nothing.
     */
    public static final class CallbackBridge implements AppContext.ViewListener {
        public final AppContext v;
        public LoadCallback callback;

        public CallbackBridge(AppContext v, LoadCallback callback) {
            this.v = v;
            this.callback = callback;
        }

        @Override
        public final void onSuccess() {
            // The stored list is read again off the main thread, and only the outcome is posted
            // back.
            TaskExecutor.getInstance().execute2(() -> {
                List<AdItem> items = readStored(v, INSTANCE.logTag);
                LoadCallback cb = callback;
                callback = null;
                if (cb == null) return;
                if (items.isEmpty()) {
                    // An empty list after the fetch counts as a failure.
                    TaskExecutor.getInstance().postToMainThread(cb::onFailure);
                } else {
                    TaskExecutor.getInstance().postToMainThread(() -> cb.onSuccess(items));
                }
            });
        }

        @Override
        public final void onFailure() {
            LoadCallback cb = callback;
            callback = null;
            if (cb != null) TaskExecutor.getInstance().postToMainThread(cb::onFailure);
        }
    }
}
