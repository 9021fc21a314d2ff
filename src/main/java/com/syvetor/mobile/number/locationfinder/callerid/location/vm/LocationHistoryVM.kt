/*
 * Builds the day tabs for a location history screen and holds their selection, loading and failure
 * state as LiveData. refreshTab either starts a backend count fetch for a friend, whose response
 * lands in TabDataCallback, or reads the last seven days from the local database and fills
 * calendar gaps with empty days. Both paths end in postDateTabs, which labels each tab from its
 * yyyyMMdd number and posts the list. Each empty or failed outcome calls refreshUi on the stored
 * activity and then refreshFailed. Per-day points are loaded separately through
 * requestTabLocationData.
 */
package com.syvetor.mobile.number.locationfinder.callerid.location.vm

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.api.HttpClient
import app.api.LocationCountFetcher
import analytics.EventTracker
import com.google.gson.reflect.TypeToken
import com.syvetor.mobile.number.locationfinder.callerid.CustomApp
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.db.ApplicationDatabase
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.LocationHistoryActivity
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.BaseResponse
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.DateVO
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.LocationCountEntity
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.LocationHistoryVO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import location.history.DateLocationLoader

class LocationHistoryVM : ViewModel() {

    /**
     * A concurrent map, so it can be shared between IO coroutines and executor threads without
     * external locking.
     */
    @JvmField val tabCache = java.util.concurrent.ConcurrentHashMap<Long, List<LocationHistoryVO>>()

    /**
     * Formats days as yyyy-MM-dd; removing the dashes gives the yyyyMMdd Long used as a tab
     * number, for example 2024-01-05 becomes 20240105.
     */
    val dayFormat = SimpleDateFormat("yyyy-MM-dd")
    val timestampFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")


    val retryVisibleLive = MutableLiveData(false)
    val tabPositionLive = MutableLiveData(0)
    val dateListLive = MutableLiveData<List<DateVO>?>(null)
    val historyListLive = MutableLiveData<List<LocationHistoryVO>>(arrayListOf())

    /**
     * Set by refreshTab and used later for refreshUi and the failure toast, so late results reach
     * the last activity passed in.
     */
    var activity: LocationHistoryActivity? = null
    /**
     * Counts refreshTab calls; while it is 1, the page display events are logged and refreshFailed
     * ignores failures.
     */
    var openCount = 0

    /**
     * Counts only failures after the first open, and chooses between a toast and the retry
     * control.
     */
    var failureCount = 0

    var hasPendingRefresh = false

