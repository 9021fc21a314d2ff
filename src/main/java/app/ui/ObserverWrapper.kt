/*
 * LiveData Observer that forwards every value to a wrapped function and equals any Observer that
 * is also a FunctionAdapter with the same function, so two wrappers around one function count as
 * one observer.
 */
package app.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverWrapper(
    private val kind: Int,
    private val function: Function1<Any?, Unit>,
) : Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        // Both kind values take identical paths in equals, hashCode and onChanged.
        return when (kind) {
            0 -> {
                if (other is androidx.lifecycle.Observer<*> && other is FunctionAdapter) {
                    function == other.functionDelegate
                } else false
            }
            else -> {
                if (other is androidx.lifecycle.Observer<*> && other is FunctionAdapter) {
                    function == other.functionDelegate
                } else false
            }
        }
    }

    /**
     * Hash follows the function, keeping it consistent with equals.
     */
    override fun hashCode(): Int = when (kind) {
        0 -> function.hashCode()
        else -> function.hashCode()
    }

    override val functionDelegate: Function<*>
        get() = function

    override fun onChanged(value: Any?) = when (kind) {
        0 -> function(value)
        else -> function(value)
    }

}
