package app.dao

import com.base.edgelightinglibrary.db.bean.ELColorGroup
import io.reactivex.rxjava3.core.SingleEmitter

/**
 * Inserts the given groups and emits the list that insertGroups returns.
 */
class LoadColorGroupsList(private val colorGroups: ArrayList<ELColorGroup>) :
    (SingleEmitter<MutableList<ELColorGroup>>) -> Unit {
    override fun invoke(emitter: SingleEmitter<MutableList<ELColorGroup>>) {
        val colorDao = ColorGroupRepository.colorDao
        emitter.onSuccess(colorDao.insertGroups(colorGroups))
    }
}
