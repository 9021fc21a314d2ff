package app.schedulers;

import android.os.Handler;
import android.os.Looper;

import app.exceptions.ExceptionHelper;
import app.scheduling.Scheduler;

/**
 * Holds the {@link Scheduler} for the Android main thread.
 */

public final class MainScheduler {
    /**
     * A Scheduler which executes actions on the Android main thread.
     */
    public static final Scheduler MAIN_THREAD;

    static {
        MainSchedulerCallable callable = new MainSchedulerCallable();
        Scheduler scheduler;
        try {
            scheduler = (Scheduler) callable.call();
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
        MAIN_THREAD = scheduler;
    }

    public static final class MainHolder {
        public static final HandlerScheduler mainThread = new HandlerScheduler(new Handler(Looper.getMainLooper()));
    }
}
