/*
 * Exposes the COROUTINE_SUSPENDED marker as a shared static constant.
 */
package coroutine;

import intrinsics.CoroutineSingletons;

public final class CoroutineIntrinsics {

    public  static final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
}
