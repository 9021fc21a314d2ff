package app.route

import analytics.EventTracker
import com.syvetor.mobile.number.locationfinder.callerid.route.SearchPlacesActivity

class HistoryActionListener(
    val activity: SearchPlacesActivity,
    val type: Int,
) : p7.c_2<Any> {

    override fun b(
        emitter: y7.b_2.a_2<Any>,
    ) {
        when (type) {
            0 -> {
                activity.historyPlaces.clear()
                activity.historyPlaces.addAll(activity.dao.getAll())
                emitter.d(1)
                return
            }

            else -> {
                activity.dao.deleteAll()
                EventTracker.logEvent("search_page_click", "delete_all_history_done")
                activity.runOnUiThread(androidx.core.widget.a_2(activity, 28))
                return
            }
        }
    }
}
