/*
 * Base for flows backed by a channel. It stores the coroutine context, buffer capacity and
 * overflow policy, and subclasses supply withContext and collectTo. collect runs inside a
 * coroutineScope built from a CollectBlock that holds the collector and this flow. toString
 * reports only the settings that differ from their defaults.
 */
package flow;

import java.util.ArrayList;
import java.util.List;

import builders.ScopeBuilders;

import channels.BufferOverflow;
import channels.ProducerScope;

import collections.CollectionUtils;

import coroutine.Unit;

import coroutines.Continuation;
import coroutines.CoroutineContext;
import coroutines.EmptyCoroutineContext;

import intrinsics.CoroutineSingletons;

import stream.Flow;
import stream.FlowCollector;

/**
 * Channel flow operator.
 */
public abstract class ChannelFlow<T> implements Flow {
    public final CoroutineContext context;
    public final int capacity;
    public final BufferOverflow onBufferOverflow;


    public ChannelFlow(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        this.context = context;
        this.capacity = capacity;
        this. onBufferOverflow = onBufferOverflow;
    }

    public abstract ChannelFlow<T> withContext(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow);

    /**
     * Returns null in this class; subclasses can override it.
     */
    public   Flow<T> fuse() {
    return null;
}

    public abstract Object collectTo(ProducerScope<? super T> channel, Continuation<? super Unit> completion);

    @Override
    public Object collect(FlowCollector collector, Continuation completion) {
        Object result = ScopeBuilders.coroutineScope(new CollectBlock(null, collector, this), completion);
        // Maps any completed scope result to Unit.instance and passes the suspension marker
        // through.
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.instance : result;
    }

    @Override
    public   String toString() {

        List<String> list = new ArrayList<>(4);
        // Defaults are omitted: the empty context, capacity -3 and SUSPEND. For example, capacity
        // 64 with the other two settings at their defaults leaves only "capacity=64" in the list.
        if (context != EmptyCoroutineContext.instance) list.add("context="+context);
        if (capacity != -3) list.add("capacity="+capacity);
        if (onBufferOverflow != BufferOverflow.SUSPEND) list.add("onBufferOverflow="+onBufferOverflow);
        return androidx.browser.browseractions.a_2.e(new StringBuilder().append(getClass().getSimpleName()).append('['),
                CollectionUtils.joinToString(list, ", ", null, null, null, 62), ']');

    }

}
