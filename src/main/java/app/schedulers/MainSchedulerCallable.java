package app.schedulers;

import java.util.concurrent.Callable;

/**
 * Supplies the scheduler that runs work on the Android main thread.
 */
public final class MainSchedulerCallable implements Callable {


    @Override
    public final Object call() {
        return MainScheduler.MainHolder.mainThread;
    }
}
