/*
 * Room migration from schema version 2 to 3 that only creates the location_history table, leaving
 * existing tables and rows untouched.
 */
package com.syvetor.mobile.number.locationfinder.callerid.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration2To3 : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        //language=SQL
        val createLocationRecordTable = """
        CREATE TABLE location_history (
    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    latitude REAL NOT NULL,
    longitude REAL NOT NULL,
    time INTEGER NOT NULL,
    batteryLevel REAL NOT NULL,
    address TEXT NOT NULL,
    uploaded INTEGER NOT NULL,
    tabNumber INTEGER NOT NULL
)""".trimIndent()
        // A plain CREATE TABLE without IF NOT EXISTS, so the migration throws if this table
        // already exists.
        database.execSQL(createLocationRecordTable)
    }
}
