/*
 * Handles the server reply to a rename request. The reply string is parsed as an AccountBean, and
 * a code of 1 logs an analytics event, stores the new name in prefs under "account", and runs
 * TaskRunnable on the UI thread with the dialog, friend and name. Any other code, a null parse
 * result, or a request error shows the no-network toast on the UI thread.
 */
package com.syvetor.mobile.number.locationfinder.callerid.location.activity

import android.app.Dialog
import analytics.EventTracker
import app.api.ApiClient
import app.api.HttpClient
import app.api.PrefUtils
import appbase.AppContext
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.AccountBean
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.FriendBean
import scheduling.TaskRunnable
import app.ui.ShowNoNetworkToast

/**
 * RenameCallback，负责处理重命名请求后的回调
 */
class RenameCallback(
    private val dialog : Dialog,
    private val activity : LocationSharingActivity,
    private val dto      : FriendBean.DataDTO,
    private val account  : String
)
    : ApiClient.ResultListener
{
    override fun onSuccess(any: Any?) {
        val accountResult = HttpClient.gson.fromJson(any as String, AccountBean::class.java)
        val ok = accountResult?.code == 1
        if (ok) {
            EventTracker.logEvent("realtime_tracker_location_detail_page_click", "rename_done")
            PrefUtils.putString(AppContext.getContext(), "account", account)
            activity.runOnUiThread(TaskRunnable(dialog, activity, dto, account, 1))
        } else {
            activity.runOnUiThread(ShowNoNetworkToast(activity))
        }
    }

    override fun onError() {
        activity.runOnUiThread(ShowNoNetworkToast(activity))
    }
}
