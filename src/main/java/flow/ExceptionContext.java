/*
 * CoroutineContext that carries a Throwable beside another context and delegates plus, fold, get
 * and minusKey to that context. The exception is reachable only through its field. Every delegated
 * call answers as the inner context would, so the result of plus no longer holds the exception.
 */
package flow;

import coroutines.CoroutineContext;

import functions.BinaryFunction;

public final class ExceptionContext implements CoroutineContext {

    public final Throwable exception;
    public final CoroutineContext context;

    public ExceptionContext(CoroutineContext context, Throwable exception) {
        this.exception = exception;
        this.context = context;
    }


    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return this.context.plus(context);
    }

    @Override
    public final <R> R fold(final R initial, final BinaryFunction<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return context.fold(initial, operation);
    }

    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return context.get(key);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return context.minusKey(key);
    }


}
