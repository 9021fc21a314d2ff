/*
 * Loads, caches and shows an app-open ad, and decides when to show it by following the app's
 * activity and foreground/background callbacks. When the app leaves the front, onStop schedules
 * checkAdRunnable, which either retries a load with a growing delay or schedules reloadAdRunnable
 * after the reload interval. When the app returns, onStart runs its checks, may put up a loading
 * screen through the configured AdDisplayHandler, and posts showAdRunnable. showAdRunnable builds
 * an AppOpenRequest and calls showAdWithDelay, which wraps the caller's listener and ends in
 * showAd; every refusal in showAd reports onShowFailed(null) and then onMuteChanged(false). init
 * must run first: it registers both callback sets and starts the first load through the
 * ExpiringCache base class.
 */
package ads.appopen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.AdEntryBase;
import app.ads.AdFlags;
import app.ads.AdItem;
import app.ads.AdResult;
import app.ads.AdSettings2;
import app.ads.AdTimeHelper;
import app.ads.ExpiringCache;
import app.ads.LoadCallbackWrapper;
import app.ads.LoadError;
import app.ads.LoadResultCallback;
import app.ads.ShowCallbackWrapper;
import ads.interstitial.InterstitialCallback;
import app.ads.consent.AdManager;
import app.ads.consent.RetryState;
import core.flow.FlowUtils;
import appbase.AppContext;
import com.google.android.ump.UserMessagingPlatform;
import app.executor.TaskExecutor;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Single shared manager built on ExpiringCache, whose getCached, isShowable, isLoadReady,
 * removeCached, putPendingLoad, loadCallback and lock hold the per-placement ad state; doLoad,
 * createLoadItem, getFormat and createCallback override that base class.
 */
public final class AppOpenManager extends ExpiringCache {
    /**
     * The lint warning about a Context-holding static field is suppressed for this singleton; the
     * activity fields below hold activities only through WeakReference.
     */
    @SuppressLint("StaticFieldLeak")
    public static final AppOpenManager instance = new AppOpenManager();

    /**
     * Reads the tracker from AdManager's current settings on every call instead of keeping a copy,
     * so each check sees whatever settings object is installed at that moment.
     */
    public static UpgradeContext getConfig() {
        return AdManager.INSTANCE.getSettings().tracker;
    }

    /**
     * Set to true by the wrapper's onAdShowed and back to false in onMuteChanged, in several
     * refusal paths and in doLoad; while it is true, showAd refuses and onStart does not start
     * another show.
     */
    public boolean isShowingAd = false;
    /**
     * Points at the most recently started or resumed activity and is cleared when that activity is
     * destroyed; onStart, showAdRunnable and isActivityEligible take the target activity from
     * here.
     */
    public WeakReference<Activity> resumedActivity = null;
    /**
     * Records the most recently created activity and is cleared when that same activity is
     * destroyed.
     */
    public WeakReference<Activity> createdActivity = null;
    /**
     * Atomic because lifecycle callbacks write it and the posted runnables checkAdRunnable and
     * showAdRunnable read it.
     */
    public final AtomicBoolean isForeground = new AtomicBoolean(false);
    /**
     * Backoff counters for load retries: the next retry waits showCount times 30 seconds after
     * lastShowTime. init and the destruction of the last active activity reset them to 1 and 0.
     */
    public int showCount = 1;
    public long lastShowTime = 0;
    /**
     * The wrapper's onMuteChanged reaches dialog through the display handler's manager, dismisses
     * it if it is showing, and then sets it to null.
     */
    public Dialog loadingDialog = null, dialog = null;
    /**
     * True once onStart has asked the display handler to show its loading screen. It selects the
     * delay before showAdRunnable runs, and it decides whether the wrapper callbacks touch the
     * loading UI. Each show path clears it when that path finishes or refuses.
     */
    public boolean waitingForAd = false;

