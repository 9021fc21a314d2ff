/*
 * Combines a scope's coroutine context with extra elements, treating CopyableContextElement
 * entries specially, and adds AppDispatchers.Default when no interceptor is present.
 * updateUndispatchedCaller separately pushes a context into the nearest ThreadLocalStackFrame
 * among the caller frames.
 */
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

fun newCoroutineContext(
    scope: CoroutineContextOwner,
    addition: CoroutineContext
): CoroutineContext {
    // Because isCopy is true, copyable scope elements whose key is absent from addition are copied
    // rather than shared.
    val combined = mergeContexts(scope.coroutineContext, addition, true)
    // fall back to the default dispatcher when no interceptor is set
    return if (combined !== AppDispatchers.Default && combined[ContinuationInterceptor] == null)
        combined + AppDispatchers.Default else combined
}

internal fun mergeContexts(context: CoroutineContext, addition: CoroutineContext, isCopy: Boolean): CoroutineContext {
    val hasElement = context.fold(false, HasCopyableAction)
    val additionHasElement = addition.fold(false, HasCopyableAction)
    // Fast path: with no copyable element on either side, plain plus applies, so addition's
    // elements replace same-key ones.
    if (!hasElement && !additionHasElement) return context + addition
    // slow path: there are copyable element
    var leftOverAddition = addition
    val merged = context.fold<CoroutineContext>(EmptyCoroutineContext){ acc, element ->
        if (element is CopyableContextElement) {
            // If the key is only on the left, the element is copied when isCopy is true and kept
            // as is otherwise. If the key is on both sides, it is removed from leftover addition
            // and restoreElement() is used instead.
            if (leftOverAddition[element.key] == null) {
                acc + if (isCopy) element.copyElement() else element
            }else {
                leftOverAddition = leftOverAddition.minusKey(element.key)
                acc + (element.restoreElement())
            }
        } else {
            acc + element
        }
    }
    if (additionHasElement) {
        leftOverAddition = leftOverAddition.fold<CoroutineContext>(EmptyCoroutineContext, MergeContextAction)
    }
    return merged + leftOverAddition
}

/**
 * Returns null unless completion is a CoroutineStackFrame and context has a Job. Otherwise only
 * the first ThreadLocalStackFrame found before an EventLoop frame or the top caller gets
 * updateThreadContext.
 */
internal fun updateUndispatchedCaller(completion: Continuation<*>, context: CoroutineContext, oldValue: Any?): ThreadLocalStackFrame<*>? {
    if (completion !is CoroutineStackFrame) return null
    context[Job] ?: return null
    var undispatched: ThreadLocalStackFrame<*>? = null
    var frame: CoroutineStackFrame = completion
    // walk up the caller frames until an EventLoop frame is reached
    while (frame !is EventLoop) {
        frame = frame.callerFrame ?: break
        if (frame is ThreadLocalStackFrame<*>) {
            undispatched = frame
            break
        }
    }
    undispatched?.updateThreadContext(context, oldValue)
    return undispatched
}
