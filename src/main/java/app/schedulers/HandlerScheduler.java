package app.schedulers;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.v4.media.session.i_2;

import java.util.concurrent.TimeUnit;

import app.disposables.Disposable;
import app.disposables.EmptyDisposable;
import app.errors.ErrorHandler;
import app.scheduling.Scheduler;

/**
 * A {@link Scheduler} that posts {@link ScheduledRunnable}s as asynchronous messages to a {@link Handler}.
 */

public final class HandlerScheduler extends Scheduler {
    public final Handler handler;
    public final boolean async;

    /**
     * @param handler the handler that runs the scheduled work
     */
    public HandlerScheduler(Handler handler) {
        this.handler = handler;
        this.async = true;
    }

    @Override
    @SuppressLint("NewApi")
    public final Disposable scheduleDirect(Runnable run, TimeUnit unit) {
        if (run == null) {
            throw new NullPointerException("run == null");
        }
        if (unit == null) {
            throw new NullPointerException("unit == null");
        }

        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

        Message message = Message.obtain(handler, scheduled);

        if (async) {
            i_2.d(message);
        }

        handler.sendMessageDelayed(message, unit.toMillis(0L));

        return scheduled;
    }

    @Override
    public final Worker createWorker() {
        return new HandlerWorker(handler, async);
    }

    /**
     * Implementation of {@link Worker} that posts its tasks as {@link Message}s tagged with itself,
     * so that disposing it removes all of them.
     */
    public static final class HandlerWorker extends Scheduler.Worker {
        public final Handler handler;
        public final boolean async;

        public volatile boolean disposed;

        public HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @Override
        @SuppressLint("NewApi")
        public final Disposable schedule(Scheduler.ScheduledTask scheduledTask, TimeUnit unit) {
            if (unit == null) {
                throw new NullPointerException("unit == null");
            }

            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            ScheduledRunnable scheduled = new ScheduledRunnable(handler, scheduledTask);

            Message message = Message.obtain(handler, scheduled);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.

            if (async) {
                i_2.d(message);
            }

            handler.sendMessageDelayed(message, unit.toMillis(0L));

            // Re-check disposed state for removing in case we were racing a call to dispose().
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return EmptyDisposable.INSTANCE;
            }

            return scheduled;
        }

        @Override
        public final void dispose() {
            disposed = true;
            handler.removeCallbacksAndMessages(this /* token */);
        }

    }

    /**
     * Implementation of {@link Runnable} that removes itself from the handler when it is disposed.
     */
    public static final class ScheduledRunnable implements Runnable, Disposable {
        public final Handler handler;
        public final Runnable runnable;

        public ScheduledRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        @Override
        public final void run() {
            try {
                runnable.run();
            } catch (Throwable t) {
                ErrorHandler.onError(t);
            }
        }

        @Override
        public final void dispose() {
            handler.removeCallbacks(this);
        }

    }
}
