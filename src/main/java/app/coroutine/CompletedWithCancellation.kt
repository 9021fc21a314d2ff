/*
 * Pairs a result value with a cancellation callback that takes the cause.
 */
package app.coroutine

internal data class CompletedWithCancellation(
    @JvmField val result: Any?,
    @JvmField val onCancellation: (cause: Throwable) -> Unit,
)
