package app.route

import com.syvetor.mobile.number.locationfinder.callerid.db.entity.SearchPlaceEntity
import com.syvetor.mobile.number.locationfinder.callerid.route.SearchPlacesActivity

class SearchItemAction(
    val activity: SearchPlacesActivity,
    val searchList: ArrayList<SearchPlaceEntity>,
    val position: Int,
) : p7.c_2<Any> {

    override fun b(
        emitter: y7.b_2.a_2<Any>,
    ) {
        val dao = activity.dao
        val entity = searchList[position]
        dao.insert(entity)
    }
}
