/*
 * Process-wide singleton that starts the Mobile Ads SDK once and tells a consent host when it may
 * continue. requestInit chooses the thread, and initialize performs the one-time SDK start,
 * guarded by initStarted. It also performs the one-time host notification, guarded by
 * consentStarted. The SDK result reaches the caller as an InitResult. Every entry point needs
 * settings assigned first, because getSettings throws when they are missing.
 */
package app.ads.consent;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;


import appbase.AppContext;
import callback.ResultCallback;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import core.flow.FlowUtils;
import ads.interstitial.AppOpenAdRequest;
import app.executor.TaskExecutor;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AdManager {
    public static final AdManager INSTANCE = new AdManager();

    public final String TAG = AdManager.class.getSimpleName();
    /**
     * Set by the first initialize call; later calls skip SDK setup, and PreDrawConsentCheck reads
     * it as startup already under way.
     */
    public final AtomicBoolean initStarted = new AtomicBoolean(false);
    /**
     * Shared with PreDrawConsentCheck so onReady is delivered through this flag only once per
     * process.
     */
    public final AtomicBoolean consentStarted = new AtomicBoolean(false);
    public AppContext appConfig = null;
    public AdConfig2 settings = null;
    public ResultCallback listener = null;
    public final AtomicBoolean firstLaunch = new AtomicBoolean(true);
    public final AtomicBoolean requested = new AtomicBoolean(false);
    public final AtomicBoolean pendingShow = new AtomicBoolean(false);

    /**
     * Can be called many times: getAndSet lets only the first call start the SDK and only the
     * first call with a ConsentHost post onReady.
     */
    public void initialize(AppContext appConfig, Activity activity, @Nullable ResultCallback callback) {
        ensureSettings();
        FlowUtils.xorToString(new byte[]{},
                new byte[]{});

        boolean isSet = initStarted.getAndSet(true);
        if (!isSet) {
            if (appConfig.isAdsEnabled()) {
                // The child-directed request configuration is set before MobileAds.initialize, so
                // it is already in place when the SDK starts.
                if (getSettings().childDirected) {
                    RequestConfiguration.Builder config = new RequestConfiguration.Builder()
                            .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
                            .setMaxAdContentRating(FlowUtils.xorToString(new byte[]{},
                                    new byte[]{}));
                    MobileAds.setRequestConfiguration(config.build());
                }
                MobileAds.initialize(appConfig.getApplicationContext(), new InitCompleteListener(this, callback));
            } else if (callback != null) {
                callback.onResult(new InitResult(null));
            }
        }
        // Independent of initStarted: the first ConsentHost passed here gets onReady on the main
        // thread even when ads are disabled.
        if (activity != null && activity instanceof ConsentHost) {
            boolean isSet2 = consentStarted.getAndSet(true);
            if (!isSet2) {
                TaskExecutor.getInstance().postToMainThread(() -> ((ConsentHost) activity).onReady());
            }
        }
    }

    /**
     * When requested is true, initialize goes to execute2 from the main thread and runs directly
     * from any other thread; when false it is always posted to the main thread.
     */
    public void requestInit(AppContext appConfig, Activity activity, @Nullable ResultCallback callback) {
        ResultCallback wrappedCallback = callback;
        if (this.requested.get()) {
            if (TaskExecutor.getInstance().isMainThread()) {
                TaskExecutor dispatcher = TaskExecutor.getInstance();
                dispatcher.execute2(() -> initialize(appConfig, activity, wrappedCallback));
                return;
            }
            initialize(appConfig, activity, wrappedCallback);
            return;
        }
        TaskExecutor.getInstance().postToMainThread(() -> initialize(appConfig, activity, wrappedCallback));
    }

    /**
     * Throws a NullPointerException when no AdConfig2 has been assigned; ensureSettings relies on
     * this to fail early.
     */
    public AdConfig2.Settings2 getSettings() {
        AdConfig2 adConfig2 = this.settings;
        if (adConfig2 == null) {
            FlowUtils.xorToString(new byte[]{},
                    new byte[]{});
            throw null;
        }
        return adConfig2.settings;
    }

    public AppOpenAdRequest getLoader() {
        return getSettings().loader;
    }

    public boolean isTestMode() {
        return getSettings().enabled;
    }

    public Context getContext() {
        return appConfig.getApplicationContext();
    }


    /**
     * Also fails when the wrapper holds a null Settings2, because getClass is called on the
     * returned value.
     */
    public void ensureSettings() {
        getSettings().getClass();
    }
}
