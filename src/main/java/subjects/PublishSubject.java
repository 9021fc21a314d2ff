package subjects;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import disposables.Disposable;
import plugins.ErrorHandler;
import reactive.Observer;

/**
 * A Subject that forwards each item to the {@link Observer}s subscribed at that moment;
 * nothing is replayed. Observers that subscribe after termination get the stored error
 * or the completion signal.
 *
 * @param <T>
 *          the type of item expected to be observed by the Observer
 */
public final class PublishSubject<T> extends Subject<T> {
    /** The terminated indicator for the subscribers array. */
    @SuppressWarnings("rawtypes")
    public static final PublishDisposable[] TERMINATED = new PublishDisposable[0];
    /** An empty subscribers array to avoid allocating it all the time. */
    @SuppressWarnings("rawtypes")
    public static final PublishDisposable[] EMPTY = new PublishDisposable[0];

    /** The array of currently subscribed subscribers. */
    public final AtomicReference<PublishDisposable<T>[]> subscribers;

    /** The error, write before terminating and read after checking subscribers. */
    public Throwable throwable;

    public PublishSubject() {
        // The subject starts with the shared EMPTY array. TERMINATED is a different instance, so
        // identity checks tell the two apart even though both have length 0.
        this.subscribers = new AtomicReference<PublishDisposable<T>[]>(EMPTY);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // An upstream that subscribes after termination is disposed at once. Otherwise its
        // Disposable is not kept.
        if (subscribers.get() == TERMINATED) {
            d.dispose();
        }
    }

    @Override
    public void onNext(T t) {
        if (t == null) {
            throw new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
        }

        // The loop iterates one snapshot of the array. Observers added during the loop miss this
        // item, and disposed ones are skipped.
        for (PublishDisposable<T> s : subscribers.get()) {
            if (!s.get()) {
                s.downstream.onNext(t);
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onError(Throwable t) {
        if (t == null) {
            throw new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        }

        PublishDisposable<T>[] a = subscribers.get();
        // A terminal signal after termination goes to ErrorHandler instead of to any observer.
        if (a == TERMINATED) {
            ErrorHandler.onError(t);
            return;
        }

        // Late subscribers whose add() fails read this field. If it were set after getAndSet, they
        // could receive onComplete instead of the error.
        this.throwable = t;

        // Only the first getAndSet receives the live array. Disposed observers still have the
        // error routed to ErrorHandler, so it is not lost.
        for (PublishDisposable<T> s : subscribers.getAndSet(TERMINATED)) {
            if (s.get()) {
                ErrorHandler.onError(t);
            } else {
                s.downstream.onError(t);
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onComplete() {
        PublishDisposable<T>[] a = subscribers.get();
        // A repeated onComplete after termination is silently ignored, unlike onError.
        if (a == TERMINATED) {
            return;
        }
        for (PublishDisposable<T> s : subscribers.getAndSet(TERMINATED)) {
            if (!s.get()) {
                s.downstream.onComplete();
            }
        }
    }

    @Override
    public final void subscribeActual(Observer<? super T> observerCallbackListener) {
        PublishDisposable<T> disposable = new PublishDisposable<T>(observerCallbackListener, this);
        // onSubscribe runs before add, so the observer may dispose right away. The check after add
        // then removes it.
        observerCallbackListener.onSubscribe(disposable);
        if (add(disposable)) {
            if (disposable.get()) {
                remove(disposable);
            }
        } else {
            // add fails only after termination. A null throwable means the subject completed.
            Throwable e = this.throwable;
            if (e != null) {
                observerCallbackListener.onError(e);
            } else {
                observerCallbackListener.onComplete();
            }
        }
    }

    /**
     * Tries to add the given subscriber to the subscribers array atomically
     * or returns false if the subject has terminated.
     * @param observerCallbackListener the subscriber to add
     * @return true if successful, false if the subject has terminated
     */
    boolean add(PublishDisposable<T> observerCallbackListener) {
        for (;;) {
            PublishDisposable<T>[] a = subscribers.get();
            if (a == TERMINATED) {
                return false;
            }

            int n = a.length;
            @SuppressWarnings("unchecked")
            PublishDisposable<T>[] b = new PublishDisposable[n + 1];
            // Copy-on-write: a new array with the subscriber appended. Readers holding the old
            // array are unaffected.
            System.arraycopy(a, 0, b, 0, n);
            b[n] = observerCallbackListener;

            // Retries when another thread changed the array in the meantime.
            if (subscribers.compareAndSet(a, b)) {
                return true;
            }
        }
    }

    /**
     * Atomically removes the given subscriber if it is subscribed to the subject.
     * @param observerCallbackListener the subscriber to remove
     */
    public final void remove(PublishDisposable<T> observerCallbackListener) {
        for (;;) {
            PublishDisposable<T>[] a = subscribers.get();
            if (a == TERMINATED || a == EMPTY) {
                return;
            }

            int n = a.length;
            int j = -1;

            for (int i = 0; i < n; i++) {
                if (a[i] == observerCallbackListener) {
                    j = i;
                    break;
                }
            }

            // The subscriber is absent when dispose ran before add. In that case subscribeActual
            // removes it once added.
            if (j < 0) {
                return;
            }
            PublishDisposable<T>[] b;
            if (n == 1) {
                // The last removal reuses EMPTY instead of allocating a new zero-length array.
                b = EMPTY;
            } else {
                b = new PublishDisposable[n - 1];
                // Copies the elements before and after j. For example, n=4 and j=1 copies index 0,
                // then indices 2-3 into positions 1-2.
                System.arraycopy(a, 0, b, 0, j);
                System.arraycopy(a, j + 1, b, j, n - j - 1);
            }
            if (subscribers.compareAndSet(a, b)) {
                return;
            }
        }
    }

    /**
     * Wraps the actual subscriber; disposing it removes the subscriber from the parent.
     *
     * @param <T> the value type
     */
    public static final class PublishDisposable<T> extends AtomicBoolean implements Disposable {
        /** The actual subscriber. */
        public final Observer<? super T> downstream;
        /** The subject state. */
        public final PublishSubject<T> parent;

        public PublishDisposable(Observer<? super T> downstream, PublishSubject<T> parent) {
            this.downstream = downstream;
            this.parent = parent;
        }

        @Override
        public void dispose() {
            // compareAndSet makes dispose idempotent: only the first call removes the subscriber
            // from parent.
            if (compareAndSet(false, true)) {
                parent.remove(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return get();
        }
    }
}
