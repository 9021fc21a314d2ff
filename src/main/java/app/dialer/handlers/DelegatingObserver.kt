package app.dialer.handlers

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Một adapter giúp chuyển đổi lambda function thành Observer tương thích với Java.
 * Được sử dụng để chuyển đổi Kotlin Function1 thành androidx.lifecycle.Observer cho LiveData.
 *
 * @param T Kiểu dữ liệu mà observer sẽ xử lý
 * @param kind Loại observer
 * @param function Lambda function sẽ được gọi khi dữ liệu thay đổi
 */
class DelegatingObserver<T : Any>(
    private val kind: Int,
    private val function: Function1<T, Unit>
) : Observer<T?>, FunctionAdapter {

    /**
     * Được gọi khi dữ liệu thay đổi, gọi lambda function với giá trị mới
     */
    override fun onChanged(t: T?) {
        // This unchecked cast lets null reach the function; kind is stored but never read here.
        function(t as T)
    }

    /**
     * Trả về lambda function mà adapter này sử dụng
     */
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * So sánh hai observer dựa trên các lambda function của chúng
     */
    override fun equals(other: Any?): Boolean = 
        other is Observer<*> && 
        other is FunctionAdapter && 
        function == other.functionDelegate

    /**
     * Hash code dựa trên lambda function
     */
    override fun hashCode(): Int = function.hashCode()
}