    /**
     * Stores the activity, shows progress, then works on the IO dispatcher after a 500 ms delay. A
     * real friendId goes to the backend and returns; otherwise the local history of the last seven
     * days is read.
     */
    fun refreshTab(activity: LocationHistoryActivity, friendId: String?) {
        this.activity = activity
        openCount++
        activity.runOnUiThread { activity.showProgressDialog() }
        viewModelScope.launch(Dispatchers.IO) {
            delay(500)

            // The text "null" is treated the same as a missing id.
            if (friendId != null && friendId != "null") {
                val callback = TabDataCallback(this@LocationHistoryVM, activity)
                val apiClient = ApiClient()
                apiClient.listener = callback
                val fetcher = LocationCountFetcher(apiClient, friendId)
                // The fetch runs on the app executor and reports to TabDataCallback, so this
                // coroutine ends here and the local path below is skipped.
                CustomApp.getExecutor().execute(fetcher)
                return@launch
            }

            val cal = Calendar.getInstance()
            cal.add(Calendar.DAY_OF_YEAR, -7)
            val sevenDaysAgo = dayFormat.format(cal.time)
            // For example, on 2024-01-08 this gives 20240101, the number passed to both queries
            // below.
            val seven = sevenDaysAgo.replace("-", "").toLong()
            val dateList = ApplicationDatabase.getInstance().locationHistoryDao().queryDateTabs(seven)

            if (dateList.isEmpty()) {
                // With no tabs in range, only the latest entry becomes a single tab; its empty
                // label is filled in later by postDateTabs.
                val latest = ApplicationDatabase.getInstance().locationHistoryDao().queryLatest(seven)
                if (latest != null) {
                    if (openCount == 1) EventTracker.logEvent("location_history_page_display", "me_with_data_7days_ago")
                    dateList.add(DateVO(1, "", latest.tabNumber.toLong()))
                }
            } else {
                if (openCount == 1) EventTracker.logEvent("location_history_page_display", "me_with_data_within_7days")

                if (dateList.size >= 2) {
                    val first = dateList.first()
                    val last = dateList.last()
                    val fd = dayFormat.parse(TabNumberFormatter.formatTabNumber(first.tabNumber))
                    if (fd != null) {
                        val ed = dayFormat.parse(TabNumberFormatter.formatTabNumber(last.tabNumber))
                        if (ed != null) {
                            // Whole days between the first and last tab; with one tab per day the
                            // list would hold days + 1 entries. For example, 20240105 and 20240101
                            // give 4 days, so a list of 3 tabs has gaps.
                            val days = Math.abs(fd.time - ed.time) / 86400000L
                            if (days.toInt() + 1 != dateList.size) {
                                // The copy keeps the original order for reading while dateList
                                // grows. Walking from the end inserts only at index i and above,
                                // so dateList[i - 1] still equals tempList[i - 1] when the next
                                // pair is handled.
                                val tempList = ArrayList<DateVO>()
                                tempList.addAll(dateList)

                                // Insert empty tabs for the days missing between neighbouring entries
                                var i = tempList.size - 1
                                while (i > 0) {
                                    val currentDate = dayFormat.parse(TabNumberFormatter.formatTabNumber(tempList[i].tabNumber)) ?: break
                                    val nextDate = dayFormat.parse(TabNumberFormatter.formatTabNumber(tempList[i - 1].tabNumber)) ?: break

                                    val diff = Math.abs(currentDate.time - nextDate.time) / 86400000L
                                    val gap = diff.toInt() - 1
                                    var compareTime = currentDate.time
                                    // compareTime starts at the later of the two dates, and each
                                    // inserted day is one day before the previous insert.
                                    if (nextDate.time - currentDate.time >= 0) {
                                        compareTime = nextDate.time
                                    }

                                    for (j in 0 until gap) {
                                        val c = Calendar.getInstance()
                                        c.time = Date(compareTime)
                                        c.add(Calendar.DAY_OF_YEAR, -1)
                                        val dateStr = dayFormat.format(c.time)
                                        val tabNum = dateStr.replace("-", "").toLong()
                                        val missingDateVO = DateVO(0, dateStr, tabNum)
                                        // Each insert lands at i + j, so every new day is placed
                                        // after the one inserted just before it, keeping the
                                        // newest-first order. Dates 20240105 and 20240102
                                        // give gap 2 and insert 2024-01-04, then 2024-01-03.
                                        dateList.add(i + j, missingDateVO)
                                        compareTime = c.time.time
                                    }
                                    i--
                                }
                            }
                        }
                    }
                }
            }

            // Both the filled list and the untouched list end here; an empty list is handled as a
            // failure.
            postDateTabs(this@LocationHistoryVM, dateList)
        }
    }

    /** Shows the newer day (tabs are newest first). */
    fun selectNextTab() {
        val pos = tabPositionLive.value ?: 0
        // Assigning value is only allowed on the main thread, so these selectors must be called
        // from it.
        if (pos > 0) tabPositionLive.value = pos - 1
    }

    /** Shows the older day. */
    fun selectPreviousTab() {
        val pos = tabPositionLive.value ?: 0
        // The bound is the tab count minus one, so an empty or missing list gives -1 and leaves
        // the position unchanged.
        if (pos < (dateListLive.value?.size ?: 0) - 1) tabPositionLive.value = pos + 1
    }

    /**
     * Loads the points of every day tab (a friend's from the backend, this user's from the local
     * history) and merges them into stays (DateLocationLoader).
     */
    fun requestTabLocationData(startMillis: Long, uuid: String?, activity: LocationHistoryActivity) {
        viewModelScope.launch(Dispatchers.IO) {
            // Runs the loader on the IO dispatcher, away from the main thread.
            DateLocationLoader(this@LocationHistoryVM, startMillis, uuid, activity).load()
        }
    }

