/*
 * Forwards a dialog cancel event to the friend-info dialog's onCancel callback and ignores which
 * interface fired it.
 */
package app.dialog

import android.content.DialogInterface

class DialogCancelListener(private val dialog: FriendInfoDialog) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        this.dialog.onCancel.invoke()
    }
}
