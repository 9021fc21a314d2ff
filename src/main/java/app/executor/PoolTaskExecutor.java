/*
 * Combines a thread pool built from PoolThreadFactory threads with a Handler on the main Looper
 * for main-thread work. The Handler is created lazily on first use, guarded by lock. TaskExecutor
 * wraps one instance and reaches into its executor, mainHandler and lock fields directly.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class PoolTaskExecutor extends TaskExecutor2 {
    public final ThreadPoolExecutor executor;
    @Nullable
    public volatile Handler mainHandler;
    public final Object lock = new Object();

    public PoolTaskExecutor() {
        int corePoolSize = Runtime.getRuntime().availableProcessors();
        // For 4 processors this gives 5 core threads and at most 9. ThreadPoolExecutor adds
        // threads above the core count only when the queue refuses a task, and this
        // LinkedBlockingQueue has no capacity bound. Any thread above the core count is stopped
        // after 60 seconds idle.
        this.executor = new ThreadPoolExecutor(corePoolSize + 1, corePoolSize * 2 + 1,
                60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(),new PoolThreadFactory());
    }
    @Override
    public final void postToMainThread(Runnable runnable) {
        // This is double-checked creation. The volatile field lets the unlocked read see a fully
        // built Handler, and the recheck inside the lock stops two threads from each creating one.
        if (this.mainHandler == null) {
            synchronized (this.lock) {
                if (this.mainHandler == null) {
                    this.mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        this.mainHandler.post(runnable);
    }

    @Override
    public final boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