    /**
     * Shows the cached ad for request.placement after the guards pass in this order: activity
     * present, isExpired true for the global timeout, placement named, nothing already showing,
     * consent allowed, and ad cached and showable. Some refusals clear isShowingAd and others
     * leave it as it is. When all guards pass, the listener first gets onAdLoaded with the ad
     * wrapped in an AdResult, and then the ad is shown.
     */
    public final void showAd(final Activity activity,
                             final AppOpenRequest request,
                             final InterstitialCallback listener
    ) {
        AdManager adManager = AdManager.INSTANCE;
        adManager.ensureSettings();
        if (activity == null) {
            isShowingAd = false;
            FlowUtils.xorToString(new byte[]{}, new byte[]{});
            if (listener != null) {
                listener.onShowFailed(null);
                listener.onMuteChanged(false);
            }
            return;
        }
        // ExpiringCache's timing check is given the global timeoutMillis; when isExpired reports
        // false the show is refused, and isShowingAd is left unchanged.
        if (!isExpired(AdTimeHelper.globalSettings().timeoutMillis)) {
            FlowUtils.xorToString(new byte[]{}, new byte[]{});
            if (listener != null) {
                listener.onShowFailed(null);
                listener.onMuteChanged(false);
            }
            return;
        }
        // The placement is a RetryState whose name is the ad unit id that doLoad loads with; a
        // missing or empty name means there is nothing to show.
        RetryState state = request.placement;
        if (state == null || TextUtils.isEmpty(((RetryState) state).name)) {
            isShowingAd = false;
            FlowUtils.xorToString(new byte[]{}, new byte[]{});
            if (listener != null) {
                listener.onShowFailed(null);
                listener.onMuteChanged(false);
            }
            return;
        }
        final WeakReference activityRef = new WeakReference(activity);
        final Context appCtx = adManager.getContext();
        // The impression is logged before the isShowingAd and AdFlags checks, so it is recorded
        // even when one of those checks then refuses the show.
        AdTimeHelper.logImpression(appCtx, request.placement, request.unitId);
        if (isShowingAd) {
            FlowUtils.xorToString(new byte[]{}, new byte[]{});
            if (listener != null) {
                listener.onShowFailed(null);
                listener.onMuteChanged(false);
            }
            return;
        }
        // Global flag from AdFlags; while it is set, this request is refused and isShowingAd is
        // left unchanged.
        if (AdFlags.adShowing) {
            FlowUtils.xorToString(new byte[]{}, new byte[]{});
            if (listener != null) {
                listener.onShowFailed(null);
                listener.onMuteChanged(false);
            }
            return;
        }
        // Consent is checked only when the request does not skip privacy and the config has a
        // privacyHolder; the UMP consent information for the activity must report that ads can be
        // requested.
        if (!request.skipPrivacy && getConfig().privacyHolder != null) {
            Activity activityChk = (Activity) activityRef.get();
            if (!UserMessagingPlatform.getConsentInformation(activityChk).canRequestAds()) {
                isShowingAd = false;
                FlowUtils.xorToString(new byte[]{}, new byte[]{});
                if (listener != null) {
                    listener.onShowFailed(null);
                    listener.onMuteChanged(false);
                }
                return;
            }
        }
        // A missing or unshowable ad starts preloadAd, so a later request may find one, and the
        // current request still fails.
        final AppOpenAd appOpenAd = (AppOpenAd) getCached(request.placement);
        if (appOpenAd == null || !isShowable(request.placement)) {
            isShowingAd = false;
            FlowUtils.xorToString(new byte[]{}, new byte[]{});
            preloadAd((Context) activityRef.get(), request.placement);
            if (listener != null) {
                listener.onShowFailed(null);
                listener.onMuteChanged(false);
            }
            return;
        }
        // The wrapper from showAdWithDelay reacts to this call by showing the loading screen again
        // when one is being waited on.
        if (listener != null) {
            AdResult<Object> wrapperNew = new AdResult<>(appOpenAd);
            listener.onAdLoaded(wrapperNew);
        }
        FlowUtils.xorToString(new byte[]{}, new byte[]{});
        appOpenAd.setImmersiveMode(request.immersive);
        // Events from the ad are forwarded to this wrapper together with the manager, the
        // listener, the request and a weak reference to the application context.
        final ShowCallbackWrapper delegate =
                new ShowCallbackWrapper(
                        this, listener, request,
                        new WeakReference(((Activity) activityRef.get()).getApplicationContext())
                );
        // On dismissal or failure the callback detaches itself from the ad so a finished ad sends
        // no later events, and it clears loadCallback, the callback that doLoad stores while a
        // load is in progress.
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                if (appOpenAd != null) {
                    appOpenAd.setFullScreenContentCallback(null);
                }
                AppOpenManager.this.loadCallback = null;

                delegate.onAdDismissedFullScreenContent();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                if (appOpenAd != null) {
                    appOpenAd.setFullScreenContentCallback(null);
                }
                AppOpenManager.this.loadCallback = null;

                delegate.onAdFailedToShowFullScreenContent(adError);
            }

