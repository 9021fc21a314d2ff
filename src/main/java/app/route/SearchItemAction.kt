/*
 * Inserts the place at position in the search list into the activity's DAO when subscribed; it
 * emits nothing and never completes the emitter, so subscribers see no events.
 */
package app.route

import com.syvetor.mobile.number.locationfinder.callerid.db.entity.SearchPlaceEntity
import com.syvetor.mobile.number.locationfinder.callerid.route.SearchPlacesActivity
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

class SearchItemAction(
    val activity: SearchPlacesActivity,
    val searchList: ArrayList<SearchPlaceEntity>,
    val position: Int,
) : ObservableOnSubscribe<Any> {

    override fun subscribe(
        emitter: ObservableEmitter<Any>,
    ) {
        val dao = activity.dao
        val entity = searchList[position]
        dao.insert(entity)
    }
}
