/*
 * Holds one location history record with coordinates, time span, battery level and address, plus
 * an isFold flag defaulting to true and a viewType defaulting to 0.
 */
package com.syvetor.mobile.number.locationfinder.callerid.location.bean

import android.text.TextUtils

/**
 * 位置历史记录数据结构
 */
data class LocationHistoryVO(
    val userId: Long,
    val longitude: Double,
    val latitude: Double,
    var startTime: Long,
    var endTime: Long,
    var batteryLevel: Float,
    var address: String,
    val createTime: String,
    var isFold: Boolean = true,
    val viewType: Int = 0,
) {
    /**
     * 空白地址时用坐标代替
     */
    fun getFriendAddressOrCoordinate(): String {
        // A null or empty address falls back to the coordinates, latitude first; for example, 1.5
        // and 2.0 give "1.5, 2.0".
        return if (TextUtils.isEmpty(address)) "$latitude, $longitude" else address
    }
}
