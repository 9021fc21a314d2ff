/*
 * Flow collector that forwards every emitted value to a SendChannel.
 */
package flow;

import channels.SendChannel;

import coroutine.Unit;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import stream.FlowCollector;

/**
 * Terminal operator that sends everything that it encounters into a given channel.
 */
public final class ChannelCollector<T> implements FlowCollector<T> {
    public final SendChannel<T> channel  ;

    public  ChannelCollector(SendChannel<? super T> channel){
        this.channel=(SendChannel<T>)channel;
    }

    @Override
    public final Object emit(T value, Continuation<? super Unit> completion) {
        Object result = this.channel.send(value, completion);
        // A suspension marker from send is returned unchanged so the caller suspends as well; any
        // other result becomes Unit.instance.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.instance;

    }

}
