package flow;

import coroutine.Unit;

import coroutines.Continuation;

import stream.FlowCollector;

/**
 * A terminal operator that does nothing on each emitted value.
 */
public final class NopCollector implements FlowCollector<Object> {

    public static final NopCollector instance=new NopCollector();

    /**
     * Does nothing.
     */
    @Override
    public final Object emit(Object value, Continuation<? super Unit> continuation) {
        return Unit.instance;
    }
}