            @Override
            public void onAdClicked() {
                delegate.onAdClicked();
            }

            @Override
            public void onAdImpression() {
                delegate.onAdImpression();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                delegate.onAdShowedFullScreenContent();
            }
        });
        appOpenAd.show((Activity) activityRef.get());
    }

    /**
     * Chooses how to present the ad from request.type. Type 0 shows at once. Type 1 with a dialog
     * shows the dialog, waits request.timeoutMillis, and then shows the ad. Type 2 shows at once
     * and applies its dialog delay after the ad closes. All paths use listenerWrapper.
     */
    public final void showAdWithDelay(Activity activity, @NonNull final AppOpenRequest request, final InterstitialCallback listener) {
        final AppOpenManager manager = this;
        final WeakReference activityRef = new WeakReference(activity);
        final int showType = request.type;
        // Wraps the caller's listener with event logging, the isShowingAd bookkeeping and cleanup
        // of the loading screen; every event is forwarded to the caller's listener when one was
        // given.
        InterstitialCallback listenerWrapper = new InterstitialCallback() {
            @Override
            public void onAdLoaded(@NonNull AdResult ad) {
                // The loading screen is shown again only if onStart is waiting for the ad, the
                // handler exists, the resumed activity is alive and not finishing, and a loading
                // layout is configured (loadingLayoutId not -1).
                if (getConfig().listener != null && manager.resumedActivity != null && manager.waitingForAd) {
                    Activity currentActivity = manager.resumedActivity.get();
                    AdDisplayHandler handler = getConfig().listener;
                    if (currentActivity != null && !currentActivity.isDestroyed() && !currentActivity.isFinishing()) {
                        if (getConfig().loadingLayoutId != -1) {
                            handler.showLoading(currentActivity);
                        }
                    }
                }
                if (listener != null) {
                    listener.onAdLoaded(ad);
                }
            }

            @Override
            public void onShowFailed(@Nullable LoadError error) {
                if (listener != null) {
                    listener.onShowFailed(error);
                }
            }

            @Override
            public void onAdShowed() {
                // From here until onMuteChanged, onStart and showAd refuse to start another show.
                manager.isShowingAd = true;
                Context ctx = AdManager.INSTANCE.getContext();
                AdTimeHelper.logEvent(ctx, request.placement, request.unitId);

                if (listener != null) {
                    listener.onAdShowed();
                }
            }

            @Override
            public void onAdClicked() {
                Context ctx = AdManager.INSTANCE.getContext();
                // Clicks are logged with the same placement and unit id that showAd used for the
                // impression.
                AdTimeHelper.logClick(ctx, request.placement, request.unitId);

                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdClosed() {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdImpression() {
                if (listener != null) {
                    listener.onAdImpression();
                }
            }

            // showAd calls this with false after each refusal, so it acts as the end signal for a
            // show attempt: it tears down the loading UI, clears waitingForAd and, apart from the
            // delayed type 2 case, clears isShowingAd before forwarding.
            @Override
            public void onMuteChanged(boolean muted) {
                if (getConfig().listener != null && manager.resumedActivity != null && manager.waitingForAd) {
                    try {
                        // The handler's manager is the manager that init passed to it, so
                        // owner.dialog is this manager's dialog field.
                        getConfig().listener.dismiss();
                        // close the loading dialog shown while waiting for the ad
                        AppOpenManager owner = getConfig().listener.manager;
                        Dialog shownDialog = owner.dialog;
                        if (shownDialog != null) {
                            // The inner try makes sure that a failing dismiss does not skip the
                            // owner.dialog = null below.
                            shownDialog.setCancelable(true);
                            owner.dialog.setCanceledOnTouchOutside(true);
                            try {
                                Context context = owner.dialog.getContext();
                                // Dismiss is attempted only when the dialog's context is not
                                // restricted and the dialog is still showing.
                                if (context != null && !context.isRestricted() && owner.dialog.isShowing()) {
                                    owner.dialog.dismiss();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            owner.dialog = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                manager.waitingForAd = false;
                // For type 2 with a dialog and muted true, clearing isShowingAd and forwarding
                // wait request.timeoutMillis, so no other show can start in that time. For
                // example, a timeoutMillis of 1000 forwards about one second after the ad closes.
                if (showType == 2 &&
                        request.dialog != null && muted) {
                    final InterstitialCallback next = listener;
                    TaskExecutor.getInstance().postDelayed(() -> {
                        Dialog shown = request.dialog;
                        if (shown != null && shown.isShowing()) {
                            shown.dismiss();
                        }
                        manager.isShowingAd = false;
                        if (next != null) {
                            next.onMuteChanged(muted);
                        }
                    }, request.timeoutMillis);
                    return;
                }
                manager.isShowingAd = false;
                if (listener != null) {
                    listener.onMuteChanged(muted);
                }
            }
        };
        // Type 0 skips all dialog handling and goes straight to the guards in showAd.
        if (showType == 0) {
            showAd(
                    (Activity) activityRef.get(),
                    request, listenerWrapper
            );
            return;
        }
        Dialog dialog = request.dialog;
        if (showType == 1) {
            if (dialog != null) {
                // The timing threshold is the global timeout minus the dialog wait, so the
                // threshold plus the wait equals the global timeout. For example, a global timeout
                // of 5000 and a request wait of 1000 give isExpired(4000).
                long timepassed = AdTimeHelper.globalSettings().timeoutMillis - request.timeoutMillis;
                if (!isExpired(timepassed)) {
                    // On refusal the loading UI is dismissed and waitingForAd is cleared before
                    // failure is reported, because showAd is never reached and its wrapper cleanup
                    // does not run.
                    if (getConfig().listener != null && resumedActivity != null) {
                        try {
                            getConfig().listener.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    waitingForAd = false;
                    if (listener != null) {
                        listener.onShowFailed(null);
                        listener.onMuteChanged(false);
                    }
                    return;
                }
                // The dialog and the wait are used only when an ad is ready. Otherwise control
                // falls through to the immediate showAd below, which starts a preload and reports
                // failure.
                if (isShowable(request.placement)) {
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                    TaskExecutor.getInstance().postDelayed(() -> {
                        Dialog shown = request.dialog;
                        if (shown != null && shown.isShowing()) {
                            shown.dismiss();
                        }
                        showAd((Activity) activityRef.get(), request, listenerWrapper);
                    }, request.timeoutMillis);
                    return;
                }
            }
        } else if (showType == 2) {
            // For type 2 both branches end in an immediate showAd; the dialog delay for this type
            // is applied in onMuteChanged, after the ad closes.
            if (dialog != null && !isShowable(request.placement)) {
                showAd(
                        (Activity) activityRef.get(),
                        request, listenerWrapper
                );
                return;
            }
        }
        // Reached by type 1 without a dialog or without a showable ad, by type 2 with a showable
        // ad or no dialog, and by any other type.
        showAd(
                (Activity) activityRef.get(),
                request, listenerWrapper
        );
    }

    /**
     * True only when the resumed activity is still alive, is not the Mobile Ads AdActivity and is
     * not one of the configured excluded activity classes. Returning to the app while an ad screen
     * is on top therefore gives false.
     */
    public final boolean isActivityEligible() {
        return resumedActivity != null &&
                resumedActivity.get() != null && !(resumedActivity.get() instanceof AdActivity) &&
                !getConfig().excludedActivities.contains(resumedActivity.get().getClass());
    }

    /**
     * Retries a failed load with a growing delay, or schedules the next reload.
     */
    public final Runnable checkAdRunnable = new Runnable() {
        @Override
        public void run() {
            // With no active activities counted in AdManager's app config, there is nothing to
            // reload for.
            if (AdManager.INSTANCE.appConfig.activeCount <= 0) {
                FlowUtils.xorToString(new byte[]{}, new byte[]{});
                return;
            }
            try {
                // Runs only while onStop's flag is set, that is, while the app is away.
                if (!isForeground.get()) {
                    return;
                }
                // State 0 is the in-progress state that doLoad sets, so no retry or reload is
                // started while a load is running.
                if (getConfig().retryState == null || ((RetryState) getConfig().retryState).state == 0) {
                    return;
                }
                if (((RetryState) getConfig().retryState).state == 2) {
                    FlowUtils.xorToString(new byte[]{}, new byte[]{});

                    // Backoff: the retry runs once now is at least lastShowTime plus showCount
                    // times 30000 ms. With showCount 1 and lastShowTime 0 the first retry runs at
                    // once; showCount then becomes 2, so the next retry waits 60 s after this one.
                    // If the wait has not passed, nothing is rescheduled here.
                    long timePassed = System.currentTimeMillis() - (lastShowTime + showCount * 30000L);
                    if (timePassed >= 0) {
                        removeCached(getConfig().retryState);
                        ++showCount;
                        lastShowTime = System.currentTimeMillis();
                        loadAdOrDeliver(AdManager.INSTANCE.appConfig, getConfig().retryState, null);
                    }
                } else {
                    // wait out the rest of the reload interval, then reload the app open ad
                    long timeLeft = getConfig().reloadIntervalMillis
                            - (System.currentTimeMillis() - ((RetryState) getConfig().retryState).stateChangedAt);
                    // A remaining time above the interval (stateChangedAt lies in the future) or
                    // at or below zero (the interval has already passed) is replaced by the full
                    // interval. For example, an interval of 3600000 with a state change 1000000 ms
                    // ago leaves 2600000.
                    if (timeLeft > getConfig().reloadIntervalMillis || timeLeft <= 0) {
                        timeLeft = getConfig().reloadIntervalMillis;
                    }
                    TaskExecutor.getInstance().postDelayed(reloadAdRunnable, timeLeft);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Perform reloading app open ad logic.
     */
    public final Runnable reloadAdRunnable = new Runnable() {
        @Override
        public void run() {
            // A load already in progress (state 0) is left alone; otherwise the cached ad is
            // dropped and a fresh load is started.
            if (getConfig().retryState.state == 0) {
                return;
            }
            removeCached(getConfig().retryState);
            loadAdOrDeliver(AdManager.INSTANCE.appConfig, getConfig().retryState, null);
        }
    };
    /**
     * Delayed attempt to show the app open ad.
     */
    public final Runnable showAdRunnable = new Runnable() {

        @Override
        public void run() {
            // The flag is set again when the app went away before this delayed task ran, so the
            // loading screen is dismissed and nothing is shown.
            if (isForeground.get()) {
                if (getConfig().listener != null && resumedActivity != null) {
                    getConfig().listener.dismiss();
                }
                waitingForAd = false;
                return;
            }
            FlowUtils.xorToString(new byte[]{}, new byte[]{});
            if (!getConfig().enabled) {
                FlowUtils.xorToString(new byte[]{}, new byte[]{});
                if (getConfig().listener != null && resumedActivity != null) {
                    getConfig().listener.dismiss();
                }
                waitingForAd = false;
                return;
            }
            String adUnitId = getConfig().adUnitId;
            final InterstitialCallback loader = getConfig().adLoader;
            // Failure goes to the config's adLoader listener, the same listener that would have
            // received the show events.
            if (!isActivityEligible()) {
                FlowUtils.xorToString(new byte[]{}, new byte[]{});
                if (getConfig().listener != null && resumedActivity != null) {
                    getConfig().listener.dismiss();
                }
                waitingForAd = false;
                if (loader != null) {
                    loader.onShowFailed(null);
                    loader.onMuteChanged(false);
                }
                return;
            }
            Activity activity = (Activity) resumedActivity.get();
            // The request carries the config's placement, unit id and priority, with a null
            // dialog, and is handed to showAdWithDelay with the config's adLoader as listener.
            AppOpenRequest request = new AppOpenRequest(
                    getConfig().retryState,
                    adUnitId,
                    null,
                    1000L,
                    0, getConfig().priority
            );
            showAdWithDelay(activity, request, loader);
        }
    };

    /**
     * Keeps resumedActivity pointing at the latest started or resumed activity and clears activity
     * references on destroy.
     */
    public final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
            FlowUtils.xorToString(new byte[]{}, new byte[]{});
            activity.getClass().toString();
            createdActivity = new WeakReference(activity);
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            FlowUtils.xorToString(new byte[]{}, new byte[]{});
            activity.getClass().toString();
            if (resumedActivity != null && resumedActivity.get() == activity) {
                resumedActivity = null;
            }
            if (createdActivity != null && createdActivity.get() == activity) {
                createdActivity = null;
            }
            final AdManager adManager = AdManager.INSTANCE;
            // When no activity is active, the away flag and the backoff counters are reset, so a
            // fresh launch is not treated as a return to the app.
            boolean isOver = adManager.appConfig.activeCount <= 0;
            if (isOver) {
                isForeground.set(false);
                showCount = 1;
                lastShowTime = 0;
            }
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
            FlowUtils.xorToString(new byte[]{}, new byte[]{});
            activity.getClass().toString();
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            FlowUtils.xorToString(new byte[]{}, new byte[]{});
            activity.getClass().toString();
            resumedActivity = new WeakReference(activity);
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            FlowUtils.xorToString(new byte[]{}, new byte[]{});
            activity.getClass().toString();
            // Both onActivityStarted and onActivityResumed set the reference, so it is current
            // once an activity is started, even before it is resumed.
            resumedActivity = new WeakReference(activity);
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            FlowUtils.xorToString(new byte[]{}, new byte[]{});
            activity.getClass().toString();
        }
    };

    /**
     * Registered in the app context's callbacks list by init; these app-level start and stop
     * events drive the whole show cycle.
     */
    public final ForegroundCallbacks foregroundCallbacks =
            new ForegroundCallbacks() {
                @Override
                public void onStop() {
                    // The app went to the back: isForeground holds "was in the background" from here on
                    isForeground.set(true);
                    getConfig().getClass();
                    // Any pending show is dropped, and the check is cancelled before it is posted
                    // again, so at most one check is pending. It runs 200 ms later.
                    TaskExecutor.getInstance().cancel(showAdRunnable);

                    TaskExecutor.getInstance().cancel(checkAdRunnable);
                    TaskExecutor.getInstance().postDelayed(checkAdRunnable, 200L);
                }

                @Override
                public void onPause() {
                    // leaving the app: nothing pending is shown
                    getConfig().getClass();
                    // Both pending runnables are cancelled and nothing is posted again.
                    TaskExecutor.getInstance().cancel(showAdRunnable);

                    TaskExecutor.getInstance().cancel(checkAdRunnable);

                    FlowUtils.xorToString(new byte[]{}, new byte[]{});
                }

                @Override
                public void onResume() {
                    getConfig().getClass();
                }

                @Override
                public void onStart() {
                    // The app came back to the front: show the app-open ad
                    TaskExecutor.getInstance().cancel(reloadAdRunnable);
                    getConfig().getClass();
                    // Continues only if onStop was seen since the last show attempt; the flag is
                    // cleared right away so a second onStart cannot start a second show.
                    if (!isForeground.get()) {
                        FlowUtils.xorToString(new byte[]{}, new byte[]{});
                        return;
                    }
                    isForeground.set(false);

                    // show the app open ad.
                    TaskExecutor.getInstance().cancel(checkAdRunnable);
                    TaskExecutor.getInstance().cancel(showAdRunnable);

                    FlowUtils.xorToString(new byte[]{}, new byte[]{});

                    if (!getConfig().enabled) {
                        FlowUtils.xorToString(new byte[]{}, new byte[]{});
                        return;
                    }
                    if (isShowingAd) {
                        FlowUtils.xorToString(new byte[]{}, new byte[]{});
                        return;
                    }
                    // One-shot skip flag: it is consumed here, so only the next return to the app
                    // is skipped.
                    if (ads.util.ActionGate.adsSkipped) {
                        ads.util.ActionGate.adsSkipped = false;
                        return;
                    }

                    // Same threshold rule as in showAdWithDelay, here with the config's
                    // timeoutMillis as the wait: the threshold plus the wait equals the global
                    // timeout.
                    long timepassed = AdTimeHelper.globalSettings().timeoutMillis - getConfig().timeoutMillis;
                    if (!isExpired(timepassed)) {
                        if (getConfig().adLoader != null) {
                            getConfig().adLoader.onShowFailed(null);
                            getConfig().adLoader.onMuteChanged(false);
                        }
                        return;
                    }
                    FlowUtils.xorToString(new byte[]{}, new byte[]{});
                    Objects.toString(resumedActivity);
                    // Breaking out of this block skips only the loading screen; showAdRunnable is
                    // still posted and repeats its own eligibility check, which reports failure.
                    PERFORM_LOADING:
                    {
                        if (!isActivityEligible()) {
                            break PERFORM_LOADING;
                        }
                        FlowUtils.xorToString(new byte[]{}, new byte[]{});
                        // Starts a load when no ad is ready but does not stop, so the delayed show
                        // may find the ad.
                        if (!isShowable(getConfig().retryState)) {
                            FlowUtils.xorToString(new byte[]{}, new byte[]{});
                            preloadAd((Context) resumedActivity.get(), getConfig().retryState);
                        }
                        if (getConfig().privacyHolder != null) {
                            Activity activity = (Activity) resumedActivity.get();
                            if (!UserMessagingPlatform.getConsentInformation(activity).canRequestAds()) {
                                FlowUtils.xorToString(new byte[]{}, new byte[]{});
                                break PERFORM_LOADING;
                            }
                        }
                        FlowUtils.xorToString(new byte[]{}, new byte[]{});

                        if (getConfig().listener != null) {
                            if (!AdFlags.adShowing) {
                                // show loading dialog
                                waitingForAd = true;
                                Activity act = (Activity) resumedActivity.get();
                                getConfig().listener.showLoading(act);
                            }
                        }
                    }

                    FlowUtils.xorToString(new byte[]{}, new byte[]{});
                    // With the loading screen up, the show waits the config's timeoutMillis;
                    // otherwise it runs after 100 ms.
                    TaskExecutor.getInstance().postDelayed(showAdRunnable, waitingForAd ?
                            getConfig().timeoutMillis : 100L
                    );
                }

                @Override
                public void onRestart() {
                    getConfig().getClass();
                }

                @Override
                public void onDestroy() {
                    getConfig().getClass();
                }
            };

    /**
     * Resets the show state, then removes both callback sets before adding them again, so repeated
     * calls do not register them twice. It then starts the first load for id and, if none exists,
     * creates the display handler bound to this manager.
     */
    public final void init(AppContext context, @NonNull RetryState id) {
        AppOpenManager adLoader = this;
        isShowingAd = false;
        showCount = 1;
        lastShowTime = 0;
        context.unregisterActivityLifecycleCallbacks(adLoader.lifecycleCallbacks);
        context.callbacks.remove(adLoader.foregroundCallbacks);
        context.registerActivityLifecycleCallbacks(adLoader.lifecycleCallbacks);
        context.callbacks.add(adLoader.foregroundCallbacks);

        adLoader.loadAdOrDeliver(context.getApplicationContext(), id, null);
        if (getConfig().listener == null) {
            getConfig().listener = new AdDisplayHandler(adLoader);
        }
    }

    /**
     * Starts an AppOpenAd load for the entry's placement, or delivers the cached ad when one is
     * ready. The callback, if given, gets onFailed(null) for a null context or an empty unit id.
     */
    @Override
    public final void doLoad(Context context, AdEntryBase entryBase,
                             @Nullable LoadResultCallback loadResultCallback) {
        AdItem entry = (AdItem) entryBase;
        app.ads.LoadCallback callback = (app.ads.LoadCallback) loadResultCallback;
        AdManager adManager = AdManager.INSTANCE;
        adManager.ensureSettings();

        if (context == null) {
            if (callback != null) {
                callback.onFailed(null);
            }
            return;
        }
        if (adManager.isTestMode()) {
            entry.placement.name = FlowUtils.xorToString(
                    new byte[]{}, new byte[]{}
            );
        }
        // Without a config the retry delay is 3 × 4680000 = 14040000 ms; otherwise it is the
        // config's reload interval.
        entry.placement.retryDelayMillis = getConfig() == null ? 3L * 4680000L : getConfig().reloadIntervalMillis;
        final WeakReference weakContext = new WeakReference(context.getApplicationContext());
        if (weakContext.get() == null || TextUtils.isEmpty(entry.placement.name)) {
            FlowUtils.xorToString(new byte[]{}, new byte[]{});
            if (callback != null) {
                callback.onFailed(null);
            }
            return;
        }
        // Under the cache lock: an entry that is not loading and has a ready ad is delivered from
        // the cache. One whose placement is in state 0 stores the callback in loadCallback,
        // replacing any earlier one, and returns. Every other case resets the state to 0 and goes
        // on to a new load.
        synchronized (lock) {
            if (!entry.loading) {
                if (isLoadReady(entry.placement)) {
                    FlowUtils.xorToString(new byte[]{}, new byte[]{});
                    if (callback != null) {
                        AppOpenAd cachedAd = (AppOpenAd) getCached(entry.placement);
                        callback.onLoaded(new AdResult<>(cachedAd));
                    }
                    return;
                }
                // do not load again if loading
                if (entry.placement.state == 0) {
                    FlowUtils.xorToString(new byte[]{}, new byte[]{});
                    loadCallback = callback;
                    return;
                }
            }
            entry.placement.setState(0);
            entry.loading = false;
        }
        // The old cached ad is removed and isShowingAd is cleared before the new load, so showAd
        // cannot show a stale ad.
        isShowingAd = false;
        removeCached(entry.placement);

        // otherwise, perform ad loading
        FlowUtils.xorToString(new byte[]{}, new byte[]{});

        AdRequest.Builder adBuilder = new AdRequest.Builder();
        getConfig().getClass();
        // The request allows up to 60000 ms for the HTTP exchange.
        AdRequest request = adBuilder.setHttpTimeoutMillis(60000).build();
        entry.placement.lastLoadMillis = System.currentTimeMillis();
        LoadCallbackWrapper cw = new LoadCallbackWrapper(
                this, entry, new WeakReference(weakContext.get()),
                callback
        );
        final AppOpenManager self = this;
        final AdItem validRequest = entry;
        final RetryState objState = entry.placement;
        // The callback wrapper is stored as the pending load for this placement; load results go
        // to the AppOpenLoadListener built from this manager and the entry.
        putPendingLoad(objState, cw);
        AppOpenLoadListener loader = new AppOpenLoadListener(self, validRequest);
        RetryState state = validRequest.placement;
        String adId = state.name;
        // Whitespace around the unit id is trimmed before the id is passed to the SDK.
        final String trimId = adId.trim();
        Context appCtx =  ((Context) weakContext.get()).getApplicationContext();

        AppOpenAd.load(appCtx, trimId, request, loader);
    }

    @Override
    public final AdItem createLoadItem(RetryState id) {
        return new AdItem(id, false);
    }

    @Override
    public final int getFormat() {
        return 1;
    }

    @Override
    public final AdSettings2 createCallback() {
        return getConfig();
    }

}
