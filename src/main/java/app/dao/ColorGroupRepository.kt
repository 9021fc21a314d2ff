/*
 * Runs DAO work as RxJava Singles subscribed on the io scheduler, with results and errors observed
 * on the Android main thread. loadColorGroup turns a missing row into an error, and its error
 * handler passes null to the same callback, so callers handle a found group and a failure in one
 * place. colorDao must be assigned before any load starts.
 */
package app.dao

import app.db.dao.ColorGroupDao
import com.base.edgelightinglibrary.db.bean.ELColorGroup
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.schedulers.Schedulers

object ColorGroupRepository {

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> subscribeAndObserve(
        subscribe: (t: SingleEmitter<T>) -> Unit,
        onSuccess: ((result: T) -> Unit)?,
        onError: ((throwable: Throwable) -> Unit)?
    ) {

        // The unchecked cast lets one observer type carry any T; the middle CallbackObserver
        // argument is passed as null.
        Single.create(subscribe)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                CallbackObserver(onSuccess as ((Any) -> Unit)?, null, onError)
            )
    }

    fun loadColorGroup(groupId: Long, callback: ((result: ELColorGroup?) -> Unit)) {
        subscribeAndObserve(
            {
                val colorGroup = colorDao.select(groupId)

                if (colorGroup != null) {
                    it.onSuccess(colorGroup)
                } else {
                    // A missing id becomes an error, so the handler below, not onSuccess, reports
                    // null.
                    it.onError(Throwable("Not Find EdgeLightingColorGroup With Id = $groupId"))
                }

            }, callback
        ) {
            callback(null)
        }
    }





    /**
     * Reading this before assignment throws UninitializedPropertyAccessException, so it must be
     * set before the first load.
     */
    lateinit var colorDao: ColorGroupDao
}
