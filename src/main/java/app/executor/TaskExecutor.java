/*
 * A process-wide facade over one PoolTaskExecutor. execute2 sends work to that executor's thread
 * pool. postToMainThread, postDelayed and cancel all go through its single main-thread Handler, so
 * a runnable posted by one can be removed by cancel. execute, inherited from TaskExecutor2, runs a
 * task inline on the main thread and posts it otherwise.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

public final class TaskExecutor extends TaskExecutor2 {
    public static volatile TaskExecutor instance = null;
    @NonNull
    public final PoolTaskExecutor poolExecutor;

    public TaskExecutor() {
        this.poolExecutor = new PoolTaskExecutor();
    }

    @NonNull
    public static TaskExecutor getInstance() {
        // An unlocked read covers every call after the first. The synchronized recheck makes the
        // first concurrent callers share one instance.
        if (instance != null) {
            return instance;
        }

        synchronized (TaskExecutor.class) {
            if (instance == null) {
                instance = new TaskExecutor();
            }
        }

        return instance;
    }

    public final void execute2(Runnable runnable) {
        // This bypasses the main-thread check in execute, so the runnable always runs on a pool
        // thread.
        this.poolExecutor.executor.execute(runnable);
    }

    @Override
    public final void postToMainThread(Runnable runnable) {
        poolExecutor.postToMainThread(runnable);
    }

    public final void postDelayed(@NonNull Runnable runnable, long delayMills) {
        PoolTaskExecutor pool = this.poolExecutor;
        // This repeats PoolTaskExecutor's lazy creation under the same lock, so postDelayed works
        // even if nothing has been posted yet.
        if (pool.mainHandler == null) {
            synchronized (pool.lock) {
                if (pool.mainHandler == null) {
                    pool.mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        // The delay is in milliseconds, as Handler.postDelayed expects. For example, 500 runs the
        // runnable on the main thread about half a second later.
        pool.mainHandler.postDelayed(runnable, delayMills);
    }

    public final void cancel(@NonNull Runnable runnable) {
        PoolTaskExecutor pool = this.poolExecutor;
        // A null Handler means nothing has been posted through it yet, so there is nothing to
        // remove. removeCallbacks drops every pending post of this exact Runnable object.
        if (pool.mainHandler != null) {
            pool.mainHandler.removeCallbacks(runnable);
        }
    }

    @Override
    public final boolean isMainThread() {
        return poolExecutor.isMainThread();
    }
}
