/*
 * Scope coroutine that treats a child's ChildCancelledException as handled.
 */
package flow;

import coroutines.Continuation;
import coroutines.CoroutineContext;

import scopes.ScopeCoroutine;

public final class ScopedCoroutine<T> extends ScopeCoroutine<T> {

    @Override
    public final boolean childCancelled(Throwable cause) {
        // Returning true reports the cancellation as handled without calling cancelImpl; every
        // other cause goes to cancelImpl.
        if (cause instanceof ChildCancelledException) return true;
        return cancelImpl(cause);
    }

    public ScopedCoroutine(Continuation uCont, CoroutineContext context) {
        super(uCont, context);
    }


}
