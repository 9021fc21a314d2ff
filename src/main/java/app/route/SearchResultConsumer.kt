/*
 * On any emitted value, selects the history place at position, unless the activity is already
 * gone, in which case the value is dropped.
 */
package app.route

import com.syvetor.mobile.number.locationfinder.callerid.route.SearchPlacesActivity
import io.reactivex.rxjava3.functions.Consumer

class SearchResultConsumer(
    val activity: SearchPlacesActivity,
    val position: Int,
) : Consumer<Any> {

    override fun accept(result: Any) {
        if (activity.isActivityGone) {
            return
        }
        activity.onPlaceSelected(
            activity.historyPlaces[position],
        )
    }
}
