/*
 * Single body emitting the shared DAO's type-1 color groups as its one success value.
 */
package app.dao

import com.base.edgelightinglibrary.db.bean.ELColorGroup
import io.reactivex.rxjava3.core.SingleEmitter

object AllColorGroupsLoader : Function1<SingleEmitter<List<ELColorGroup>>, Unit> {
    override fun invoke(it: SingleEmitter<List<ELColorGroup>>) {
        it.onSuccess(ColorGroupRepository.colorDao.getType1Groups())
    }
}
