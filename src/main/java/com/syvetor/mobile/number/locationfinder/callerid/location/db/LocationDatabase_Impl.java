/*
 * Room implementation behind LocationDatabase: it creates or drops the single friend_list table,
 * records its identity hash, starts invalidation tracking on each open and hands out one lazily
 * built FriendDaoImpl. Opening runs through RoomOpenHelper, whose version and hash must agree with
 * what createAllTables wrote.
 */
package com.syvetor.mobile.number.locationfinder.callerid.location.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import friend.FriendDao;
import friend.FriendDaoImpl;

/**
 * What Room's annotation processor would generate for LocationDatabase (no Room compiler is
 * served): the friend_list schema and the DAO.
 */
public final class LocationDatabase_Impl extends LocationDatabase {
    private volatile FriendDao friendDao;

    /**
     * Rows are keyed by friendUserId, so there is one row per friend; only
     * locationPermissionGranted is NOT NULL, and every other column may be null.
     */
    static final String CREATE_FRIEND_LIST = "CREATE TABLE IF NOT EXISTS `friend_list` (`userId` INTEGER, "
            + "`friendUserId` INTEGER, `friendUserName` TEXT, `friendAddress` TEXT, `locationSharingStatus` INTEGER, "
            + "`friendCreateTime` TEXT, `friendLocationStatus` INTEGER, `friendDeletionStatus` INTEGER, "
            + "`updateTime` TEXT, `friendAvatarColor` TEXT, `friendFcmToken` TEXT, `longitude` REAL, `latitude` REAL, "
            + "`friendLocationSubmitTime` TEXT, `friendUniqueCode` TEXT, `friendElectricity` REAL, "
            + "`friendFriendCount` TEXT, `friendLocationExist` INTEGER, `locationPermissionGranted` INTEGER NOT NULL, "
            + "PRIMARY KEY(`friendUserId`))";

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 1 must match the version declared on LocationDatabase; a different version in the file
        // is settled by the destructive fallback set in getInstance.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL(CREATE_FRIEND_LIST);
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single master row, so a rebuild never duplicates it.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'location-friend-list-1')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `friend_list`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Runs on every open: stores the connection in the base class and sets up change
                // tracking on it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        // Both hash arguments must equal the string written in createAllTables, because
        // RoomOpenHelper compares them when it opens an existing file.
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(configuration, delegate,
                "location-friend-list-1", "location-friend-list-1");
        SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context).name(configuration.name).callback(callback).build();
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Observers of friend_list are told about writes to it; the empty maps mean no shadow
        // tables and no views.
        return new InvalidationTracker(this, new HashMap<>(), new HashMap<>(), "friend_list");
    }

    @Override
    public void clearAllTables() {
        // Removes all cached friends but keeps the table.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `friend_list`");
    }

    @Override
    public FriendDao friendDao() {
        // Double-checked creation, so every caller shares one DAO; volatile makes the published
        // reference visible to readers outside the lock.
        if (friendDao == null) {
            synchronized (this) {
                if (friendDao == null) friendDao = new FriendDaoImpl(this);
            }
        }
        return friendDao;
    }
}
