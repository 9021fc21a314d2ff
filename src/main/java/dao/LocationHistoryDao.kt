package dao

import com.syvetor.mobile.number.locationfinder.callerid.db.entity.LocationHistoryDB
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.DateVO

/** The location_history table: one row per recorded fix; tabNumber is its day as yyyyMMdd. */
interface LocationHistoryDao {
    fun insert(entity: LocationHistoryDB): Long
    fun getAll(): List<LocationHistoryDB>
    /** The newest row of that day, or null. */
    fun findAt(tabNumber: Long): LocationHistoryDB?
    /** Every row from that day on, oldest first. */
    fun findSince(tabNumber: Long): List<LocationHistoryDB>
    /** One entry per day from that day on, newest day first, with its row count. */
    fun queryDateTabs(tabNumber: Long): MutableList<DateVO>
    /** The newest row before that day, or null. */
    fun queryLatest(tabNumber: Long): LocationHistoryDB?
}
