/*
 * Single body emitting the DAO's latest type-0 group, or an error when none exists.
 */
package app.dao

import com.base.edgelightinglibrary.db.bean.ELColorGroup
import io.reactivex.rxjava3.core.SingleEmitter

object CustomizeColorLoader : (SingleEmitter<ELColorGroup>) -> Unit {
    override fun invoke(it: SingleEmitter<ELColorGroup>) {
        val colorGroup = ColorGroupRepository.colorDao.findLatestType0()

        if (colorGroup != null) it.onSuccess(colorGroup)
        else it.onError(Throwable("Not Find CustomizeColor"))
    }
}
