/*
 * Room row in location_history for one recorded position, with its time, battery level and
 * address. An id of 0 lets Room generate the key.
 */
package com.syvetor.mobile.number.locationfinder.callerid.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "location_history")
data class LocationHistoryDB(
    @PrimaryKey(true)
    var id:Long=0,
    val latitude: Double,
    val longitude: Double,
    val time: Long,
    val batteryLevel: Float,
    val address: String,
    var uploaded: Int = 0,
    var tabNumber: Int
)
