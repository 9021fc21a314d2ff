/*
 * The queries that the location history screens run against stored fixes. Every day filter
 * compares tabNumber as a plain number, and because yyyyMMdd numbers sort in the same order as the
 * days, "that day or earlier" and "from that day on" become <=, < and >= comparisons.
 */
package dao

import com.syvetor.mobile.number.locationfinder.callerid.db.entity.LocationHistoryDB
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.DateVO

/** The location_history table: one row per recorded fix; tabNumber is its day as yyyyMMdd. */
interface LocationHistoryDao {
    /**
     * Returns the rowid of the new row.
     */
    fun insert(entity: LocationHistoryDB): Long
    fun getAll(): List<LocationHistoryDB>
    /** The newest row of that day or an earlier one, or null (the history's "before the last 7 days" row). */
    fun findAt(tabNumber: Long): LocationHistoryDB?
    /** The rows of that day (one day tab), newest first: DateLocationLoader merges stays from the newest. */
    fun findSince(tabNumber: Long): List<LocationHistoryDB>
    /** One entry per day from that day on, newest day first, with its row count. */
    fun queryDateTabs(tabNumber: Long): MutableList<DateVO>
    /** Marks a row as uploaded to the backend. */
    fun markUploaded(id: Long)
    /** The newest row before that day, or null. */
    fun queryLatest(tabNumber: Long): LocationHistoryDB?
}
