/*
 * Handles the contact-permission result for the detail page. If granted, it opens either the
 * system insert screen or the edit screen, chosen by whether a contact id is known. If refused,
 * the user sees a toast. If refused for good, a dialog is shown instead.
 */
package app.dialer.handlers

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.ContactDetailActivity
import com.syvetor.mobile.number.locationfinder.callerid.util.PermissionHelper
import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils
import app.dialog.ReadCallLogPermissionDialog

class ContactEditPermissionCallback(
    private val contactId: Long,
    private val activity: ContactDetailActivity,
    private val number: String,
) : PermissionHelper.PermissionCallback {

    override fun onPermissionGranted() {
        val currentActivity = activity
        // -1 marks a number that has no stored contact, so the number is used to create one.
        if (contactId == -1L) {
            // Unknown contact: open the insert screen with request code 7697781
            PhoneUtils.insertContactForResult(
                currentActivity.currentActivity,
                number,
                7697781,
            )
        } else {
            val intent = Intent(
                Intent.ACTION_EDIT,
                Uri.parse("content://com.android.contacts/contacts/$contactId"),
            )
            // If no installed app can handle ACTION_EDIT, nothing opens and no message is shown.
            if (intent.resolveActivity(currentActivity.packageManager) != null) {
                // The activity's onActivityResult must match request code 349525 to react when
                // editing finishes. Inserting returns under a different code.
                currentActivity.startActivityForResult(
                    intent,
                    349525,
                )
            }
        }
    }

    /**
     * A refusal only shows a toast asking for the read-contacts permission; no screen opens.
     */
    override fun onPermissionDenied(permissions: Array<String>) {
        Toast.makeText(
            activity.currentActivity,
            R.string.please_open_read_contact_permission,
            Toast.LENGTH_SHORT,
        ).show()
    }

    /**
     * On permanent refusal, the dialog uses the contacts title text instead of showing the toast.
     */
    override fun onPermissionPermanentlyDenied(permissions: Array<String>) {
        ReadCallLogPermissionDialog(
            activity.currentActivity,
            activity.getString(R.string.common_title_contacts),
            false,
        ).show()
    }
}
