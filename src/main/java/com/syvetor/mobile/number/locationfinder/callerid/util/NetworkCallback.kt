package com.syvetor.mobile.number.locationfinder.callerid.util

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/** Hands the body of a successful response, or null for any failure, to the client's callback. */
class NetworkCallback(val networkClient: NetworkClient) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        networkClient.callback?.invoke(null)
    }

    override fun onResponse(call: Call, response: Response) {
        val body = try { response.use { if (it.isSuccessful) it.body?.string() else null } } catch (e: IOException) { null }
        networkClient.callback?.invoke(body)
    }
}
