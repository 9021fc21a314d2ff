/*
 * Keeps ad entries, their integer states, listeners, show counts and loaded ads in maps keyed by
 * view tag or by RetryState, and runs the scheduled loads and visibility checks that use them.
 * load posts one retrying task per RetryState. The task waits until a placement tag is mapped, the
 * entry is not active and the network is up, then calls doLoad; cancelReload withdraws the task.
 * loadChain passes the settings' networks one at a time through loadAd, and AdCallback takes the
 * next queued item after each result. startDrawListener registers a per-tag draw listener that
 * runs checkAndShow, which shows or hides the entry's view according to open drawers or overlay
 * windows, as the settings mode selects.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdListener;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import data.AdDataItem;
import ads.util.ListUtils;
import app.ads.consent.AdConfig2;
import app.ads.consent.RetryState;
import app.device.ConnectivityChecker;
import appbase.AppContext;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import app.executor.TaskExecutor;
import core.flow.FlowUtils;
import viewtrack.ActivityListenerRegistry;
import viewtrack.OverlayWindows;

public abstract class AdManager<A, PL extends AdRequestHolder, LC extends AdViewHolder, LCB extends AdOpenCallback<A>, IC extends AdSettings> extends AdTimeHelper<A, LC, LCB, IC> {
    /**
     * Pending load tasks posted by load, one per RetryState; cancelReload cancels the posted
     * runnable through TaskExecutor and removes it from this map.
     */
    public final HashMap<RetryState, Runnable> reloadTasks = new HashMap<>();
    /**
     * Networks still waiting in the current loadChain; AdCallback removes the head after each load
     * result, so the list shrinks by one per network.
     */
    public final ArrayList<PL> loadQueue = new ArrayList<>();
    /**
     * Set while checkAndShow changes visibility under lock; a nested call on the same thread
     * returns at once, which the reentrant monitor by itself would not stop.
     */
    public boolean reloading = false;
    // Tags of entries whose views are currently hidden
    public final ArrayList<String> hiddenIds = new ArrayList<>();
    /**
     * Weak, so the manager does not keep the callback alive; getCallback returns null once the
     * callback is collected or if none was ever set.
     */
    public WeakReference<LCB> callbackRef = null;
    /**
     * Show counts used when the settings' keyByState is true; getShowCount reads -1 for a key that
     * has no count.
     */
    public final ArrayMap<RetryState, Integer> showCounts = new ArrayMap<>();
    /**
     * Show counts by view tag, used instead of showCounts when keyByState is false.
     */
    public final ArrayMap<String, Integer> showCountsById = new ArrayMap<>();
    /**
     * Entries by tag; the load task finds its entry through the tag that placements maps its
     * RetryState to.
     */
    public final HashMap<String, LC> entries = new HashMap<>();
    public final HashMap<RetryState, AdListener> adListeners = new HashMap<>();
    public final ArrayMap<String, LCB> listeners = new ArrayMap<>();
    /**
     * Loaded ads by tag, used when keyByState is false; otherwise ads go to the cache reached
     * through putCached and getCached.
     */
    public final ArrayMap<String, A> ads = new ArrayMap<>();
    /**
     * Maps a RetryState to the tag of its entry; the load task keeps reposting itself until a
     * non-empty tag is set here.
     */
    public final ArrayMap<RetryState, String> placements = new ArrayMap<>();
    /**
     * Integer state per tag; a tag with no state reads 0, checkAndShow acts only on state 1, and
     * isActive treats 2 and 3 as active.
     */
    public final ArrayMap<String, Integer> states = new ArrayMap<>();


    // region Adapter

    /** @noinspection SameParameterValue*/
    public final synchronized void setState(String key, int state) {
        states.put(key, state);
    }

    public final synchronized void setCallback(LCB callback) {
        // Only a weak reference is kept, so the caller must hold the callback itself to keep it
        // reachable.
        callbackRef = new WeakReference<>(callback);
    }

    @Nullable
    public final synchronized LC getEntry(String key) {
        return entries.get(key);
    }

    public final synchronized int getState(String key) {
        return states.get(key) == null ? 0 : states.get(key);
    }

    @Nullable
    public final synchronized LCB getListener(String key) {
        return listeners.get(key);
    }

    public final synchronized void putEntry(String key, LC request) {
        entries.put(key, request);
    }

    /** @noinspection SameParameterValue*/
    public final synchronized void putListener(String key, LCB listener) {
        ArrayMap<String, LCB> it = listeners;
        if (it != null) {
            it.put(key, listener);
        }
    }

    /** @noinspection SameParameterValue*/
    public final synchronized void putAd(RetryState key, String adv, A ad) {
        // The keyByState flag picks the store: the RetryState-keyed cache or the tag-keyed ads
        // map; getAd and removeAd read the same flag, so a put and its later get or remove reach
        // the same store only while the flag is unchanged.
        if (((IC) createCallback()).keyByState) {
            putCached(key, ad);
        } else {
            ads.put(adv, ad);
        }
    }

    public final synchronized boolean hasEntry(RetryState key) {
        // Linear scan that compares placements by identity (==), so a different RetryState object
        // with equal content does not match.
        Iterator<Map.Entry<String, LC>> it = entries.entrySet().iterator();
        Map.Entry<String, LC> item;
        while (it.hasNext()) {
            item = it.next();
            if (item.getValue().placement == key) {
                return true;
            }
        }
        return false;
    }

    public final synchronized int getShowCount(RetryState key, String tag) {
        if (((IC) createCallback()).keyByState) {
            // -1 means no count has been recorded for this key; needsLoad treats it the same as a
            // count of 2.
            return showCounts.get(key) == null ? -1 : showCounts.get(key);
        } else {
            return showCountsById.get(tag) == null ? -1 : showCountsById.get(tag);
        }
    }

    public final synchronized void setShowCount(RetryState key, String tag, int j) {
        if (((IC) createCallback()).keyByState) {
            showCounts.put(key, j);
        } else {
            showCountsById.put(tag, j);
        }
    }

    /** @noinspection SameParameterValue*/
    public final synchronized void clearShowCount(RetryState key, String tag) {
        if (((IC) createCallback()).keyByState) {
            showCounts.remove(key);
        } else {
            showCountsById.remove(tag);
        }
    }

    /** @noinspection SameParameterValue*/
    public final synchronized String getPlacement(RetryState key) {
        return placements.get(key);
    }

    /** @noinspection SameParameterValue*/
    public final synchronized void setPlacement(RetryState key, String placement) {
        placements.put(key, placement);
    }

    public final synchronized void cancelReload(RetryState key) {
        // Does nothing when no task is pending for key, so it can safely be called before every
        // new post.
        if (reloadTasks.get(key) != null) {
            FlowUtils.xorToString(new byte[]{},
                    new byte[]{});
            TaskExecutor.getInstance().cancel(reloadTasks.get(key));
            reloadTasks.remove(key);
        }
    }

    public final synchronized LCB getCallback() {
        return callbackRef == null ? null : callbackRef.get();
    }

    @Nullable
    public final synchronized AdListener getAdListener(RetryState key) {
        return adListeners.get(key);
    }

    public final synchronized void setAdListener(RetryState key, AdListener listener) {
        HashMap<RetryState, AdListener> map = adListeners;
        if (map != null) {
            map.put(key, listener);
        }
    }

    /** @noinspection UnusedReturnValue*/
    @Nullable
    public final synchronized LC removeEntry(String placement) {
        return entries.remove(placement);
    }

    public final synchronized void removeState(String placement) {
        states.remove(placement);
    }

    public final synchronized void removeListener(String placement) {
        listeners.remove(placement);
    }

    public final synchronized void removePlacement(RetryState key) {
        placements.remove(key);
    }

    /** @noinspection SameParameterValue*/
    @Nullable
    public final synchronized void removeAd(RetryState key, String tag) {
        if (((IC) createCallback()).keyByState) {
            removeCached(key);
        } else {
            ads.remove(tag);
        }
    }

    public final synchronized void removeAdListener(RetryState key) {
        adListeners.remove(key);
    }


    public final synchronized boolean isActive(String placement) {
        // States 2 and 3 count as active; the load task skips doLoad for an active entry and tries
        // again after delayMillis.
        return getState(placement) == 2 || getState(placement) == 3;
    }

    public final boolean needsLoad(RetryState key, String tag) {
        boolean needed;
        // A load is needed when no show count exists (-1) or the count is exactly 2; for example a
        // count of 1 or 3 returns false and a count of 2 returns true.
        if (getShowCount(key, tag) == 2 || getShowCount(key, tag) == -1) {
            needed = true;
        } else {
            needed = false;
        }
        return needed;
    }

    public final boolean isStale(LC request) {
        // A null request or placement counts as stale; otherwise the request is stale once the
        // time since placement.stateChangedAt reaches the expiry, so with a 3600000 ms expiry a
        // placement changed exactly one hour ago is already stale, since the test is >=.
        return request == null || request.placement == null || System.currentTimeMillis() - request.placement.stateChangedAt >= ((IC) createCallback()).getExpiryMillis();
    }

    public final boolean isExpired(RetryState key) {
        // Same time test as isStale but without null checks, so key must not be null.
        return System.currentTimeMillis() - key.stateChangedAt >= ((IC) createCallback()).getExpiryMillis();
    }

    public final A getAd(RetryState key, String tag) {
        // A null key yields null in both keying modes, even when the tag alone would find an ad in
        // the ads map.
        if (key == null) {
            return null;
        }
        if (((IC) createCallback()).keyByState) {
            if (getCached(key) != null) {
                return getCached(key);
            }
            // Fall back to the cache entry stored under the same state object
            for (Map.Entry entry : cache.entrySet()) {
                // Matches by identity; a hit is stored through putCached so that the next
                // getCached call finds it directly.
                if (key == entry.getKey() && entry.getValue() != null) {
                    putCached(key, (A) entry.getValue());
                    return (A) entry.getValue();
                }
            }
            return null;
        }
        return ads.get(tag);
    }
    // endregion

    // region Drawer view management
    public static void sendTag(ViewGroup itemView) {
        // A view with no tag has no registered listener to remove.
        if (itemView == null || itemView.getTag() == null) {
            return;
        }
        String tag = itemView.getTag().toString();
        // Listeners are held per activity, so removal targets the activity resumed right now; any
        // exception is only printed.
        Activity activity = OverlayWindows.getResumedActivity();
        if (tag != null && !tag.isEmpty() && OverlayWindows.registry != null) {
            try {
                OverlayWindows.registry.removeListener(activity, tag);
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
    }
    public static boolean containsView(View parent, View target) {
        // A view contains itself; the direct-child check answers early before the depth-first
        // search through every descendant.
        if (parent == target) return true;
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            if (group.indexOfChild(target) >= 0) return true;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (containsView(group.getChildAt(i), target)) return true;
            }
        }
        return false;
    }

    public static DrawerLayout findDrawerLayout(View root) {
        // Depth-first search that checks root first and returns the first DrawerLayout in child
        // order, or null when there is none.
        if (root == null) return null;
        if (root instanceof DrawerLayout) {
            return (DrawerLayout) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                DrawerLayout result = findDrawerLayout(group.getChildAt(i));
                if (result != null) return result;
            }
        }
        return null;
    }

    public static String ensureTag(AdViewHolder request) {
        // An entry with no live group yields the empty tag.
        if (request.getGroup() == null) return "";
        Object tag = request.getGroup().getTag();
        // A missing or empty tag is replaced by a random UUID string, so each group keeps one
        // stable, unique tag across calls until release clears it.
        if (tag == null || tag.equals("")) {
            request.getGroup().setTag(UUID.randomUUID().toString());
        }
        return request.getGroup().getTag().toString();
    }
    /**
     * Hides root when a side drawer is open, root lies within the DrawerLayout, and root is not
     * inside the first side-gravity child; in every other case root is shown and its tag leaves
     * hiddenIds.
     */
    public final void updateDrawer(Activity activity, View root, String tag) {
        DrawerLayout drawerLayout = findDrawerLayout(activity.getWindow().getDecorView());
        boolean visible = false;
        if (drawerLayout != null && containsView(drawerLayout, root)) {
            if (drawerLayout.isDrawerOpen(GravityCompat.START) || drawerLayout.isDrawerOpen(GravityCompat.END)) {
                try {
                    // Looks up by reflection a declared DrawerLayout method that takes a View and
                    // returns an int gravity; setAccessible allows the call even if the method is
                    // not public.
                    Method m = DrawerLayout.class.getDeclaredMethod(
                            FlowUtils.xorToString(new byte[]{},
                                    new byte[]{}), View.class);
                    m.setAccessible(true);
                    for (int i = 0; i < drawerLayout.getChildCount(); i++) {
                        View child = drawerLayout.getChildAt(i);
                        int gravity = (int) m.invoke(drawerLayout, child);
                        // Only exact LEFT, START, RIGHT or END values count, and children with any
                        // other gravity value are skipped.
                        boolean isStartOrEnd = (gravity == Gravity.LEFT || gravity == GravityCompat.START
                                || gravity == Gravity.RIGHT || gravity == GravityCompat.END);
                        if (isStartOrEnd) {
                            // The first side drawer child decides
                            visible = containsView(child, root);
                            break;
                        }
                    }
                } catch (Exception ignored) {
                    // A reflection failure leaves visible false, so the view is hidden while the
                    // drawer is open.
                    ignored.printStackTrace();
                }
                if (!visible) {
                    // hiddenIds is kept free of duplicates, so the single remove in the visible
                    // case clears the tag completely.
                    if (!hiddenIds.contains(tag)) hiddenIds.add(tag);
                    root.setVisibility(View.GONE);
                    return;
                }
            }
        }
        // No open drawer covers the view, or the view lies inside the open drawer
        hiddenIds.remove(tag);
        root.setVisibility(View.VISIBLE);
    }

    public final void updateVisibility(HashMap<WindowManager.LayoutParams, View> scope, View root, String tag) {
        // Each application panel whose visible rectangle overlaps root ends the loop, and root is
        // then hidden; a panel that does not overlap is passed over; any other window that
        // contains root shows it at once.
        if (!scope.isEmpty()) {
            for (Map.Entry<WindowManager.LayoutParams, View> entry : scope.entrySet()) {
                if (entry.getKey().type == WindowManager.LayoutParams.TYPE_APPLICATION_PANEL) {
                    View panelView = entry.getValue();
                    Rect rect1 = new Rect();
                    panelView.getGlobalVisibleRect(rect1);
                    Rect rect2 = new Rect();
                    root.getGlobalVisibleRect(rect2);
                    if (android.graphics.Rect.intersects(rect1, rect2)) {
                        break;
                    }
                } else if (containsView(entry.getValue(), root)) {
                    hiddenIds.remove(tag);
                    root.setVisibility(View.VISIBLE);
                    return;
                }
            }
        }
        // Reached when the map is empty, when an overlapping panel ended the loop, or when no
        // non-panel window contains root; root is then hidden and its tag recorded.
        if (!hiddenIds.contains(tag)) hiddenIds.add(tag);
        root.setVisibility(View.GONE);
    }

    public final void startDrawListener(ViewGroup itemView) {
        app.ads.consent.AdManager.INSTANCE.ensureSettings();
        // Mode 0 turns visibility tracking off, so no listener is registered.
        if (((IC) createCallback()).mode == 0) return;
        if (itemView == null || itemView.getTag() == null) return;
        String tag = itemView.getTag().toString();
        if (tag.isEmpty()) return;
        // Drops any listener already held for this tag before a new one is registered for the
        // resumed activity.
        sendTag(itemView);
        // The listener captures itemView and tag and runs checkAndShow on every draw pass.
        ViewTreeObserver.OnDrawListener listener = () -> {
            checkAndShow(itemView, tag);
        };
        Activity activity = OverlayWindows.getResumedActivity();
        if (!tag.isEmpty()) {
            ActivityListenerRegistry registry = OverlayWindows.registry;
            if (registry != null) {
                try {
                    registry.putListener(activity, tag, listener);
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
            }
        }
    }
    public final void checkAndShow(ViewGroup itemView, String tag) {
        // Returns early unless tracking is on, an activity is resumed, and an entry exists for
        // tag.
        if (((IC) createCallback()).mode == 0) {
            return;
        }
        if (OverlayWindows.getResumedActivity() == null) {
            return;
        }
        if (itemView == null) return;
        LC request = getEntry(tag);
        if (request == null) return;
        // Use the drawn group as the entry's view when none is attached yet
        if (request.getView() == null) request.viewRef = new WeakReference<>(itemView);

        // Only entries in state 1 have their visibility managed.
        if (getState(tag) != 1) return;

        // A hidden view must still be checked so that it can be shown again; a view that is not
        // recorded as hidden and is not shown on screen is left alone.
        if (!hiddenIds.contains(tag) && !request.getView().isShown()) return;

        // Runs under lock, the same monitor the load task takes, so visibility changes and load
        // decisions on this manager do not interleave.
        synchronized (lock) {
            if (reloading) return;
            reloading = true;
            // Mode 2 checks only the drawer and mode 3 only overlay windows; mode 1 checks overlay
            // windows and falls back to the drawer when none are found. Mode 3 with no overlay
            // windows leaves the view as it is.
            switch (((IC) createCallback()).mode) {
                case 2:
                    updateDrawer(OverlayWindows.getResumedActivity(), request.getView(), tag);
                    break;
                case 1:
                    // Overlay windows first, the drawer otherwise
                    HashMap<WindowManager.LayoutParams, View> scope = OverlayWindows.findOverlayWindows(OverlayWindows.getResumedActivity());
                    if (!scope.isEmpty()) updateVisibility(scope, request.getView(), tag);
                    else updateDrawer(OverlayWindows.getResumedActivity(), request.getView(), tag);
                    scope.clear();
                    break;
                case 3:
                    HashMap<WindowManager.LayoutParams, View> sc = OverlayWindows.findOverlayWindows(OverlayWindows.getResumedActivity());
                    if (!sc.isEmpty()) updateVisibility(sc, request.getView(), tag);
                    sc.clear();
                    break;
            }

            reloading = false;
        }
    }
    // endregion

    public abstract void loadAd(AdRequestHolder platform, @Nullable AdCallback callback);

    /** Goes on with the queued preloads once one has loaded or failed. */
    public static class AdCallback implements AdOpenCallback<Object> {
        /**
         * outer is the manager whose loadQueue is drained; next runs once that queue is empty.
         */
        public final AdManager outer;
        public final Runnable next;

        public AdCallback(AdManager outer, Runnable next) {
            this.outer = outer;
            this.next = next;
        }

        /**
         * Runs next when the queue is empty; otherwise it removes the head and loads it with a new
         * AdCallback that carries the same next. For example, with [B, C] left, B loads, then C,
         * then next runs.
         */
        private void goOn() {
            String tag = outer.logTag;
            FlowUtils.xorToString(new byte[]{},
                    new byte[]{});
            if (outer.loadQueue.isEmpty()) {
                next.run();
            } else {
                outer.loadNext((AdRequestHolder) outer.loadQueue.remove(0), next);
            }
        }

        @Override
        public void onLoaded(AdResult<Object> result) {
            // Only onLoaded and onFailed move the chain forward; the other events are ignored.
            goOn();
        }

        @Override
        public void onAdLoaded(AdResult result) {
        }

        @Override
        public void onAdImpression() {
        }

        @Override
        public void onAdClicked() {
        }

        @Override
        public void onFailed(AdDataItem error) {
            goOn();
        }

        @Override
        public void onAdClosed() {
        }

        @Override
        public void onAdOpened() {
        }
    }

    /**
     * Each step gets its own AdCallback, so the chain moves on only when loadAd reports a result
     * through it; a loadAd that never reports a result stops the chain there.
     */
    public final void loadNext(AdRequestHolder platform, Runnable callback) {
        loadAd(platform, new AdCallback(this, callback));
    }

    /**
     * Schedules a load for request's placement after a delay and records the task in reloadTasks
     * so that cancelReload can withdraw it.
     */
    public final synchronized void load(Context context, LC request, LCB listener) {
        final RetryState retryKey = request.placement;
        // Cancelling first keeps at most one posted load task per placement.
        cancelReload(retryKey);

        app.ads.consent.AdManager configManager = app.ads.consent.AdManager.INSTANCE;
        configManager.ensureSettings();

        FlowUtils.xorToString(new byte[]{},
                new byte[]{});

        WeakReference<Context> contextRef = new WeakReference<>(context);
        // Without a context the listener fails at once with a null error, and nothing is posted.
        if (context == null || contextRef.get() == null) {
            if (listener != null) listener.onFailed(null);
            return;
        }
        Runnable task = new Runnable() {
            @Override
            public void run() {
                // The context is held weakly; once it is collected, the task fails the listener
                // and stops reposting.
                if (contextRef.get() == null) {
                    if (listener != null) listener.onFailed(null);
                    return;
                }
                synchronized (lock) {

                    // The request's RetryState must first be mapped to a tag through setPlacement;
                    // until then the task reposts itself after delayMillis.
                    String r = getPlacement(request.placement);
                    if (TextUtils.isEmpty(r)) {
                        String tag = logTag;
                        FlowUtils.xorToString(new byte[]{},
                                new byte[]{});
                        TaskExecutor.getInstance().postDelayed(this, ((IC) createCallback()).delayMillis);
                        return;
                    }
                    LC entry = getEntry(r);
                    // If no entry is stored under that tag, the task ends with no callback and no
                    // repost.
                    if (entry == null) return;

                    // Loading is held back while appConfig is set and AppContext.state is 4 or 5,
                    // and also while the network is unavailable.
                    final boolean blocked = app.ads.consent.AdManager.INSTANCE.appConfig != null && (AppContext.state == 4 || AppContext.state == 5);
                    if (!blocked && ConnectivityChecker.isNetworkAvailable(contextRef.get())) {
                        // The state is read by the group's tag, which may differ from the
                        // placement string r used to find the entry; an entry with no group or tag
                        // uses the empty string.
                        String entryTag = entry.getGroup() != null && entry.getGroup().getTag() != null ? entry.getGroup().getTag().toString() : "";
                        if (!isActive(entryTag)) {
                            String tag = logTag;
                            FlowUtils.xorToString(new byte[]{},
                                    new byte[]{});
                            // Both flags are set before doLoad. cancelReload then removes this
                            // task from reloadTasks, so a later load call finds nothing pending.
                            entry.loading = true;
                            entry.shown = true;
                            cancelReload(retryKey);
                            doLoad(contextRef.get().getApplicationContext(), entry, listener);
                            return;
                        }
                    }

                    String str = logTag;
                    FlowUtils.xorToString(new byte[]{},
                            new byte[]{});
                    // Blocked, offline or active: the task tries again after delayMillis.
                    TaskExecutor.getInstance().postDelayed(this, ((IC) createCallback()).delayMillis);
                }
            }
        };
        // replace previous task if any
        reloadTasks.remove(retryKey);
        reloadTasks.put(retryKey, task);
        // A configured delay, when present, replaces the settings delay
        TaskExecutor taskExecutor = TaskExecutor.getInstance();
        AdConfig2.Settings2 settings = configManager.getSettings();
        if (settings != null) {
            String key5 = settings.quinaryKey;
            // The remote config value is written into delayMillis itself, which the task's reposts
            // also read; a key that ListUtils rejects keeps the current delay. A key with no value
            // reads 0 from FirebaseRemoteConfig, so the first try runs at once.
            if (ListUtils.isValid(key5)) {
                long delay2 = FirebaseRemoteConfig.getInstance().getLong(key5);
                ((IC) createCallback()).delayMillis = delay2;
            }
        }
        taskExecutor.postDelayed(task, ((IC) createCallback()).delayMillis);
    }
    public final void loadChain(Runnable callback) {
        FlowUtils.xorToString(new byte[]{},
                new byte[]{});
        // The queue is shared, so clearing and refilling it here also feeds any AdCallback still
        // pending from an earlier chain.
        loadQueue.clear();
        // With no networks the callback runs at once on the caller's thread; otherwise the
        // networks are copied into the queue and loaded one at a time in list order.
        if (((IC) createCallback()).networks.isEmpty()) {
            callback.run();
        } else {
            loadQueue.addAll(((IC) createCallback()).networks);
            loadNext((AdRequestHolder) loadQueue.remove(0), callback);
        }
    }

}
