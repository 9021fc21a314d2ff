/*
 * Click handler for the block action on the contact detail page. It logs the click, checks the
 * number, then opens a dialog with the number filled in. BlacklistInputWatcher watches the
 * dialog's input and BlacklistClickListener handles the confirm button; both get the dialog
 * binding.
 */
package app.dialer.handlers

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import com.syvetor.mobile.number.locationfinder.callerid.databinding.DialogAddBlackListBinding
import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.ContactDetailActivity
import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils
import analytics.EventTracker
import app.device.DisplayUtil

class BlockNumberAction(
    private val activity: ContactDetailActivity,
    private val number: String?,
) : () -> Unit {

    override fun invoke() {
        EventTracker.track("contact_detail_page_click", "block")
        // A null number still logs the click event but opens no dialog.
        val num = number ?: return

        // If PhoneUtils.checkNumberLength rejects the number, no dialog is shown.
        if (!PhoneUtils.checkNumberLength(activity, num)) {
            return
        }

        val dialogBinding = DialogAddBlackListBinding.inflate(activity.layoutInflater)
        val dialog =
            AlertDialog.Builder(activity.currentActivity)
                .setView(dialogBinding.root)
                .show()

        // The window is set up after show(), so the background and size apply to the dialog that
        // is already shown.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The width is 77.8% of the screen width, truncated. For example, 1080 px gives 840.
        dialog.window!!.setLayout(
            (DisplayUtil.getScreenWidth() * 0.778f).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )

        // Every space is removed from the prefilled number, so "555 123 4567" becomes
        // "5551234567".
        dialogBinding.etNumber.setText(num.replace(" ".toRegex(), ""))

        dialogBinding.etNumber.addTextChangedListener(BlacklistInputWatcher(dialogBinding))

        dialogBinding.tvCancel.setOnClickListener { dialog.dismiss() }
        dialogBinding.tvEnsure.setOnClickListener(BlacklistClickListener(dialogBinding, activity, dialog))
        // The confirm button starts selected and enabled, so the prefilled number can be confirmed
        // without editing it.
        dialogBinding.tvEnsure.isSelected = true
        dialogBinding.tvEnsure.isEnabled = true
    }
}
