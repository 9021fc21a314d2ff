/*
 * A single click listener serves two kinds of list row, chosen by the constructor that built it.
 * History rows pass the index and item to the adapter's listener, and theme rows go to an optional
 * callback.
 */
package common

import android.view.View
import app.listener.OnItemClickListener
import com.syvetor.mobile.number.locationfinder.callerid.location.adapter.LocationHistoryAdapter
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.LocationHistoryVO
import com.syvetor.mobile.number.locationfinder.callerid.theme.LiveThemesAdapter

class IndexedClickListener : View.OnClickListener {
    // 0: location history item, 1: live theme item
    val mode: Int
    val index: Int
    val target: Any
    /**
     * Holds the row item in mode 0 and the nullable callback in mode 1. onClick casts it to match
     * the mode.
     */
    val extra: Any?

    override fun onClick(view: View) {
        when (mode) {
            0 -> (target as LocationHistoryAdapter).listener.onItemClick(index, extra as LocationHistoryVO)
            1 -> {
                val vh = target as LiveThemesAdapter.ViewHolder
                // A click is ignored when the index is at or past the holder's theme list size, or
                // when the callback is null.
                val cb = extra as OnItemClickListener?
                if (index < vh.callerThemes.size) cb?.onItemClick(index)
            }
        }
    }

    constructor(adapter: LocationHistoryAdapter, index: Int, vo: LocationHistoryVO) {
        mode = 0
        this.index = index
        target = adapter
        extra = vo
    }

    constructor(index: Int, vh: LiveThemesAdapter.ViewHolder, listener: OnItemClickListener?) {
        mode = 1
        this.index = index
        target = vh
        extra = listener
    }
}
