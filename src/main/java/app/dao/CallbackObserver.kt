/*
 * Adapts three optional lambdas to an RxJava SingleObserver, forwarding subscription, success and
 * error to them. Any lambda passed as null makes that event be ignored.
 */
package app.dao

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

class CallbackObserver(
    private val successCallback: ((Any) -> Unit)?,
    private val subscribeCallback: ((Disposable) -> Unit)?,
    private val errorCallback: ((Throwable) -> Unit)?
) : SingleObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        subscribeCallback?.invoke(d)
    }

    override fun onSuccess(t: Any) {
        successCallback?.invoke(t)
    }

    override fun onError(e: Throwable) {
        errorCallback?.invoke(e)
    }
}
