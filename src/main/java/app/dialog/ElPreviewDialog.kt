/*
 * Shows a centered 326 dp wide dialog whose only button runs the optional onDismiss callback and
 * then closes it.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import app.device.DisplayUtil
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.databinding.DialogElPreviewSaBinding

internal class ElPreviewDialog(context: Context) : Dialog(context) {

    /**
     * Set by the caller before the user taps the button; null means the button only closes the
     * dialog.
     */
    var onDismiss: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is local, so its views are reachable only within onCreate.
        val binding = DialogElPreviewSaBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(binding.root)

        // An outside touch closes the dialog as well, but that path skips onDismiss.
        setCanceledOnTouchOutside(true)
        val window = window
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent)
            val layoutParams = window.attributes
            layoutParams.gravity = Gravity.CENTER
            layoutParams.width = DisplayUtil.dpToPx(326f)
            window.attributes = layoutParams
        }
        binding.btAllow.setOnClickListener {
            onDismiss?.invoke()
            dismiss()
        }
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
