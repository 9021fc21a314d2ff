/*
 * Retries a deferred load for one entry. When run, it fails the callback if the context has been
 * collected. While loading is blocked or the network is down, it reposts itself after
 * AdTimeHelper.getRetryDelay for the entry's placement. Otherwise it clears the entry's loading
 * flag, has the manager cancel what is pending under target, and calls doLoad with the application
 * context.
 */
package app.ads;

import android.content.Context;

import java.lang.ref.WeakReference;

import app.device.ConnectivityChecker;
import appbase.AppContext;
import app.executor.TaskExecutor;
import core.flow.FlowUtils;

public final class AdReloadTask implements Runnable {
    public final AdTimeHelper manager;
    public final Object target;
    public final WeakReference contextRef;
    public final LoadResultCallback callback;
    public final AdEntryBase entry;
    public final Object key;

    public AdReloadTask(AdTimeHelper manager, Object target,
                        WeakReference contextRef, AdOpenCallback callback, AdEntryBase entry) {
        this.manager = manager;
        this.target = target;
        this.contextRef = contextRef;
        this.callback = callback;
        this.entry = entry;
        // key is the same object as target; it is what cancelPending receives.
        this.key = target;
    }

    @Override
    public void run() {
        if (contextRef.get() == null) {
            if (callback != null) callback.onFailed(null);
            return;
        }

        final boolean blocked = app.ads.consent.AdManager.INSTANCE.appConfig != null &&
                (AppContext.state == 4 || AppContext.state == 5);

        // The same blocking test AdManager.load uses: appConfig is set and AppContext.state is 4
        // or 5.
        if (blocked || !ConnectivityChecker.isNetworkAvailable((Context) contextRef.get())) {
            String str = manager.logTag;
            FlowUtils.xorToString(new byte[]{}, new byte[]{});
            TaskExecutor.getInstance().postDelayed(this, AdTimeHelper.getRetryDelay(entry.placement));
            return;
        }

        String str = manager.logTag;
        FlowUtils.xorToString(new byte[]{}, new byte[]{});
        entry.loading = false;
        manager.cancelPending(key);
        manager.doLoad(((Context) contextRef.get()).getApplicationContext(), entry, callback);
    }
}
