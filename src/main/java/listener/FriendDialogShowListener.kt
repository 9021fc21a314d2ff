/*
 * Binds one notification item to a handler and defers the call until the dialog is on screen, so
 * the action runs each time the dialog is shown.
 */
package listener

import android.content.DialogInterface
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.FriendNotificationBean

/** Runs [action] for [dto] when the friend notice dialog shows. */
class FriendDialogShowListener(
    private val action: (FriendNotificationBean.DataDTO) -> Unit,
    private val dto: FriendNotificationBean.DataDTO
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        action(dto)
    }
}
