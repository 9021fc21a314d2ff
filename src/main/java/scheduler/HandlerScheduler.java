/*
 * Scheduler that runs tasks by posting Messages to one Android Handler. scheduleDirect and each
 * HandlerWorker wrap the task in a ScheduledRunnable, attach it to a Message as its callback and
 * send it with no delay; that ScheduledRunnable is also the returned Disposable. Workers tag each
 * Message with themselves, so disposing a worker removes all of its still-queued messages in one
 * call.
 */
package scheduler;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.v4.media.session.i_2;

import java.util.concurrent.TimeUnit;

import disposable.Disposable;

import helpers.EmptyDisposable;

import operators.ScheduledOperator;

import plugins.ErrorPlugins;

import reactive.TaskScheduler;

/**
 * A {@linkplain TaskScheduler} that uses {@linkplain Handler} to execute
 * actions.
 */
public final class HandlerScheduler extends TaskScheduler {
    public final Handler  handler;

    public final boolean async;

    public HandlerScheduler(Handler handler ) {
        this.handler = handler;
        // The only constructor fixes async to false, and workers from createWorker inherit that
        // value.
        this.async =false;
    }

    @SuppressLint("NewApi")
    @Override
    public final Disposable scheduleDirect(ScheduledOperator.Task run, TimeUnit unit) {
        if (unit == null) {
            throw new NullPointerException("unit == null");
        }

        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
        Message message = Message.obtain(handler, scheduled);

        if (this.async) {
            i_2.d(message);
        }

        // Messages are always posted without delay.
        handler.sendMessageDelayed(message, unit.toMillis(0L));
        return scheduled;
    }


    @Override
    public final TaskScheduler.Worker createWorker() {
        return new HandlerWorker(handler, async);
    }

    public static final class ScheduledRunnable implements Runnable , Disposable {
        public final Handler handler;
        public final Runnable run;

        public volatile boolean disposed; // Tracked solely for isDisposed().

        public ScheduledRunnable(Handler handler, Runnable run) {
            this.handler = handler;
            this.run = run;
        }

        @Override
        public final void dispose() {
            // removeCallbacks drops only a pending post of this runnable; a run already in
            // progress still finishes.
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public final void run() {
            // Exceptions go to ErrorPlugins instead of escaping into the Handler's Looper.
            try {
                run.run();
            } catch (Throwable t) {
                ErrorPlugins.onError(t);
            }
        }

        @Override
        public final boolean isDisposed() {
            return disposed;
        }
    }

    public static final class HandlerWorker extends TaskScheduler.Worker {
        public final Handler handler;
        public final boolean async;

        /**
         * Volatile, so a dispose made on one thread is seen by schedule on another.
         */
        public volatile boolean disposed;

        public HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @SuppressLint("NewApi")
        @Override
        public final Disposable schedule(Runnable run, TimeUnit unit) {
            if (run == null) {
                throw new NullPointerException("run == null");
            }
            if (unit == null) {
                throw new NullPointerException("unit == null");
            }

            // A disposed worker posts nothing and returns EmptyDisposable.INSTANCE.
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

            Message message = Message.obtain(handler, scheduled);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.

            if (async) {
                i_2.d(message);
            }

            // unit.toMillis(0L) is always 0, so the unit matters only for the null check above.
            handler.sendMessageDelayed(message, unit.toMillis(0L));

            // Checked again after posting. If dispose ran between the first check and
            // sendMessageDelayed, its token removal could have missed this message, so the
            // callback is removed here.
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return EmptyDisposable.INSTANCE;
            }

            return scheduled;
        }

        @Override
        public final void dispose() {
            disposed = true;
            // Matches every Message whose obj is this worker, as set in schedule.
            handler.removeCallbacksAndMessages(this /* token */);
        }

        @Override
        public final boolean isDisposed() {
            return disposed;
        }
    }
}
