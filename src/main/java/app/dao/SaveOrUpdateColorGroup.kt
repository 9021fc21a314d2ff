/*
 * Emitter body that saves or updates the group through the DAO and emits the group saveGroup
 * returns. If saveGroup returns null, it emits an error instead.
 */
package app.dao

import com.base.edgelightinglibrary.db.bean.ELColorGroup
import io.reactivex.rxjava3.core.SingleEmitter

class SaveOrUpdateColorGroup(private val colorGroup: ELColorGroup) :
    (SingleEmitter<ELColorGroup>) -> Unit {
    override fun invoke(emitter: SingleEmitter<ELColorGroup>) {
        val colorDao = ColorGroupRepository.colorDao
        val group = colorDao.saveGroup(colorGroup)
        if (group!=null) {
            emitter.onSuccess(group)
        } else {
            emitter.onError(Throwable("SaveOrUpdate Fail"))
        }
    }

}
