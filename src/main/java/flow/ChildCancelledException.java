/*
 * Cancellation with a fixed message. ScopedCoroutine treats it as already handled instead of
 * cancelling the scope.
 */
package flow;

import java.util.concurrent.CancellationException;

public final class ChildCancelledException extends CancellationException {


    public ChildCancelledException() {
        super("Child of the scoped flow was cancelled");
    }

    @Override
    public final Throwable fillInStackTrace() {
        // No stack trace is recorded for this exception.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }


}
