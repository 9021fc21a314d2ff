/*
 * Shows a centered 326 dp wide notice whose single button closes it; it reports nothing back to
 * the caller.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import app.device.DisplayUtil
import app.ui.setOnClickAction
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.databinding.DialogFailDownloadSaBinding
import com.syvetor.mobile.number.locationfinder.callerid.theme.PreviewELActivity

class FailDownloadDialog(activity: PreviewELActivity) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogFailDownloadSaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val window = window
        if (window != null) {
            // Replaces the default window background with a transparent one, so only the inflated
            // layout is drawn.
            window.setBackgroundDrawableResource(R.color.transparent)
            val layoutParams = window.attributes
            layoutParams.gravity = Gravity.CENTER
            layoutParams.width = DisplayUtil.dpToPx(326f)
            window.attributes = layoutParams
        }
        // Closing only; the caller learns of the dismissal only through listeners it attaches
        // itself.
        binding.btAllow.setOnClickAction {
            dismiss()
        }
        // Outside touches are ignored, but the back key still cancels the dialog.
        setCanceledOnTouchOutside(false)
    }

}
