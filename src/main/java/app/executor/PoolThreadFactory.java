/*
 * Creates plain threads named by formatting threadNameFormat with a counter that starts at 0 and
 * rises by one for each thread created.
 */
package app.executor;

import core.flow.FlowUtils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class PoolThreadFactory implements ThreadFactory {
    public static final String threadNameFormat = FlowUtils.xorToString(new byte[]{},
            new byte[]{});
    public final AtomicInteger threadCount = new AtomicInteger(0);

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        // getAndIncrement gives every thread a distinct number, even when several threads are
        // created at once.
        thread.setName(String.format(threadNameFormat, new Object[]{Integer.valueOf(this.threadCount.getAndIncrement())}));
        return thread;
    }
}
