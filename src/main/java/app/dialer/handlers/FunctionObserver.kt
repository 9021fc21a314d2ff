package app.dialer.handlers

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapter cho Observer tương thích với Java.
 * Giúp chuyển đổi từ Function thành Observer.
 */
class FunctionObserver<T : Any>(
    private val function: Function1<T, Unit>
) : Observer<T?>, FunctionAdapter {

    /**
     * The cast is unchecked, so a null value reaches the function as null despite T being non
     * null.
     */
    override fun onChanged(t: T?) {
        function(t as T)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        val otherFunction = (other as? Observer<*>)
            ?.let { it as? FunctionAdapter }
            ?.functionDelegate
        // Two observers are equal when they wrap the same function, so removing with a fresh
        // wrapper finds the original.
        return function == otherFunction
    }

    override fun hashCode(): Int = function.hashCode()
}
