/*
 * Provides Lifecycle and Storage behaviour that does nothing: reset has no work, no cache file is
 * returned and saves are ignored. Static helpers build or intercept continuations and wrap a
 * receiver as a named flow source. The shared instance field is mutable and starts as null.
 */
package coroutines

import app.buffer.FlowCollector
import app.buffer.FlowSource
import cache.CacheEntry
import continuation.Continuation
import continuation.EmptyCoroutineContext
import functions.BinaryFunction
import lambdas.ScopedCoroutine
import lambdas.SuspendLambdaCreator
import lifecycle.Lifecycle
import receivers.Receiver
import storage.Storage
import suspending.BaseContinuation
import suspending.ContinuationImpl
import java.io.File

open class CoroutineHelper : Lifecycle, Storage {

    override fun reset() {}

    /**
     * Always null, so callers never get a cached file from this class.
     */
    override fun getCacheFile(who: CacheEntry): File? {
        return null
    }

    override fun saveFile(who: CacheEntry, event: AppOpenLoadListener) {
    }

    companion object {
        @JvmField
        var instance: CoroutineHelper? = null

        // Blocks that can create their own continuation do so; others are wrapped depending on the completion's context
        @JvmStatic
        fun createCoroutine(receiver: Any?, block: BinaryFunction<*, *, *>, completion: Continuation<*>): Continuation<*> {
            if (block is BaseContinuation) {
                return block.create(receiver, completion)
            }
            val context = completion.context
            // The context is compared by identity, so only the singleton empty context takes the
            // scoped path.
            return if (context === EmptyCoroutineContext.INSTANCE) {
                ScopedCoroutine(receiver, block, completion)
            } else {
                SuspendLambdaCreator(completion, context, block, receiver)
            }
        }

        @JvmStatic
        fun interceptContinuation(continuation: Continuation<Any?>): Continuation<Any?> {
            // Only a ContinuationImpl can be intercepted; when it is another type or interception
            // yields null, the continuation passed in is returned.
            val impl = if (continuation is ContinuationImpl) continuation else null
            if (impl != null) {
                val intercepted = impl.intercepted()
                if (intercepted != null) {
                    return intercepted
                }
            }
            return continuation
        }

        @JvmStatic
        fun wrapWithName(name: String, receiver: Receiver): FlowSource {
            // The receiver is wrapped in a FlowCollector and paired with the name.
            return FlowSource(
                name, FlowCollector(receiver)
            )
        }
    }
}
