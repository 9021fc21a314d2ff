/*
 * Runs a search-history job on subscription: type 0 reloads the activity's history list from the
 * DAO and emits one item; any other type deletes every stored entry, then empties the on-screen
 * list.
 */
package app.route

import analytics.EventTracker
import com.syvetor.mobile.number.locationfinder.callerid.route.SearchPlacesActivity
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

class HistoryActionListener(
    val activity: SearchPlacesActivity,
    val type: Int,
) : ObservableOnSubscribe<Any> {

    override fun subscribe(
        emitter: ObservableEmitter<Any>,
    ) {
        when (type) {
            0 -> {
                activity.historyPlaces.clear()
                activity.historyPlaces.addAll(activity.dao.getAll())
                emitter.onNext(1)
                return
            }

            else -> {
                activity.dao.deleteAll()
                EventTracker.logEvent("search_page_click", "delete_all_history_done")
                // The view-side clearing is posted to the main thread and happens after the
                // database delete has returned.
                activity.runOnUiThread {
                    activity.historyPlaces.clear()
                    activity.historyAdapter.notifyDataSetChanged()
                    activity.updateHistoryVisibility(false)
                }
                return
            }
        }
    }
}
