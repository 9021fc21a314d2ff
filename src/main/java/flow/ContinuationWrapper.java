/*
 * Continuation that forwards every resumeWith to a delegate while reporting its own stored context
 * in place of the delegate's. getCallerFrame returns the delegate when it is a CoroutineStackFrame
 * and null otherwise, which ends the frame chain there.
 */
package flow;

import coroutines.Continuation;
import coroutines.CoroutineContext;

import frames.CoroutineStackFrame;

public final class ContinuationWrapper<T> implements Continuation<T>, CoroutineStackFrame {

    public final Continuation<T>  delegate;
    public final CoroutineContext context;

    public  ContinuationWrapper(Continuation<? super T > delegate, CoroutineContext context) {
        this.delegate =(Continuation<T>) delegate;
        this.context = context;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
       return delegate instanceof CoroutineStackFrame ? (CoroutineStackFrame) delegate : null;
    }

    @Override
    public final CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public final void resumeWith(Object result) {
        delegate.resumeWith(result);
    }
}
