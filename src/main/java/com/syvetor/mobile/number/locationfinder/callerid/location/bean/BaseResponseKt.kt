/*
 * Parses a JSON string into a BaseResponse whose data type the caller picks.
 */
@file:JvmName("BaseResponseKt")

package com.syvetor.mobile.number.locationfinder.callerid.location.bean

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

inline fun <reified T> Gson.fromBaseResponseJson(json: String): BaseResponse<T> {
    // The anonymous TypeToken subclass with reified T keeps the full generic type at runtime for
    // Gson.
    val type = object : TypeToken<BaseResponse<T>>() {}.type
    return fromJson(json, type)
}
