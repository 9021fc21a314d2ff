/*
 * Answers any load failure with an empty list, so the list callback still runs.
 */
package app.dao

import com.base.edgelightinglibrary.db.bean.ELColorGroup

class EmptyColorGroupListCallback(private val onRank: (List<ELColorGroup>) -> Unit) :
    Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        onRank(ArrayList())
    }
}
