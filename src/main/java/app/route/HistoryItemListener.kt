/*
 * Acts on one history entry on subscription: type 0 inserts it through the DAO and emits one item;
 * any other type deletes it from storage, then drops it from the shown list.
 */
package app.route

import analytics.EventTracker
import com.syvetor.mobile.number.locationfinder.callerid.route.SearchPlacesActivity
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

class HistoryItemListener(
    val activity: SearchPlacesActivity,
    val position: Int,
    val type: Int,
) : ObservableOnSubscribe<Any> {

    override fun subscribe(
        emitter: ObservableEmitter<Any>,
    ) {
        when (type) {
            0 -> {
                activity.dao.insert(
                    activity.historyPlaces[position]
                )
                emitter.onNext(Any())
                return
            }

            else -> {
                // The entry is read for the delete before the UI-thread removal runs, so position
                // must still point at it at both moments.
                activity.dao.delete(
                    activity.historyPlaces[position],
                )
                EventTracker.logEvent("search_page_click", "delete_history")
                activity.runOnUiThread {
                    activity.historyPlaces.removeAt(position)
                    activity.historyAdapter.notifyDataSetChanged()
                    activity.updateHistoryVisibility(false)
                }
                return
            }
        }
    }
}
