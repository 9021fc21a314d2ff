package scheduler;

import android.os.Handler;
import android.os.Looper;

import errors.ExceptionUtils;

/**
 * Schedulers which execute actions on the Android UI thread.
 */
public final class AndroidSchedulers {
    /**
     * A {@link HandlerScheduler} which executes actions on the Android main thread.
     */
    public static final HandlerScheduler MAIN_THREAD;

    static {
        HandlerScheduler scheduler;
        try {
            scheduler = MainHolder.instance;
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable e) {
            throw ExceptionUtils.propagate(e);
        }
        MAIN_THREAD = scheduler;
    }

    /**
     * A {@link HandlerScheduler} which executes actions on the Android main thread.
     */
    public static HandlerScheduler getMainThread() {
        HandlerScheduler scheduler = MAIN_THREAD;
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        return scheduler;
    }

    public static final class MainHolder {
        public  static final HandlerScheduler instance = new HandlerScheduler(new Handler(Looper.getMainLooper()));
    }
}
