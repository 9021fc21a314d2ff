/*
 * Reports any failure to onResult as false, ignoring the throwable itself.
 */
package app.dao

import com.syvetor.mobile.number.locationfinder.callerid.theme.FinishOnResult

class ErrorCallbackFalse(private val onResult: FinishOnResult) :
    Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        onResult(false)
    }
}
