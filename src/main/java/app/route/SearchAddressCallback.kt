package app.route

import analytics.EventTracker
import app.listener.OnItemClickListener
import com.syvetor.mobile.number.locationfinder.callerid.db.entity.SearchPlaceEntity
import com.syvetor.mobile.number.locationfinder.callerid.route.SearchPlacesActivity

class SearchAddressCallback(
    val activity: SearchPlacesActivity,
    val list: ArrayList<SearchPlaceEntity>,
) : OnItemClickListener {

    override fun onItemClick(position: Int) {
        EventTracker.logEvent("search_page_click", "click_address_search")
        y7.b_2(SearchItemAction(activity, list, position))
            .R(o8.a_2.a)
            .O()
        val entity = list[position]
        activity.onPlaceSelected(entity)
    }
}
