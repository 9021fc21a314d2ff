/*
 * Shared continuation whose context is the empty coroutine context and whose resumeWith ignores
 * every result, so resuming it has no effect.
 */
package flow;

import coroutines.Continuation;
import coroutines.CoroutineContext;
import coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements Continuation<Object> {

    public  static  final  EmptyContinuation instance =new EmptyContinuation();
    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.instance;
    }

    @Override
    public final void resumeWith(Object result) {

    }
}
