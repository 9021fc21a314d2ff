/*
 * Drives one native ad view through its host's lifecycle, using the view's tag text as the scene
 * key into the shared NativeAdManager singleton. On resume it marks the scene active and asks the
 * manager to show. When reuse is enabled, it then decides between handing the already loaded ad to
 * the pending listener and loading a fresh one. On pause it marks the scene paused and records it
 * for its placement. On destroy it removes the scene's listener and entry and frees the ad and
 * placement data. A null view or a view without a tag makes each handler skip all per-scene work.
 */
package com.syvetor.mobile.number.locationfinder.callerid.ad

import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ads.consent.AdManager
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import core.flow.FlowUtils
import nativeads.AdRequestHolder
import nativeads.NativeAdListener
import nativeads.NativeAdManager
import nativeads.NativeAdWrapper
import java.lang.ref.WeakReference

class SmallNativeAdObserver(private val adView: NativeAdView?) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        val manager = NativeAdManager.INSTANCE

        FlowUtils.xorToString(byteArrayOf(), byteArrayOf())
        val adManager = AdManager.INSTANCE
        adManager.ensureSettings()
        // ensureSettings has already run even when there is no view or no tag. Without a tag there
        // is no scene key, so nothing else happens.
        if (this.adView == null) return
        if (this.adView.getTag() == null) return
        val nextScene = adView.getTag().toString()
        // State codes set by this class are 1 on resume, 2 on pause and 3 on destroy.
        manager.setState(nextScene, 1)
        manager.checkAndShow(this.adView, nextScene)
        // With reuse disabled, checkAndShow is the whole resume step.
        if (!NativeAdManager.getConfig().reuseEnabled) return
        val currentEntry =
            manager.getEntry(nextScene) as AdRequestHolder?
        if (currentEntry == null) {
            return
        }
        // Repoints the entry at this view, so later shows from the entry target the view being
        // resumed.
        currentEntry.viewRef = WeakReference<android.view.View>(adView)
        run {
            // Gets the scene the manager last recorded for this placement, compared with nextScene
            // below. For example, with an expiration time of 60000 ms and a last load 75000 ms
            // ago, the ad counts as expired whatever its show count.
            val oldScene = manager.getPlacement(currentEntry.placement)
            // The shown ad is replaced once it has been up for the expiration time or went stale
            val expired =
                System.currentTimeMillis() - currentEntry.placement.lastLoadMillis >= NativeAdManager.getConfig().expirationTime || (manager.getShowCount(
                    currentEntry.placement,
                    nextScene
                ) == 1 && manager.isStale(currentEntry))

            // The scene's pending listener becomes the manager's callback, set only when it is not
            // already the same instance.
            val pendingListener = manager.getListener(nextScene) as NativeAdListener?
            if (manager.getCallback() !== pendingListener) {
                manager.setCallback(pendingListener)
            }

            // For the same scene as last time, a show count of 0 ends here with no load, and an
            // unexpired ad is reused rather than replaced. Only an expired ad falls through to the
            // fresh load below.
            if (nextScene == oldScene) {
                if (manager.getShowCount(currentEntry.placement, nextScene) == 0) {
                    return
                } else if (!expired) {
                    if (pendingListener != null) {
                        if (manager.getShowCount(currentEntry.placement, nextScene) == 1) {
                            FlowUtils.xorToString(byteArrayOf(), byteArrayOf())
                            val placement = currentEntry.placement
                            // A reload starts only when none is queued for the placement; the
                            // current ad is handed to the listener either way.
                            if (manager.reloadTasks.get(placement) == null) {
                                manager.cancelPending(nextScene)
                                manager.load(
                                    adManager.getContext(),
                                    currentEntry,
                                    pendingListener
                                )
                            }

                            // The ad already held for this placement and scene, possibly null, is
                            // passed to the listener as if newly loaded.
                            val ad = manager.getAd(currentEntry.placement, nextScene) as NativeAd?

                            pendingListener.onAdLoaded(NativeAdWrapper(ad))
                            // After the handover, the view's timer is stopped and a draw listener
                            // is attached to the view.
                            app.ads.load.AdManager.INSTANCE.stopTimer(this.adView)
                            manager.startDrawListener(this.adView)
                        }
                    }
                    return
                }
            }
            // Reached for a new scene or an expired ad. The scene is recorded for the placement,
            // loading follows the expired flag, the entry is marked shown, and a new load starts
            // with the pending listener.
            manager.setPlacement(currentEntry.placement, nextScene)
            currentEntry.loading = expired
            currentEntry.shown = true
            manager.loadAd(adManager.getContext(), currentEntry, pendingListener)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        val manager = NativeAdManager.INSTANCE
        FlowUtils.xorToString(byteArrayOf(), byteArrayOf())
        if (this.adView == null) return
        if (this.adView.getTag() == null) return
        val scene = adView.getTag().toString()
        val entry = manager.getEntry(scene) as AdRequestHolder?
        manager.setState(scene, 2)
        // The paused state has already been set, even when the scene has no entry.
        if (entry == null) return
        if (NativeAdManager.getConfig().reuseEnabled) {
            // Only an explicit false mapping is removed; a true value or a missing mapping is left
            // as is.
            if (manager.enabledPlacements.get(entry.placement) != null && manager.enabledPlacements.get(entry.placement) == false) {
                manager.enabledPlacements.remove(entry.placement)
            }
        }
        // Records the placement as belonging to this scene, then resets the manager's load state
        // to -1.
        manager.setPlacement(entry.placement, scene)
        manager.loadState = -1
    }

    override fun onDestroy(owner: LifecycleOwner) {
        val manager = NativeAdManager.INSTANCE
        FlowUtils.xorToString(byteArrayOf(), byteArrayOf())
        if (this.adView != null && this.adView.getTag() != null) {
            val targetTag = adView.getTag().toString()
            // Listener removal runs while holding the manager's monitor.
            synchronized(manager) {
                manager.listeners.remove(targetTag)
            }
            val entry =
                manager.removeEntry(targetTag) as AdRequestHolder?
            manager.setState(targetTag, 3)
            app.ads.AdManager.sendTag(adView)
            if (entry != null) {
                val ad = manager.getAd(entry.placement, targetTag) as NativeAd?
                manager.cancelPending(targetTag)
                // With reuse enabled, the ad and placement data are kept while the manager still
                // has an entry for the placement. Only when none is left is the ad destroyed and
                // its reload, show count and placement records cleared.
                if (NativeAdManager.getConfig().reuseEnabled) {
                    if (!manager.hasEntry(entry.placement)) {
                        ad?.destroy()
                        manager.pendingListeners
                            .remove(entry.placement)
                        manager.cancelReload(entry.placement)
                        manager.removeAd(entry.placement, targetTag)
                        manager.clearShowCount(entry.placement, targetTag)
                        manager.removePlacement(entry.placement)
                    }
                } else {
                    // Without reuse, the scene's pending listener, ad and show count are always
                    // cleared.
                    manager.pendingListeners
                        .remove(entry.placement)
                    ad?.destroy()
                    manager.removeAd(entry.placement, targetTag)
                    manager.clearShowCount(entry.placement, targetTag)
                }
                // Cleanup shared by both paths: the placement's ad listener, the entry's own
                // resources and the scene state go, the load state is reset and the view's timer
                // is stopped.
                manager.removeAdListener(entry.placement)
                entry.release()
                manager.removeState(targetTag)
                manager.loadState = -1
                app.ads.load.AdManager.INSTANCE.stopTimer(this.adView)
            }
        }
        // super runs last, after the scene has been cleared.
        super.onDestroy(owner)
    }
}
