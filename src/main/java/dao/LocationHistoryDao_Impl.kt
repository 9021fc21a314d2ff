/*
 * Implements LocationHistoryDao with raw SQL on the Room database. Writes go through compiled
 * statements, and every row read goes through rows(), which binds the arguments, runs the query
 * and maps each cursor row into LocationHistoryDB by column name. Day filters use tabNumber, and
 * the order inside a day uses time.
 */
package dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import com.syvetor.mobile.number.locationfinder.callerid.db.entity.LocationHistoryDB
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.DateVO

/** LocationHistoryDao over the Room database (written by hand: no annotation processor here). */
class LocationHistoryDao_Impl(private val db: RoomDatabase) : LocationHistoryDao {

    override fun insert(entity: LocationHistoryDB): Long {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh rowid; a nonzero id
        // is inserted as given, and an id that already exists makes this plain INSERT fail with a
        // constraint error.
        val st = db.compileStatement(
            "INSERT INTO `location_history` (`id`,`latitude`,`longitude`,`time`,`batteryLevel`,`address`,`uploaded`,`tabNumber`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"
        )
        st.bindLong(1, entity.id)
        st.bindDouble(2, entity.latitude)
        st.bindDouble(3, entity.longitude)
        st.bindLong(4, entity.time)
        st.bindDouble(5, entity.batteryLevel.toDouble())
        st.bindString(6, entity.address)
        st.bindLong(7, entity.uploaded.toLong())
        st.bindLong(8, entity.tabNumber.toLong())
        // executeInsert returns the new rowid, or -1 when the insert does not happen.
        return st.executeInsert()
    }

    override fun getAll(): List<LocationHistoryDB> = rows("SELECT * FROM location_history ORDER BY time")

    /**
     * The <= test counts rows of the given day, while queryLatest uses < and leaves them out; in
     * both, time DESC with LIMIT 1 picks the single newest row.
     */
    override fun findAt(tabNumber: Long): LocationHistoryDB? =
        rows("SELECT * FROM location_history WHERE tabNumber <= ? ORDER BY time DESC LIMIT 1", tabNumber).firstOrNull()

    override fun findSince(tabNumber: Long): List<LocationHistoryDB> =
        rows("SELECT * FROM location_history WHERE tabNumber = ? ORDER BY time DESC", tabNumber)

    override fun queryDateTabs(tabNumber: Long): MutableList<DateVO> {
        val list = ArrayList<DateVO>()
        // Each group becomes one DateVO with its row count, an empty name and its day number,
        // newest day first.
        db.query(SimpleSQLiteQuery(
            "SELECT COUNT(*), tabNumber FROM location_history WHERE tabNumber >= ? GROUP BY tabNumber ORDER BY tabNumber DESC",
            arrayOf<Any>(tabNumber))).use { c ->
            while (c.moveToNext()) list.add(DateVO(c.getInt(0), "", c.getLong(1)))
        }
        return list
    }

    override fun markUploaded(id: Long) {
        val st = db.compileStatement("UPDATE location_history SET uploaded = 1 WHERE id = ?")
        st.bindLong(1, id)
        st.executeUpdateDelete()
    }

    override fun queryLatest(tabNumber: Long): LocationHistoryDB? =
        rows("SELECT * FROM location_history WHERE tabNumber < ? ORDER BY time DESC LIMIT 1", tabNumber).firstOrNull()

    /**
     * The args are bound in order to the ? marks, and use closes the cursor even if mapping a row
     * throws.
     */
    private fun rows(sql: String, vararg args: Any): List<LocationHistoryDB> {
        val list = ArrayList<LocationHistoryDB>()
        db.query(SimpleSQLiteQuery(sql, args)).use { c -> while (c.moveToNext()) list.add(read(c)) }
        return list
    }

    /**
     * Columns are found by name, so the column order of SELECT * does not matter; a missing column
     * makes getColumnIndexOrThrow throw IllegalArgumentException.
     */
    private fun read(c: Cursor) = LocationHistoryDB(
        id = c.getLong(c.getColumnIndexOrThrow("id")),
        latitude = c.getDouble(c.getColumnIndexOrThrow("latitude")),
        longitude = c.getDouble(c.getColumnIndexOrThrow("longitude")),
        time = c.getLong(c.getColumnIndexOrThrow("time")),
        batteryLevel = c.getFloat(c.getColumnIndexOrThrow("batteryLevel")),
        address = c.getString(c.getColumnIndexOrThrow("address")),
        uploaded = c.getInt(c.getColumnIndexOrThrow("uploaded")),
        tabNumber = c.getInt(c.getColumnIndexOrThrow("tabNumber")),
    )
}
