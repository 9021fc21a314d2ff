/*
 * A single process-wide executor, reached through getInstance. Its pool is sized like
 * PoolTaskExecutor's but draws high-priority threads from PriorityThreadFactory. Main-thread work
 * goes through a Handler on the main Looper, created on first use. execute from TaskExecutor2 runs
 * a task inline when the caller is on the main thread and otherwise posts it.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class SingletonPoolTaskExecutor extends TaskExecutor2 {
    public static volatile SingletonPoolTaskExecutor instance = null;
    public final ThreadPoolExecutor executor;
    @Nullable
    public volatile Handler mainHandler;
    public final Object lock = new Object();

    public SingletonPoolTaskExecutor() {
        int corePoolSize = Runtime.getRuntime().availableProcessors();
        // Sizing example: 8 processors give 9 core threads and a maximum of 17, and idle threads
        // above the core count stop after 60 seconds.
        this.executor = new ThreadPoolExecutor(corePoolSize + 1, corePoolSize * 2 + 1,
                60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(),
                new PriorityThreadFactory());
    }

    @NonNull
    public static SingletonPoolTaskExecutor getInstance() {
        // The fast path reads the volatile instance without locking. Only the first callers
        // contend on the class lock, and the recheck inside it ensures a single instance is
        // created.
        if (instance != null) {
            return instance;
        }

        synchronized (SingletonPoolTaskExecutor.class) {
            if (instance == null) {
                instance = new SingletonPoolTaskExecutor();
            }
        }

        return instance;
    }
    @Override
    public final void postToMainThread(Runnable runnable) {
        // The same double-checked pattern applies per instance. Because the field is volatile, the
        // Handler is fully constructed before other threads can see it.
        if (mainHandler == null) {
            synchronized (lock) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        mainHandler.post(runnable);
    }

    @Override
    public final boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
