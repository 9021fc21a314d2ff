package com.syvetor.mobile.number.locationfinder.callerid.location.activity

import android.content.Context
import app.api.ApiClient
import app.api.HttpClient
import app.api.PrefUtils
import app.api.ShareCodeFetcher
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.AccountBean

/**
 * Runs on each change of this user's info: keeps a live share code in the prefs ("unique code",
 * "SAVE_UNIQUE_CODE_TIME"), so the share-code screen can show it at once.
 */
suspend fun LocationSharingActivity.shareCodeCoroutine(user: AccountBean.DataDTO?) {
    if (user == null) return
    val prefs = getSharedPreferences("RealLocation", Context.MODE_PRIVATE)
    if (System.currentTimeMillis() - prefs.getLong("SAVE_UNIQUE_CODE_TIME", 0L) <= 86400000) return
    val client = ApiClient()
    client.listener = object : ApiClient.ResultListener {
        override fun onSuccess(result: Any?) {
            val bean = HttpClient.gson.fromJson(result as String, AccountBean::class.java)
            if (bean?.code == 1) {
                PrefUtils.getEditor(this@shareCodeCoroutine)
                    .putLong("SAVE_UNIQUE_CODE_TIME", System.currentTimeMillis())
                    .putString("unique code", bean.data.shareCode)
                    .commit()
            }
        }

        override fun onError() {
        }
    }
    ShareCodeFetcher(client).run()
}
