/*
 * Emitter body that emits the group returned by findLatestType1. When the DAO finds none, it emits
 * an error instead, so subscribers must handle onError for an empty table.
 */
package app.dao

import com.base.edgelightinglibrary.db.bean.ELColorGroup
import io.reactivex.rxjava3.core.SingleEmitter

object LoadDefaultColorGroup: (SingleEmitter<ELColorGroup>) -> Unit {
    override fun invoke(emitter: SingleEmitter<ELColorGroup>) {
        val group = ColorGroupRepository.colorDao.findLatestType1()
        if (group != null) {
            emitter.onSuccess(group)
        } else {
            emitter.onError(Throwable("Not Find DefaultColor"))
        }
    }

}
