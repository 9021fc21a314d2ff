/*
 * Shows a permission request card in one of two modes chosen on each call to showPermissionPrompt.
 * In settings mode it shows a route hint, and its button either runs the caller's listener or logs
 * an event and opens the app's system settings page. In allow mode the button only runs the
 * listener. Margins, visibility, texts and the click action are all set again on each call, so the
 * same view can switch between modes.
 */
package com.syvetor.mobile.number.locationfinder.callerid.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.setOnClickAction
import ads.util.ActionGate
import analytics.EventTracker
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ViewPermissionRequiredBinding

class PermissionView(activity: Context, attributeSet: AttributeSet) : ConstraintLayout(activity, attributeSet) {
    
    /**
     * View.inflate attaches the layout to this view and returns this, so bind finds the child
     * views inside it.
     */
    val binding = ViewPermissionRequiredBinding.bind(View.inflate(context, R.layout.view_permission_required, this))

    fun setCallLog(isDefaultInternal: Boolean) {}
    
    fun showPermissionPrompt(permission: String, iconRes: Int, requestPermission: Boolean, clickListener: Runnable?) {
        // requestPermission: true sends the user to the app's settings page, false shows a plain allow button
        with(binding) {
            if (requestPermission) {
                // The top margin is set in both branches (14dp here, 6dp below) because the view
                // may be reused and switched between modes.
                tvPermissionDes.layoutParams = (tvPermissionDes.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = app.device.DisplayUtil.dpToPx(14f)
                }
                groupRoute.visibility = View.VISIBLE
                try {
                    // If formatting the resource fails, the exception is dropped and the
                    // description keeps its earlier text.
                    tvPermissionDes.text = String.format(context.getString(R.string.provide_permission_in_setting), permission)
                } catch (e: Exception) {}
                tvPermissionRoute.text = context.getString(R.string.permissions) + " > " + permission + " > " + context.getString(R.string.common_allow)
                ibGo.text = context.getString(R.string.go_to_settings)
                ibGo.setOnClickAction {
                    // A supplied listener replaces both the default settings navigation and the
                    // analytics logging.
                    if (clickListener != null) {
                        clickListener.run()
                    } else {
                        // The event is chosen by comparing the label with localized resource
                        // strings, so only callers passing exactly that text get logged.
                        if (permission == context.getString(R.string.call_logs)) {
                            EventTracker.logEvent("call_logs_page_click", "permission_settings")
                        } else if (permission == context.getString(R.string.common_title_contacts)) {
                            EventTracker.logEvent("contacts_tab_click", "permission_allow")
                        }
                        val packageURI = Uri.fromParts("package", context.packageName, null)
                        val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(packageURI)
                        try {
                            Toast.makeText(context, String.format(context.getString(R.string.allow_provide_permission), permission), Toast.LENGTH_SHORT).show()
                        } catch (e: Exception) {}
                        ActionGate.skipAds()
                        (context as Activity).startActivityForResult(intent, 1124)
                    }
                }
            } else {
                tvPermissionDes.layoutParams = (tvPermissionDes.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = app.device.DisplayUtil.dpToPx(6f)
                }
                groupRoute.visibility = View.GONE
                try {
                    tvPermissionDes.text = String.format(context.getString(R.string.allow_access_permission), permission)
                } catch (e: Exception) {}
                ibGo.text = context.getString(R.string.common_allow)
                ibGo.setOnClickAction {
                    clickListener?.run()
                }
            }
            ivPermission.setImageResource(iconRes)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }
}
