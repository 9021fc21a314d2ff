/*
 * Process-wide Room database holding the friend_list cache. getInstance builds it once, and every
 * later call returns the same object, whose friendDao is the only access to the table.
 */
package com.syvetor.mobile.number.locationfinder.callerid.location.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.syvetor.mobile.number.locationfinder.callerid.location.bean.FriendBean;

import friend.FriendDao;

/** The tracker's offline copy of the friend list (table friend_list). */
@Database(entities = {FriendBean.DataDTO.class}, version = 1, exportSchema = false)
public abstract class LocationDatabase extends RoomDatabase {
    private static volatile LocationDatabase instance;

    public abstract FriendDao friendDao();

    public static LocationDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (LocationDatabase.class) {
                if (instance == null) {
                    // The application context keeps the singleton from holding an activity; on a
                    // version change without a migration, the cached friends are dropped and the
                    // table is rebuilt.
                    instance = Room.databaseBuilder(context.getApplicationContext(), LocationDatabase.class, "location_friend.db")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }
}
