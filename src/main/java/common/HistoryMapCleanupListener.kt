/*
 * Folds a history row's map on click: it marks the item folded, hides the map containers, detaches
 * and destroys the map view, and then has the adapter rebind that row.
 */
package common

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.setVisible
import com.syvetor.mobile.number.locationfinder.callerid.location.adapter.LocationHistoryAdapter
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.LocationHistoryVO

class HistoryMapCleanupListener(val bean: LocationHistoryVO, val holder: RecyclerView.ViewHolder, val adapter: LocationHistoryAdapter, val position: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        bean.isFold = true
        // The cast throws if the holder is not a HistoryViewHolder.
        val h = holder as LocationHistoryAdapter.HistoryViewHolder
        h.binding.let { mBinding ->
            mBinding.cvMap.setVisible(false)
            mBinding.clMap.setVisible(false)
            adapter.mapViews.remove(h.mapView)
            val parent = h.mapView?.parent as ViewGroup?
            parent?.removeView(h.mapView)
            h.mapView?.let { mv ->
                try {
                    // The lifecycle calls run in pause, stop, destroy order. An exception is only
                    // printed, so if one of these calls fails, the map references below stay set.
                    mv.onPause()
                    mv.onStop()
                    mv.onDestroy()
                    h.googleMap?.clear()
                    h.googleMap = null
                    h.mapView = null
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
        adapter.notifyItemChanged(position)
    }
}
