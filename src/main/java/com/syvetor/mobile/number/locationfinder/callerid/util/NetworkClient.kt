package com.syvetor.mobile.number.locationfinder.callerid.util

import okhttp3.OkHttpClient

/** Carries one request's answer (the body, or null on failure) to [callback]. */
class NetworkClient {
    var callback: ((String?) -> Unit)? = null

    companion object {
        @JvmField
        val client: OkHttpClient = OkHttpClient()
    }
}
