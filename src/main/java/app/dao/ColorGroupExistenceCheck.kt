/*
 * Deletes the given group through the DAO and emits true only when deleteGroup returns more than
 * zero.
 */
package app.dao

import com.base.edgelightinglibrary.db.bean.ELColorGroup
import io.reactivex.rxjava3.core.SingleEmitter

class ColorGroupExistenceCheck(private val colorGroupInfo: ELColorGroup) :
    Function1<SingleEmitter<Boolean>, Unit> {
    override fun invoke(p1: SingleEmitter<Boolean>) {
        p1.onSuccess(ColorGroupRepository.colorDao.deleteGroup(colorGroupInfo) > 0)
    }
}
