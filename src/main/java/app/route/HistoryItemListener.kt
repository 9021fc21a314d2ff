package app.route

import analytics.EventTracker
import com.syvetor.mobile.number.locationfinder.callerid.route.SearchPlacesActivity

class HistoryItemListener(
    val activity: SearchPlacesActivity,
    val position: Int,
    val type: Int,
) : p7.c_2<Any> {

    override fun b(
        emitter: y7.b_2.a_2<Any>,
    ) {
        when (type) {
            0 -> {
                activity.dao.insert(
                    activity.historyPlaces[position]
                )
                emitter.d(Any())
                return
            }

            else -> {
                activity.dao.delete(
                    activity.historyPlaces[position],
                )
                EventTracker.logEvent("search_page_click", "delete_history")
                activity.runOnUiThread(
                    androidx.core.content.res.b_2(activity, position, 4),
                )
                return
            }
        }
    }
}
