/*
 * Reads stored location history for one day from ApplicationDatabase and passes it to the callback
 * as LocationHistoryVO rows.
 */
package location.history

import com.syvetor.mobile.number.locationfinder.callerid.db.ApplicationDatabase
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.LocationHistoryVO
import com.syvetor.mobile.number.locationfinder.callerid.location.vm.LocationHistoryVM
import java.util.Calendar

class LocalDataLoader(
    private val viewModel: LocationHistoryVM,
    private val fromTime: Long,
    private val callback: (List<LocationHistoryVO>) -> Unit
) {

    /**
     * The query runs on the calling thread, and the callback is called exactly once, even with an
     * empty list. That single call is what lets DateLocationLoader count the date as answered.
     */
    fun load() {
        val list = ArrayList<LocationHistoryVO>()
        val dayFormat = viewModel.dayFormat
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, -7)
        val sevenDaysAgoStr = dayFormat.format(calendar.time)
        // The cutoff is compared with fromTime as a number. Dashes are stripped from its dayFormat
        // text, so toLong succeeds only if that text contains nothing besides digits and dashes.
        val sevenDaysLong = sevenDaysAgoStr.replace("-", "").toLong()
        val formatter = viewModel.timestampFormat

        // For a fromTime at or before the cutoff, only the single entry from findAt(cutoff) is
        // used, if there is one. Later days get every entry from findSince(fromTime).
        if (fromTime <= sevenDaysLong) {
            val entity =
                ApplicationDatabase.getInstance().locationHistoryDao().findAt(sevenDaysLong)
            if (entity != null) {
                // startTime is set 60000 ms before the stored time, giving each point a one-minute
                // span.
                list.add(
                    LocationHistoryVO(
                        entity.id,
                        entity.longitude,
                        entity.latitude,
                        entity.time - 60000,
                        entity.time,
                        entity.batteryLevel,
                        entity.address,
                        formatter.format(entity.time)
                    )
                )
            }
        } else {
            val searchPlaceItemList =
                ApplicationDatabase.getInstance().locationHistoryDao().findSince(fromTime)
            for (entity in searchPlaceItemList) {
                list.add(
                    LocationHistoryVO(
                        entity.id,
                        entity.longitude,
                        entity.latitude,
                        entity.time - 60000,
                        entity.time,
                        entity.batteryLevel,
                        entity.address,
                        formatter.format(entity.time)
                    )
                )
            }
        }
        callback.invoke(list)
    }
}
