/*
 * Error handler that ignores the throwable itself and signals failure to the callback with null.
 */
package app.dao

import com.base.edgelightinglibrary.db.bean.ELColorGroup

class DefaultColorErrorHandler(private val callback: (ELColorGroup?) -> Unit) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        callback.invoke(null)
    }
}
