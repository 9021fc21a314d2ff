/*
 * Base for executors with a main-thread Handler. execute runs a task immediately on the main
 * thread, otherwise via postToMainThread.
 */
package app.executor;

import androidx.annotation.NonNull;

public abstract class TaskExecutor2 {
    public abstract void postToMainThread(@NonNull Runnable runnable);

    public abstract boolean isMainThread();

    public final void execute(@NonNull Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            postToMainThread(runnable);
        }
    }
}
