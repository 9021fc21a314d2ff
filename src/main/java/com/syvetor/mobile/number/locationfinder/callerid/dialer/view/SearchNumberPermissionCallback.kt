/*
 * Handles the contacts permission result for adding the searched number from CallActivity. A grant
 * calls ActionGate.skipAds and then inserts the search-field text through the background variant.
 * A denial shows a toast, and a permanent denial shows the contacts explanation dialog.
 */
package com.syvetor.mobile.number.locationfinder.callerid.dialer.view

import android.widget.Toast
import app.dialog.ReadCallLogPermissionDialog
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.util.PermissionHelper
import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils
import ads.util.ActionGate

class SearchNumberPermissionCallback(
    val activity: CallActivity
) : PermissionHelper.PermissionCallback {
    override fun onPermissionGranted() {
        // ActionGate.skipAds() runs before the insert starts.
        ActionGate.skipAds()
        // Unlike SearchContactPermissionCallback, which calls insertContact, this calls
        // insertContactInBackground with the same search text. The denial handling of the two
        // classes is identical.
        PhoneUtils.insertContactInBackground(
            activity.currentActivity,
            activity.binding.tvSearchContent.text.toString()
        )
    }

    override fun onPermissionDenied(permissions: Array<String>) {
        Toast.makeText(
            activity.currentActivity,
            R.string.please_open_read_contact_permission,
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onPermissionPermanentlyDenied(permissions: Array<String>) {
        // 显示权限说明对话框
        ReadCallLogPermissionDialog(
            activity.currentActivity,
            activity.getString(R.string.common_title_contacts),
            false
        ).show()
    }
}
