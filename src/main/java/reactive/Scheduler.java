package reactive;

import java.util.concurrent.TimeUnit;

import disposables.Disposable;
import operators.ScheduledObservable;
import schedulers.ExecutorWorker;

/**
 * Runs tasks on the workers it creates.
 */
public abstract class Scheduler {

    static {
        TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15));
    }

    /**
     * Creates a {@code Worker} that runs its tasks one after another.
     * @return the Worker instance to use
     */
    public abstract Worker createWorker();

    /**
     * Schedules a task for execution in nanoseconds.
     * @param run the task to schedule
     * @return a Disposable to be able to cancel the scheduled task
     */
    public Disposable scheduleDirect(ScheduledObservable.ScheduledTask run) {
        return scheduleDirect(run, TimeUnit.NANOSECONDS);
    }

    /**
     * Schedules a task on a new worker; the worker is disposed once the task has run.
     * @param run the task to schedule
     * @param unit the time unit
     * @return a Disposable to be able to cancel the scheduled task
     */
    public Disposable scheduleDirect(ScheduledObservable.ScheduledTask run, TimeUnit unit) {
        // Every direct task gets its own worker, and DisposeTask disposes that worker after the
        // run. Workers are never reused here.
        final Worker w = createWorker();

        DisposeTask task = new DisposeTask(run, w);

        w.schedule(task, unit);

        // Disposing the returned task disposes the whole worker, not just this one run.
        return task;
    }

    /**
     * Runs its tasks one after another.
     * @see Scheduler#createWorker()
     */
    public static abstract class Worker implements Disposable {

        /**
         * Schedules the given run in nanoseconds.
         * @param run the Runnable to schedule
         */
        public void schedule(Runnable run) {
            schedule(run, TimeUnit.NANOSECONDS);
        }

        /**
         * Schedules the given run in the given time unit.
         * @param run the Runnable to schedule
         * @param unit the time unit
         * @return a Disposable to be able to cancel the scheduled task
         */
        public abstract Disposable schedule(Runnable run, TimeUnit unit);
    }

    /**
     * Runs the wrapped task and disposes the {@code Worker} it ran on afterwards.
     */
    public static final class DisposeTask implements Disposable, Runnable {
        public final Runnable decoratedRun;
        public final Worker worker;

        public Thread runner;

        public DisposeTask(ScheduledObservable.ScheduledTask decoratedRun, Worker w) {
            this.decoratedRun = decoratedRun;
            this.worker = w;
        }

        @Override
        public void run() {
            // runner is recorded so dispose can tell whether it is being called from the thread
            // running the task.
            this.runner = Thread.currentThread();
            try {
                decoratedRun.run();
            } finally {
                // The worker is disposed even when the task throws. runner is cleared afterwards,
                // so a later dispose from this thread goes through worker.dispose().
                dispose();
                runner = null;
            }
        }

        @Override
        public void dispose() {
            if (runner == Thread.currentThread() && worker instanceof ExecutorWorker) {
                // On its own thread, an executor worker is shut down directly
                ExecutorWorker w = (ExecutorWorker) worker;
                // The flag check skips shutdown() when the worker is already marked disposed.
                if (!w.disposed) {
                    w.disposed = true;
                    w.executor.shutdown();
                }
            } else {
                worker.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return worker.isDisposed();
        }
    }
}
