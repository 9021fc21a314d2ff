/*
 * Reacts to the result of a phone permission request made from CallActivity. A grant clears the
 * call-log view model's firstPage flag and dials the text in the search field. A plain denial does
 * nothing, and a permanent denial shows the phone-permission explanation dialog.
 */
package com.syvetor.mobile.number.locationfinder.callerid.dialer.view

import app.dialog.ReadCallLogPermissionDialog
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.util.PermissionHelper
import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils

class CallLogPermissionCallback(
    val activity: CallActivity
) : PermissionHelper.PermissionCallback {
    override fun onPermissionGranted() {
        val viewModel = activity.callLogViewModel
        viewModel.firstPage = false
        // The number comes from tvSearchContent when the grant arrives, not when the request
        // started, so the field's text at that moment is what gets dialed.
        PhoneUtils.callNumber(
            activity.currentActivity,
            activity.binding.tvSearchContent.text.toString()
        )
    }

    override fun onPermissionDenied(permissions: Array<String>) {
        // 权限被拒绝
    }

    override fun onPermissionPermanentlyDenied(permissions: Array<String>) {
        // 显示权限说明对话框
        ReadCallLogPermissionDialog(
            activity.currentActivity,
            activity.getString(R.string.permission_phone),
            false
        ).show()
    }
}
