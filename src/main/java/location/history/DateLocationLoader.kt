/*
 * Builds the location history rows for the dates in viewModel.dateListLive. For each date it
 * starts a remote fetch through ApiClient and LocationFetcher when filter text is given, or a
 * LocalDataLoader query on Dispatchers.IO otherwise. Each answer is stored in viewModel.tabCache
 * under the date's tabNumber. load then polls every 500 ms until the cache holds one entry per
 * date, or until five seconds have passed since startMillis. Once complete, it turns the points
 * into rows (merging near points and adding date headers), posts them to historyListLive and calls
 * activity.refreshUi on Main.
 */
package location.history

import android.location.Location
import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.api.LocationFetcher
import com.syvetor.mobile.number.locationfinder.callerid.CustomApp
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.LocationHistoryActivity
import com.syvetor.mobile.number.locationfinder.callerid.location.adapter.LocationHistoryAdapter
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.LocationHistoryVO
import com.syvetor.mobile.number.locationfinder.callerid.location.vm.LocationHistoryVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * startMillis is the clock reading the timeout counts from, so a value taken long before load runs
 * shortens the wait.
 */
class DateLocationLoader(
    private val viewModel: LocationHistoryVM,
    private val startMillis: Long,
    private val filterText: String?,
    private val activity: LocationHistoryActivity
) {

    /**
     * Must run in a coroutine. Every exit path calls activity.refreshUi on Dispatchers.Main.
     */
    suspend fun load() {
        // Answers of an earlier load are dropped, or a refresh would count them as this one's.
        viewModel.tabCache.clear()
        val tempList = viewModel.dateListLive.value
        if (tempList != null) {
            for (dateBean in tempList) {
                // An empty filter, null, or the literal text "null" all fall through to the local
                // database branch.
                if (!TextUtils.isEmpty(filterText) && filterText != "null") {
                    // the date combined with name to request network
                    val startDate = dateBean.tabNumber
                    // cloud service
                    ApiClient().apply {
                        // The listener fills this date's slot. LocationResponseCallback invokes
                        // its callback on every outcome, so a failed request still stores an empty
                        // list and counts toward completion.
                        listener = LocationResponseCallback { newList ->
                            val srcList = newList.toList()
                            viewModel.tabCache[dateBean.tabNumber] = srcList
                        }
                    }.also {
                        // The fetch runs on CustomApp's executor rather than in this coroutine, so
                        // load goes straight on to polling.
                        CustomApp.getExecutor().execute(
                            LocationFetcher(it, filterText!!, startDate.toString())
                        )
                    }
                } else {
                    // local data
                    val startDate = dateBean.tabNumber
                    // Each date gets its own coroutine in viewModelScope, so these reads are not
                    // tied to load's own scope.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        LocalDataLoader(
                            viewModel,
                            startDate
                        ) { res ->
                            viewModel.tabCache[dateBean.tabNumber] = res
                        }.load()
                    }
                }
            }
        }

        // Completion is judged only by cache size against date count (the cache is cleared at
        // the start of each load).
        while (true) {
            // Equal sizes count as complete. An empty date list with an empty cache therefore goes
            // straight to building and ends in the no-rows path, while a null date list can only
            // time out.
            if (viewModel.dateListLive.value == null ||
                viewModel.dateListLive.value!!.size != viewModel.tabCache.size
            ) {
                val nowTime = System.currentTimeMillis()
                // five seconds timeout
                if (nowTime - startMillis > 5 * 1000) {
                    viewModel.historyListLive.postValue(ArrayList())
                    withContext(Dispatchers.Main) {
                        activity.refreshUi()
                    }
                    viewModel.refreshFailed()
                    break
                }
                delay(500)
            } else {
                val rowDataList = ArrayList<LocationHistoryVO>()
                val dateList = viewModel.dateListLive.value
                val dayFormat = viewModel.dayFormat
                if (dateList != null) {
                    for (dateBean in dateList) {
                        // A date with no cache entry is treated as empty and adds no rows.
                        val dateInfoList: List<LocationHistoryVO> =
                            viewModel.tabCache[dateBean.tabNumber] ?: ArrayList<LocationHistoryVO>()
                        val dateInfoListFiltered: MutableList<LocationHistoryVO> = ArrayList()
                        if (dateInfoList.isNotEmpty()) {
                            var location: LocationHistoryVO
                            var index = 1
                            // 获取当前的日期
                            val nowTime = System.currentTimeMillis()
                            // Days are compared by their dayFormat text. A first point from today
                            // gets no header. With two or more points, that first point stands
                            // alone and merging starts at index 2. For example, today's A, B, C
                            // give A and B, and then C is measured against B.
                            if (dayFormat.format(nowTime) == dayFormat.format(dateInfoList[0].startTime)) {
                                // 将第一条数据拿出来
                                location = dateInfoList[0]
                                // 只有定位到两个地点及以上才执行
                                if (dateInfoList.size >= 2) {
                                    // 将第一条数据给放进去
                                    dateInfoListFiltered.add(location)
                                    location = dateInfoList[1]
                                    index = 2
                                }
                            } else {
                                // 将日期给放进去
                                dateInfoListFiltered.add(
                                    LocationHistoryVO(
                                        -1,
                                        0.0,
                                        0.0,
                                        dateInfoList[0].startTime,
                                        dateInfoList[0].endTime,
                                        0f,
                                        "",
                                        dateInfoList[0].createTime,
                                        viewType = LocationHistoryAdapter.TYPE_DATE
                                    )
                                )
                                // 将第一条数据拿出来
                                location = dateInfoList[0]
                            }
                            // Other days first get a TYPE_DATE header row that copies the first
                            // point's times. In both cases the reference point is added here.
                            dateInfoListFiltered.add(location)
                            // 对数据做过滤出来
                            val dataSize = dateInfoList.size
                            // Each later point is measured against the last kept point, not its
                            // raw predecessor. A run of small steps therefore only splits once it
                            // is 20 metres from where the run began.
                            for (j in index until dataSize) {
                                val lastLocation = location
                                val newLocation = dateInfoList[j]
                                // 如果定位的距离太近
                                val result = floatArrayOf(1f)
                                Location.distanceBetween(
                                    lastLocation.latitude,
                                    lastLocation.longitude,
                                    newLocation.latitude,
                                    newLocation.longitude,
                                    result
                                )
                                // A point under 20 m away is dropped, and its startTime is written
                                // into the kept point. That kept point is the same object held in
                                // tabCache, so the cached entry changes too. Example: C at 15 m
                                // from B folds into B, while D at 30 m from B is added and becomes
                                // the reference.
                                if (result[0] < 20) {
                                    // 将startTime设置为新的startTime
                                    lastLocation.startTime = newLocation.startTime
                                } else {
                                    dateInfoListFiltered.add(newLocation)
                                    // 将这条数据设置为第一条
                                    location = newLocation
                                }
                            }
                            rowDataList.addAll(dateInfoListFiltered)
                        }
                    }
                }
                // 如果只有两条数据就直接处理
                if (rowDataList.size == 2) {
                    // With exactly one header followed by one point, the header is removed if its
                    // day is seven or more days before today. The format-then-parse step drops the
                    // time of day, and a null parse becomes 0.
                    if (rowDataList[0].viewType == LocationHistoryAdapter.TYPE_DATE && rowDataList[1].viewType == LocationHistoryAdapter.TYPE_HISTORY) {
                        // 只有两条数据，并且第一条数据时间超过了七天，则移除
                        val endTime = rowDataList[0].endTime
                        val endDate = dayFormat.parse(
                            dayFormat.format(endTime)
                        )?.time ?: 0L

                        val currentTime = System.currentTimeMillis()
                        val currentDate = dayFormat.parse(
                            dayFormat.format(currentTime)
                        )?.time ?: 0L

                        if (endDate <= currentDate - 7 * 24 * 60 * 60 * 1000) {
                            // 超过了七天
                            rowDataList.removeAt(0)
                        }
                    }
                }
                // Only the first history row, directly after an optional leading header, is set
                // unfolded.
                if (rowDataList.isNotEmpty() && rowDataList[0].viewType == LocationHistoryAdapter.TYPE_HISTORY) {
                    // 第一条是正常数据
                    rowDataList[0].isFold = false
                } else if (rowDataList.size >= 2 && rowDataList[0].viewType == LocationHistoryAdapter.TYPE_DATE && rowDataList[1].viewType == LocationHistoryAdapter.TYPE_HISTORY) {
                    // 第一条是日期，第二条是正常数据
                    rowDataList[1].isFold = false
                }
                // 如果存在数据
                if (rowDataList.isNotEmpty()) {
                    // 如果已经显示了数据
                    var shouldUpdate = true
                    // Rows are not replaced when their first row's endTime equals that of the
                    // first row already shown. A header copies its first point's endTime, so a
                    // header and its point compare alike.
                    if (viewModel.historyListLive.value?.isNotEmpty() == true) {
                        val historyList = viewModel.historyListLive.value
                        val newestShown = viewModel.historyListLive.value?.firstOrNull()
                        if (historyList != null && newestShown != null) {
                            if (rowDataList.first().endTime == newestShown.endTime) {
                                shouldUpdate = false
                            }
                        }
                    }
                    if (shouldUpdate) {
                        viewModel.failureCount = 0
                        // The row with viewType 2 is appended after all data rows, and only when
                        // the list is replaced.
                        rowDataList.add(
                            LocationHistoryVO(
                                -1,
                                0.0,
                                0.0,
                                0,
                                0,
                                0f,
                                "",
                                "",
                                viewType = 2
                            )
                        )
                        // The success toast appears only when hasPendingRefresh is set.
                        val showToast = viewModel.hasPendingRefresh
                        if (showToast) {
                            withContext(Dispatchers.Main) {
                                Toast.makeText(
                                    activity,
                                    activity.getString(R.string.update_successfully),
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            }
                        }
                        viewModel.historyListLive.postValue(rowDataList)
                        withContext(Dispatchers.Main) {
                            activity.refreshUi()
                        }
                        break
                    }
                }
                // nothing new to show
                withContext(Dispatchers.Main) {
                    // Reached when no rows were built or the newest row matches what is already
                    // shown. Both cases refresh the UI and report a failed refresh without posting
                    // anything.
                    activity.refreshUi()
                }
                viewModel.refreshFailed()
                break
            }
        }
    }
}
