/*
 * Generic envelope wrapping optional data with a code, message and success flag.
 */
package com.syvetor.mobile.number.locationfinder.callerid.location.bean

data class BaseResponse<T>(
    val code: Int,
    val message: String,
    val success: Boolean,
    val data: T?
)
