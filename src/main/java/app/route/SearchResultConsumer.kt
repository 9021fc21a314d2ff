package app.route

import com.syvetor.mobile.number.locationfinder.callerid.route.SearchPlacesActivity

class SearchResultConsumer(
    val activity: SearchPlacesActivity,
    val position: Int,
) : t7.b_2<Any?> {

    override fun accept(result: Any?) {
        if (activity.isActivityGone) {
            return
        }
        activity.onPlaceSelected(
            activity.historyPlaces[position],
        )
    }
}
