package history

import androidx.lifecycle.Observer
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.LocationHistoryActivity
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.LocationHistoryVO

/** New rows of the history list: the list shows them and the loading spinner goes. */
class LocationHistoryRefreshObserver(private val activity: LocationHistoryActivity) : Observer<List<LocationHistoryVO>> {
    override fun onChanged(value: List<LocationHistoryVO>) {
        activity.dismissProgressDialog()
        activity.historyList.clear()
        activity.historyList.addAll(value)
        activity.refreshUi()
    }
}

/** The day tab at [Int] was chosen: show its name, enable the arrows and scroll to its rows. */
class LocationHistoryTabObserver(private val activity: LocationHistoryActivity) : Observer<Int> {
    override fun onChanged(value: Int) {
        val tabs = activity.tabList
        if (value !in tabs.indices) return
        activity.binding.tvDate.text = tabs[value].tabName
        activity.binding.ivNext.isEnabled = value > 0
        activity.binding.ivPrevious.isEnabled = value < tabs.size - 1
        activity.scrollToTab(value)
    }
}

/** The refresh icon: load the history again; a success shows "updated". */
class RefreshClickAction(private val activity: LocationHistoryActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.hasPendingRefresh = true
        activity.viewModel.refreshTab(activity, activity.userId)
    }
}

/** The "update failed" banner's retry. */
class UpdateClickAction(private val activity: LocationHistoryActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.retryVisibleLive.value = false
        activity.viewModel.refreshTab(activity, activity.userId)
    }
}
