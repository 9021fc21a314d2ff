/*
 * When invoked with a dialog, creates a fresh ApiClient whose listener is a DeleteFriendCallback
 * holding both friend DTOs, the activity and the dialog. It then runs a FriendRemover for dto's
 * user id on the app executor.
 */
package com.syvetor.mobile.number.locationfinder.callerid.location.activity

import android.app.Dialog
import app.api.ApiClient
import app.api.FriendRemover
import com.syvetor.mobile.number.locationfinder.callerid.CustomApp
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.FriendBean

class ShareDeleteCallback(
    private val activity: LocationSharingActivity,
    private val dto: FriendBean.DataDTO ,
    private val otherDto: FriendBean.DataDTO
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
            val client = ApiClient()
            // The listener is attached before the request is queued, so the reply has a handler
            // when it arrives.
            client.listener =
                DeleteFriendCallback(otherDto, activity, dialog, dto)
            CustomApp.getExecutor().execute(
                FriendRemover(
                    client,
                    dto.friendUserId.toString()
                )
            )
    }
}
