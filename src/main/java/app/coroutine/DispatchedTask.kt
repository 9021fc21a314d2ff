/*
 * Represents a runnable task that resumes a continuation with a state supplied by a subclass. run
 * takes the state once and updates the thread context. It then resumes the delegate's continuation
 * with a failure or a success, and restores the context afterwards. Subclasses provide delegate
 * and takeState, and may override how the state maps to an exception or a value. Any throwable
 * escaping run, plus any failure of the task context call, goes to handleFatalException.
 */
package app.coroutine

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation

internal abstract class DispatchedTask<T>(
    @JvmField var resumeMode: Int
) : s9.g_2() {

    @Suppress("NAME_SHADOWING")
    final override fun run() {
        val taskContext = b
        var fatalException: Throwable? = null
        try {
            @Suppress("UNCHECKED_CAST")
            val delegate = delegate as r9.g_2<T>
            val continuation = delegate.f
            val context = continuation.context
            val contextThread = r9.w_2.c(context, delegate.h)
            val undispatchedCompletion = if (contextThread !== r9.w_2.a_5) {
                a0_2.c(continuation, context, contextThread)
            } else {
                null
            }
            try {
                val result = takeState()
                val exception = getExceptionalResult(result)
                // only the cancellable resume modes (1 and 2) look at the job's state
                val job = if (exception == null && (resumeMode == 1 || resumeMode == 2)) continuation.context[m1_2] else null
                // An inactive job overrides the taken state: onCancellation sees that state and
                // the continuation fails with the job's cause.
                if (job != null && !job.isActive) {
                    val cause = job.g()
                    onCancellation(result, cause)
                    continuation.resumeWith(Result.failure(cause))
                } else if (exception != null) {
                    continuation.resumeWith(Result.failure(exception))
                } else {
                    continuation.resumeWith(Result.success(getSuccessfulResult(result)))
                }
            } finally {
                // restore the thread context updated above
                if (undispatchedCompletion == null || undispatchedCompletion.t0()) {
                    r9.w_2.a(context, contextThread)
                }
            }
        } catch (e: Throwable) {
            // reported in finally together with any failure of taskContext.a()
            fatalException = e
        } finally {
            // runCatching keeps a failure here from replacing fatalException, so both reach
            // handleFatalException.
            val result = runCatching(taskContext::a)
            handleFatalException(fatalException, result.exceptionOrNull())
        }
    }

    /**
     * Returns silently when both are null. When both exist, finallyException is attached as
     * suppressed to exception. For example, E and F report E carrying F suppressed, while only F
     * reports F.
     */
    fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        if (exception === null && finallyException === null) return
        if (exception !== null && finallyException !== null) {
            exception.addSuppressed(finallyException)
        }
        val cause = exception ?: finallyException
        e0_2.a(delegate.context, q8.j_2("Fatal exception in coroutines machinery for $this. " +
            "Please read KDoc to 'handleFatalException' method and report this incident to maintainers", cause!!))
    }

    open fun onCancellation(takenState: Any?, cause: CancellationException) {}

    abstract val delegate: Continuation<T>

    /**
     * By default, only a v_2 state counts as exceptional.
     */
    open fun getExceptionalResult(state: Any?): Throwable? = (state as? v_2)?.a

    @Suppress("UNCHECKED_CAST")
    open fun <T> getSuccessfulResult(state: Any?): T = state as T

    abstract fun takeState(): Any?
}
