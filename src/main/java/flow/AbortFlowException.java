/*
 * Cancellation that stops a flow early and records the FlowCollector passed in as its owner. The
 * owner field is transient, so it is not serialized.
 */
package flow;

import java.util.concurrent.CancellationException;

import stream.FlowCollector;

public final class AbortFlowException extends CancellationException {

    public final transient FlowCollector<?> owner;
    public AbortFlowException(FlowCollector<?> owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }

    @Override
    public final Throwable fillInStackTrace() {
        // No stack trace is recorded for this exception.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
