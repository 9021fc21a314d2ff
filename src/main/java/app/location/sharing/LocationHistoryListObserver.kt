/*
 * Reacts to each new list of history dates on the location-history screen. It switches between the
 * empty and has-history view groups and copies the dates into the activity's tabList. It then
 * relabels today's and yesterday's tabs, resets the tab position to the first tab and asks the
 * view model for that tab's locations. A null list is ignored entirely.
 */
package app.location.sharing

import android.text.TextUtils
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.LocationHistoryActivity
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.DateVO
import analytics.EventTracker
import android.view.View
import java.util.Calendar

class LocationHistoryListObserver(
    private val activity: LocationHistoryActivity
) : (List<DateVO>?) -> Unit {

    override fun invoke(dataList: List<DateVO>?) {
        if (dataList != null) {
            if (dataList.isNotEmpty()) {
                activity.binding.groupEmpty.visibility = View.GONE
                activity.binding.groupHasHistory.visibility = View.VISIBLE
            } else {
                activity.binding.groupEmpty.visibility = View.VISIBLE
                activity.binding.groupHasHistory.visibility = View.GONE
            }
            // isInitial is cleared only by an empty list, so the no-data event fires at most once,
            // and a non-empty list leaves the flag set.
            if (activity.isInitial && dataList.isEmpty()) {
                activity.isInitial = false
                // A non-empty userId other than the text "null" marks the history as a friend's;
                // anything else is logged as the user's own.
                if (!TextUtils.isEmpty(activity.userId) && activity.userId != "null") {
                    EventTracker.logEventWithValue("location_history_page_display", "friend_without_data")
                } else {
                    EventTracker.logEventWithValue("location_history_page_display", "me_without_data")
                }
            }
            val allDateVoList = activity.tabList
            // tabList is the activity's own list, cleared and refilled in place so holders of that
            // reference see the new dates. The DateVO objects are shared with dataList, so the
            // renames below change both.
            allDateVoList.clear()
            allDateVoList.addAll(dataList)
            // Update tab names for Today / Yesterday
            if (allDateVoList.isNotEmpty()) {
                val calendar = Calendar.getInstance()
                val todayName = activity.viewModel.dayFormat.format(calendar.time)
                // DAY_OF_YEAR rolls over across years, so on 1 January the yesterday name is 31
                // December of the previous year as formatted by dayFormat.
                calendar.add(Calendar.DAY_OF_YEAR, -1)
                val yestodayName = activity.viewModel.dayFormat.format(calendar.time)

                for (dateVO in allDateVoList) {
                    when (dateVO.tabName) {
                        yestodayName -> {
                            dateVO.tabName = activity.getString(R.string.yesterday)
                        }

                        todayName -> {
                            dateVO.tabName = activity.getString(R.string.location_today)
                        }

                        else -> {
                            dateVO.tabName = dateVO.tabName
                        }
                    }
                }

                val binding = activity.binding
                // The arrows appear only when there is more than one date to move between.
                if (allDateVoList.size > 1) {
                    binding.ivNext.visibility = View.VISIBLE
                    binding.ivPrevious.visibility = View.VISIBLE
                } else {
                    binding.ivNext.visibility = View.GONE
                    binding.ivPrevious.visibility = View.GONE
                }

                // Matches the reset to position 0 below: next gets its disabled image and previous
                // gets its selector.
                binding.ivNext.setImageResource(R.drawable.ic_history_next_disable)
                binding.ivPrevious.setImageResource(R.drawable.history_previous_selector)

                activity.binding.tvDate.text = allDateVoList.first().tabName
                activity.viewModel.tabPositionLive.postValue(0)
            }

            // An empty list gets no data request, only the empty view.
            if (allDateVoList.isNotEmpty()) {
                activity.viewModel.requestTabLocationData(
                    System.currentTimeMillis(),
                    uuid = activity.userId,
                    activity = activity
                )
            }
        }
    }
}
