/*
 * Declares the Room database that holds the ELColorGroup table at schema version 1, with no
 * exported schema. colorGroupDao is the only way callers reach that table.
 */
package com.base.edgelightinglibrary.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.db.dao.ColorGroupDao
import com.base.edgelightinglibrary.db.bean.ELColorGroup

/**
 * The edge-lighting colour groups (EdgeLightingColorGroup.db); ELDataBase_Impl is written by hand
 * since no Room compiler runs here.
 */
@Database(entities = [ELColorGroup::class], version = 1, exportSchema = false)
abstract class ELDataBase : RoomDatabase() {
    abstract fun colorGroupDao(): ColorGroupDao
}
