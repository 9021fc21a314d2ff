package com.syvetor.mobile.number.locationfinder.callerid.util;

/**
 * Adapts a plain Runnable to the emitter interface. Anything it throws goes to the emitter's error
 * path.
 */
public final class RunnableWrapper implements p7.c_2<Object> {
	private final Runnable runnable;
	public RunnableWrapper(Runnable runnable) {
		this.runnable = runnable;
	}


	@Override
	public final void b(y7.b_2.a_2 emitter) throws Exception {
		runnable.run();
	}
}
