/*
 * Handles the phone permission result for calling one SearchCallBean. A grant dials that bean's
 * phoneNumber, a plain denial does nothing, and a permanent denial shows the same phone-permission
 * explanation dialog that CallLogPermissionCallback uses.
 */
package com.syvetor.mobile.number.locationfinder.callerid.dialer.view

import app.dialog.ReadCallLogPermissionDialog
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.db.entity.SearchCallBean
import com.syvetor.mobile.number.locationfinder.callerid.util.PermissionHelper
import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils

class CallPhonePermissionCallback(
    val activity: CallActivity,
    val bean: SearchCallBean?
) : PermissionHelper.PermissionCallback {
    override fun onPermissionGranted() {
        // The bean is nullable in the constructor but asserted non-null here, so a caller must
        // pass a bean whenever this callback can be granted.
        PhoneUtils.callNumber(activity.currentActivity, bean!!.phoneNumber)
    }

    override fun onPermissionDenied(permissions: Array<String>) {
        // 权限被拒绝
    }

    override fun onPermissionPermanentlyDenied(permissions: Array<String>) {
        // 显示权限说明对话框
        ReadCallLogPermissionDialog(
            activity.currentActivity, activity.getString(
                R.string.permission_phone
            ),
            false
        ).show()
    }
}
