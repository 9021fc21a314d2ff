package app.ads;

import android.content.Context;

import java.lang.ref.WeakReference;

import app.ads.consent.AdConfigManager;
import app.device.ConnectivityChecker;
import appbase.AppContext;
import tasks.TaskExecutor;
import util.Utils;

public final class AdReloadTask implements Runnable {
    public final AdTracker manager;
    public final Object target;
    public final WeakReference contextRef;
    public final LoadResultCallback callback;
    public final AdEntryBase entry;
    public final Object key;

    public AdReloadTask(AdTracker manager, Object target,
                        WeakReference contextRef, AdOpenCallback callback, AdEntryBase entry) {
        this.manager = manager;
        this.target = target;
        this.contextRef = contextRef;
        this.callback = callback;
        this.entry = entry;
        this.key = target;
    }

    @Override
    public void run() {
        if (contextRef.get() == null) {
            if (callback != null) callback.onFailed(null);
            return;
        }

        final boolean blocked = AdConfigManager.INSTANCE.appConfig != null &&
                (AppContext.state == 4 || AppContext.state == 5);

        if (blocked || !ConnectivityChecker.isNetworkAvailable((Context) contextRef.get())) {
            String str = manager.logTag;
            Utils.xorToString(new byte[]{}, new byte[]{});
            TaskExecutor.getInstance().schedule(this, AdTracker.getReloadDelay(entry.retryState));
            return;
        }

        String str = manager.logTag;
        Utils.xorToString(new byte[]{}, new byte[]{});
        entry.loading = false;
        manager.cancelPendingReload(key);
        manager.requestAd(((Context) contextRef.get()).getApplicationContext(), entry, callback);
    }
}
