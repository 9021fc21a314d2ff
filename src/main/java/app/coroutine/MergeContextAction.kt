/*
 * Fold step for leftover additions in mergeContexts: copyable elements are added as copies, and
 * all others are added unchanged.
 */
package app.coroutine

import kotlin.coroutines.CoroutineContext

internal object MergeContextAction : (CoroutineContext, CoroutineContext.Element) -> CoroutineContext {
    override fun invoke(acc: CoroutineContext, element: CoroutineContext.Element): CoroutineContext {
        if (element is CopyableContextElement) {
            return acc + element.copyElement()
        }
        return acc + element
    }
}
