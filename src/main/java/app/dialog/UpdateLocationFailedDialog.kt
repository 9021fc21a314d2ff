/*
 * Shows a fixed-width dialog that lists four possible reasons a location update failed, one per
 * line. Outside taps are ignored, so it closes by its action button or by back.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import app.device.DisplayUtil
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.LocationHistoryActivity

class UpdateLocationFailedDialog(private val mContext: LocationHistoryActivity) : Dialog(mContext) {
    /**
     * ClearLocationFailedBindingFactory builds the binding lazily on its first use in onCreate.
     */
    private val binding by lazy(ClearLocationFailedBindingFactory(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val wlp = window!!.attributes
        wlp.gravity = Gravity.CENTER
        wlp.width = DisplayUtil.dpToPx(280f)
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = wlp
        setCanceledOnTouchOutside(false)

        // If the line.separator property is missing or unreadable, the reasons are joined with
        // nothing between them, and the dialog still shows.
        var br = ""
        try {
            br = System.getProperty("line.separator")!!
        } catch (e: Exception) {
        }

        val reason1 = context.getString(R.string.update_failed_reason1)
        val reason2 = context.getString(R.string.update_failed_reason2)
        val reason3 = context.getString(R.string.update_failed_reason3)
        val reason4 = context.getString(R.string.update_failed_reason4)
        // The four strings are joined in fixed order. On Android the separator is a newline, so
        // this gives four lines.
        binding.tvReasons.text = reason1 + br + reason2 + br + reason3 + br + reason4
        // The action button only dismisses the dialog and starts no retry.
        binding.tvAction.setOnClickListener { dismiss() }
    }

    companion object {
        const val defaultCode = 0
    }
}
