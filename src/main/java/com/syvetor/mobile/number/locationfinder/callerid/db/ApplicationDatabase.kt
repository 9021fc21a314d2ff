package com.syvetor.mobile.number.locationfinder.callerid.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.syvetor.mobile.number.locationfinder.callerid.db.entity.LocationHistoryDB
import com.syvetor.mobile.number.locationfinder.callerid.db.entity.SearchPlaceEntity
import com.syvetor.mobile.number.locationfinder.callerid.db.entity.StaredContactEntity
import com.syvetor.mobile.number.locationfinder.callerid.db.migration.Migration2To3
import dao.ContactDao
import dao.LocationHistoryDao
import dao.SearchPlaceDao
import appbase.AppContext

@Database(
    entities = [SearchPlaceEntity::class, StaredContactEntity::class, LocationHistoryDB::class],
    exportSchema = false,
    version = 3,
)
abstract class ApplicationDatabase: RoomDatabase() {

    /**
     * Lazily built singleton using double-checked locking; the inner null check keeps two threads
     * from both building a database.
     */
    companion object DatabaseHolder {
        private var instance: ApplicationDatabase? = null

        fun getInstance(): ApplicationDatabase {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        // Version 2 databases are upgraded by Migration2To3; a newer stored
                        // version than 3 is wiped and recreated rather than failing.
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
            // Never null here, since the block above assigns it whenever it was null.
            return instance!!
        }
    }

    abstract fun searchPlaceDao(): SearchPlaceDao
    abstract fun staredContactDao(): ContactDao
    abstract fun locationHistoryDao(): LocationHistoryDao
}
