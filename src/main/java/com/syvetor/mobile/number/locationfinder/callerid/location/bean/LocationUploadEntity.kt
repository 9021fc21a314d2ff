/*
 * Carries one location report with user, coordinates, time span, battery, address and creation
 * time, plus an optional, changeable tabNumber.
 */
package com.syvetor.mobile.number.locationfinder.callerid.location.bean

data class LocationUploadEntity(
    val userId: Long,
    val longitude: Double,
    val latitude: Double,
    val startTime: Long,
    val endTime: Long,
    val batteryLevel: Float,
    val address: String,
    val createTime: String,
    var tabNumber:Long? = null
    )
