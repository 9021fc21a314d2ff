/*
 * Handles a tap on a search result: logs it, saves the tapped place into history on an IO thread,
 * and immediately passes it to the activity as the selection.
 */
package app.route

import analytics.EventTracker
import app.listener.OnItemClickListener
import com.syvetor.mobile.number.locationfinder.callerid.db.entity.SearchPlaceEntity
import com.syvetor.mobile.number.locationfinder.callerid.route.SearchPlacesActivity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class SearchAddressCallback(
    val activity: SearchPlacesActivity,
    val list: ArrayList<SearchPlaceEntity>,
) : OnItemClickListener {

    override fun onItemClick(position: Int) {
        EventTracker.logEvent("search_page_click", "click_address_search")
        Observable.create(SearchItemAction(activity, list, position))
            .subscribeOn(Schedulers.io())
            .subscribe()
        // Selection does not wait for the insert to finish.
        val entity = list[position]
        activity.onPlaceSelected(entity)
    }
}