    /**
     * The first open never counts a failure. After that, every third failure shows the retry
     * control and the others show a toast: failures 1 and 2 toast, 3 retries, 4 and 5 toast, 6
     * retries.
     */
    fun refreshFailed() {
        if (openCount == 1) return
        failureCount++
        if (failureCount % 3 == 0) {
            retryVisibleLive.postValue(true)
        } else {
            // viewModelScope uses the main dispatcher by default, which the Toast needs.
            viewModelScope.launch {
                activity?.let { act ->
                    Toast.makeText(act, act.getString(R.string.no_data_please_try_again_later), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Receives the friend's location count response from ApiClient and turns it into day tabs or
     * into a failure.
     */
    class TabDataCallback(
        private val vm          : LocationHistoryVM,
        private val activity    : LocationHistoryActivity
    ): ApiClient.ResultListener {

        override fun onSuccess(dataString: Any?) {
            if (dataString == null) {
                vm.dateListLive.postValue(ArrayList())
                vm.viewModelScope.launch {
                    activity.refreshUi()
                }
                vm.refreshFailed()
                return
            }

            val gson = HttpClient.gson
            // A response that cannot be parsed, or that does not match this shape, reaches the
            // failure branch.
            val erroResponseObj = try {
                gson.fromJson(dataString.toString(), object : TypeToken<BaseResponse<LocationCountEntity>?>(){}.type) as BaseResponse<LocationCountEntity>
            } catch (e: Exception) {
                null
            }
            if (erroResponseObj == null || !erroResponseObj.success || erroResponseObj.data?.DataLocationCount == null) {
                vm.dateListLive.postValue(ArrayList())
                vm.viewModelScope.launch {
                    activity.refreshUi()
                }
                vm.refreshFailed()
                return
            }

            val dataLocationCount = erroResponseObj.data?.DataLocationCount ?: return
            val dateList = dataLocationCount.toList().toMutableList()
            // An eight-entry response loses its last entry, leaving seven days.
            if (dateList.size == 8) dateList.removeLast()

            var hasData = false
            for (item in dateList) {
                if (item.count > 0) {
                    hasData = true
                    break
                }
            }

            // With no counted day but a known latest location, a tab for that location's day is
            // appended and its single point is posted straight to historyListLive.
            if (!hasData && erroResponseObj.data?.hasLocationLatest == true) {
                val vo = erroResponseObj.data?.userLocationLatest
                if (vo != null) {
                    if (vm.openCount == 1) EventTracker.logEvent("location_history_page_display", "friend_with_data_7days_ago")

                    // Splits the yyyyMMdd digits, for example 20240105 becomes 2024-01-05; the
                    // number needs at least eight digits.
                    val label = vo.tabNumber.toString().substring(0, 4) + "-" + vo.tabNumber.toString().substring(4, 6) + "-" + vo.tabNumber.toString().substring(6, 8)
                    val tab = vo.tabNumber.toString().toLong()
                    dateList.add(DateVO(1, label, tab))

                    vm.historyListLive.postValue(
                        listOf(
                            LocationHistoryVO(vo.userId, vo.longitude, vo.latitude, vo.startTime, vo.endTime, vo.batteryLevel, vo.address, vo.createTime, false, 0)
                        )
                    )
                    hasData = true
                }
            } else if (hasData) {
                if (vm.openCount == 1) EventTracker.logEvent("location_history_page_display", "friend_with_data_within_7days")
            }

            // Reached when neither the counts nor the latest location produced data.
            if (!hasData) {
                vm.dateListLive.postValue(ArrayList())
                vm.viewModelScope.launch {
                    activity.refreshUi()
                }
                vm.refreshFailed()
                return
            }

            // Trim days without data from both ends
            while (dateList.size > 0 && dateList.first().count == 0) dateList.removeAt(0)
            while (dateList.size > 0 && dateList.last().count == 0) dateList.removeLast()
            // Zero-count days that lie between two counted days stay as tabs.
            postDateTabs(vm, dateList)
        }

        /**
         * Unlike the other failure paths, this one leaves dateListLive at its previous value.
         */
        override fun onError() {
            vm.viewModelScope.launch {
                activity.refreshUi()
            }
            vm.refreshFailed()
        }
    }

    object TabNumberFormatter {
        /**
         * Returns an empty string when the number has fewer than eight digits, for example 202401
         * gives "".
         */
        fun formatTabNumber(tabNumber: Long): String {
            return try {
                val str = tabNumber.toString()
                val year = str.substring(0, 4)
                val month = str.substring(4, 6)
                val day = str.substring(6, 8)
                "$year-$month-$day"
            } catch (e: Exception) {
                ""
            }
        }
    }

    companion object {
        /**
         * Companion fields are shared by every instance of this view model for the life of the
         * process.
         */
        @JvmField var lastTabLabel: String? = null
        @JvmField var lastTabDate: String? = null
        @JvmField val latestLocationLive = MutableLiveData<LocationHistoryVO?>(null)

        /**
         * An empty list is handled as a failure; otherwise each item's tabName is written in place
         * and the same items are posted. postValue lets this run from IO and executor threads.
         */
        fun postDateTabs(vm: LocationHistoryVM, tabList: List<DateVO>) {
            if (tabList.isEmpty()) {
                vm.dateListLive.postValue(ArrayList())
                vm.viewModelScope.launch {
                    vm.activity?.refreshUi()
                }
                vm.refreshFailed()
            } else {
                val result = ArrayList<DateVO>()
                for (item in tabList) {
                    val tabLabel = item.tabNumber.toString()
                    // Unlike TabNumberFormatter, there is no catch here, so each tab number must
                    // have at least eight digits.
                    val year = tabLabel.substring(0, 4)
                    val month = tabLabel.substring(4, 6)
                    val day = tabLabel.substring(6, 8)
                    item.tabName = "$year-$month-$day"
                    result.add(item)
                }
                if (result.size == 0) {
                    vm.viewModelScope.launch {
                        vm.activity?.refreshUi()
                    }
                }
                vm.dateListLive.postValue(result)
            }
        }
    }
}
