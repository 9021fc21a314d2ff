package handlers

import android.view.View
import com.syvetor.mobile.number.locationfinder.callerid.location.adapter.LocationHistoryAdapter
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.LocationHistoryVO

/** Merged click listener (R8); the app builds kind 1: unfold a history row to show its map. */
class HistoryClickListener(
    private val bean: LocationHistoryVO,
    private val adapter: LocationHistoryAdapter,
    private val position: Int,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            1 -> {
                bean.isFold = false
                adapter.notifyItemChanged(position)
            }
        }
    }
}
