/*
 * Room database implementation for three tables: searched places, saved contacts and location
 * history. createOpenHelper builds a RoomOpenHelper whose delegate creates or drops the tables. On
 * every open, the delegate hands the connection to the base class and starts invalidation
 * tracking. Each DAO getter builds its implementation once, on first call, and shares it for the
 * life of this database object.
 */
package com.syvetor.mobile.number.locationfinder.callerid.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import app.db.room.ContactDao;
import app.db.room.ContactDao2;
import app.db.room.ContactDao_Impl;
import app.db.room.LocationHistoryDaoImpl;
import dao.LocationHistoryDao;
import dao.LocationHistoryDao_Impl;

/**
 * What Room's annotation processor would generate for ApplicationDatabase (written by hand: no
 * processor here). Room.databaseBuilder finds it by this name.
 */
public final class ApplicationDatabase_Impl extends ApplicationDatabase {
    /**
     * Volatile so a DAO reference published inside the synchronized block is seen fully by threads
     * that read it without locking.
     */
    private volatile ContactDao searchPlaceDao;
    private volatile ContactDao2 staredContactDao;
    private volatile LocationHistoryDao locationHistoryDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 3 is the schema version that RoomOpenHelper compares with the version stored in the file
        // to choose between create, migrate or plain open.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `searched_place` (`address` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `saved_contacts` (`contactId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // location_history has no nullable column, so every row must carry an address as
                // well as the numbers; searched_place, by contrast, allows a null address.
                db.execSQL("CREATE TABLE IF NOT EXISTS `location_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `time` INTEGER NOT NULL, `batteryLevel` REAL NOT NULL, `address` TEXT NOT NULL, `uploaded` INTEGER NOT NULL, `tabNumber` INTEGER NOT NULL)");
                // The master table holds the identity hash; INSERT OR REPLACE keeps a single row
                // with the fixed id even when this runs again.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'application_database_v3')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // room_master_table is left in place; the next createAllTables overwrites its row.
                db.execSQL("DROP TABLE IF EXISTS `searched_place`");
                db.execSQL("DROP TABLE IF EXISTS `saved_contacts`");
                db.execSQL("DROP TABLE IF EXISTS `location_history`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Must run on every open, not only on create: the base class needs the live
                // connection, and the tracker sets up its change triggers on it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        // The same string serves as identity hash and legacy hash. It must equal the value written
        // in createAllTables, because RoomOpenHelper compares them when it opens an existing file.
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(configuration, delegate,
                "application_database_v3", "application_database_v3");
        // The factory from the builder configuration creates the real helper; the file name is the
        // one given to Room.databaseBuilder.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context).name(configuration.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Names the three tables so observers of them are told about writes; the two empty maps
        // mean no shadow tables and no views.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0),
                "searched_place", "saved_contacts", "location_history");
    }

    @Override
    public void clearAllTables() {
        // Empties the tables but keeps them and the schema; getWritableDatabase opens the file
        // first if it is not yet open.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        db.execSQL("DELETE FROM `searched_place`");
        db.execSQL("DELETE FROM `saved_contacts`");
        db.execSQL("DELETE FROM `location_history`");
    }

    @Override
    public ContactDao searchPlaceDao() {
        // Double-checked creation: the unsynchronized check makes later calls lock-free, and the
        // second check inside the lock stops two threads from each building a DAO.
        if (searchPlaceDao == null) {
            synchronized (this) {
                if (searchPlaceDao == null) searchPlaceDao = new ContactDao_Impl(this);
            }
        }
        return searchPlaceDao;
    }

    @Override
    public ContactDao2 staredContactDao() {
        if (staredContactDao == null) {
            synchronized (this) {
                if (staredContactDao == null) staredContactDao = new LocationHistoryDaoImpl(this);
            }
        }
        return staredContactDao;
    }

    @Override
    public LocationHistoryDao locationHistoryDao() {
        if (locationHistoryDao == null) {
            synchronized (this) {
                if (locationHistoryDao == null) locationHistoryDao = new LocationHistoryDao_Impl(this);
            }
        }
        return locationHistoryDao;
    }
}
