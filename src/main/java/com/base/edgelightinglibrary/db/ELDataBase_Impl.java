/*
 * Supplies the concrete Room database for ELDataBase. Its open-helper callback creates the
 * ELColorGroup table and Room's master table. An invalidation tracker watches ELColorGroup, and
 * one ColorGroupDaoImpl is created lazily per database instance. Room calls createOpenHelper and
 * createInvalidationTracker while it builds the database. After that, colorGroupDao may be called
 * from any thread, but clearAllTables must run off the main thread.
 */
package com.base.edgelightinglibrary.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.db.dao.ColorGroupDao;
import app.db.dao.ColorGroupDaoImpl;

/**
 * What Room's compiler would generate for ELDataBase: the ELColorGroup table and its DAO.
 */
public final class ELDataBase_Impl extends ELDataBase {
    /**
     * Volatile so that the double-checked locking in colorGroupDao hands other threads a fully
     * built DAO.
     */
    private volatile ColorGroupDao colorGroupDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's version 1 must match the @Database version. The two identity strings
        // passed after the delegate are the same value that createAllTables writes into
        // room_master_table.
        SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Only colorGroupString may be null, and SQLite generates id through
                // AUTOINCREMENT.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ELColorGroup` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `colorType` INTEGER NOT NULL, `colorGroupString` TEXT, `shapeIndex` INTEGER NOT NULL, `headShot` TEXT NOT NULL, `previewTag` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'el-color-group-v1')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `ELColorGroup`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The opened database must be stored before internalInitInvalidationTracker can
                // set up tracking of ELColorGroup on it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Any existing schema is accepted, so no column check is made when the file is
                // opened.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "el-color-group-v1", "el-color-group-v1");
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Tracks ELColorGroup alone, with no shadow tables and no views.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "ELColorGroup");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, because the delete, checkpoint and VACUUM below all block.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `ELColorGroup`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, so the WAL is checkpointed even when the delete fails. VACUUM is
            // skipped while an outer transaction is still open, because SQLite refuses VACUUM
            // inside a transaction.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return Collections.emptyMap();
    }

    @Override
    public ColorGroupDao colorGroupDao() {
        // The unlocked read avoids locking once the DAO exists. The second check inside the lock
        // stops two threads from each building one.
        if (colorGroupDao == null) {
            synchronized (this) {
                if (colorGroupDao == null) {
                    colorGroupDao = new ColorGroupDaoImpl(this);
                }
            }
        }
        return colorGroupDao;
    }
}
