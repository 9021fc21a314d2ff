/*
 * Room database stored as "navigation_db" at schema version 3, holding searched places, starred
 * contacts and location history. It is reached through one lazily built instance per process, and
 * provider is only another way to call getInstance. A migration from version 2 to 3 is supplied,
 * and a downgrade drops and recreates the database instead of failing.
 */
package com.syvetor.mobile.number.locationfinder.callerid.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.syvetor.mobile.number.locationfinder.callerid.db.entity.LocationHistoryDB
import com.syvetor.mobile.number.locationfinder.callerid.db.entity.SearchPlaceEntity
import com.syvetor.mobile.number.locationfinder.callerid.db.entity.StaredContactEntity
import com.syvetor.mobile.number.locationfinder.callerid.db.migration.Migration2To3
import app.db.room.ContactDao
import app.db.room.ContactDao2
import dao.LocationHistoryDao
import appbase.AppContext

@Database(
    entities = [SearchPlaceEntity::class, StaredContactEntity::class, LocationHistoryDB::class],
    exportSchema = false,
    version = 3,
)
abstract class ApplicationDatabase: RoomDatabase() {

    companion object DatabaseHolder {
        private var instance: ApplicationDatabase? = null

        @JvmStatic
        val provider: ApplicationDatabase
            get() = getInstance()

        @JvmStatic
        fun getInstance(): ApplicationDatabase {
            if (instance == null) {
                synchronized(this) {
                    // The second check inside the lock means two threads that both passed the
                    // first check still build only one database.
                    if (instance == null) {
                        instance = Room.databaseBuilder(
                            AppContext.context,
                            ApplicationDatabase::class.java,
                            "navigation_db"
                        )
                            .addMigrations(Migration2To3())
                            .fallbackToDestructiveMigrationOnDowngrade()
                            .build()
                    }
                }
            }
            // The assertion always holds here, since both branches leave instance assigned.
            return instance!!
        }
    }

    // searched_place, saved_contacts and location_history, each under the accessor of its name.
    abstract fun searchPlaceDao(): ContactDao
    abstract fun staredContactDao(): ContactDao2
    abstract fun locationHistoryDao(): LocationHistoryDao
}
