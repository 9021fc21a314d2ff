/*
 * Adapts a Runnable to an RxJava source: each subscription runs it synchronously on the
 * subscribing thread, then completes; a thrown exception becomes an error signal instead.
 */
package com.syvetor.mobile.number.locationfinder.callerid.util;

public final class RunnableWrapper implements io.reactivex.rxjava3.core.ObservableOnSubscribe<Object> {
	private final Runnable runnable;
	public RunnableWrapper(Runnable runnable) {
		this.runnable = runnable;
	}


	@Override
	public final void subscribe(io.reactivex.rxjava3.core.ObservableEmitter<Object> emitter) throws Exception {
		runnable.run();
		emitter.onComplete();
	}
}
