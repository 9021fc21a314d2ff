package app.dao

import com.base.edgelightinglibrary.db.bean.ELColorGroup
import io.reactivex.rxjava3.core.SingleEmitter

/**
 * Inserts the given groups, writes the new row ids back into them and emits them.
 */
class LoadColorGroupsList(private val colorGroups: ArrayList<ELColorGroup>) :
    (SingleEmitter<MutableList<ELColorGroup>>) -> Unit {
    override fun invoke(emitter: SingleEmitter<MutableList<ELColorGroup>>) {
        val colorDao = ColorGroupRepository.colorDao
        val ids = colorDao.insertGroups(colorGroups)
        colorGroups.forEachIndexed { i, group -> group.id = ids[i] }
        emitter.onSuccess(colorGroups)
    }
}
