/*
 * Turns a rename submission into a request. Invoked with the new account name and its dialog, it
 * builds an ApiClient whose listener is a RenameCallback for that name. It then queues a
 * UserUpdater with the name and an empty second argument on the app executor.
 */
package com.syvetor.mobile.number.locationfinder.callerid.location.activity

import android.app.Dialog
import app.api.ApiClient
import app.api.UserUpdater
import com.syvetor.mobile.number.locationfinder.callerid.CustomApp
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.FriendBean

class SubmitRenameAction(
    private val activity : LocationSharingActivity,
    private val dto      : FriendBean.DataDTO
) : (String, Dialog) -> Unit
{
    override fun invoke(account: String, dialog: Dialog) {
            val client = ApiClient()
            client.listener = RenameCallback(dialog, activity, dto, account)
            CustomApp.getExecutor().execute(
                UserUpdater(
                    client,
                    account,
                    ""
                )
            )
    }
}
