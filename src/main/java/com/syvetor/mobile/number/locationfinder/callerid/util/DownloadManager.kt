package com.syvetor.mobile.number.locationfinder.callerid.util

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/** The HTTP client of the theme downloads. */
class DownloadManager private constructor() {
    interface DownloadListener {
        fun onSuccess()
        fun onProgress(value: Int)
        fun onFailure()
    }

    val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    companion object {
        @JvmStatic
        val instance: DownloadManager by lazy { DownloadManager() }
    }
}
