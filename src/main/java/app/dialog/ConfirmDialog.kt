/*
 * Shows a centred confirmation dialog whose message and confirm label can be overridden. The given
 * action runs only when the confirm button is tapped.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import app.device.DisplayUtil
import app.ui.setOnClickAction
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.databinding.DialogClearHistoryBinding

class ConfirmDialog(private val currentContext: FragmentActivity, private val onConfirm: Runnable, private val content: String, private val rightText:String): Dialog(currentContext) {

    /**
     * Inflated on first access in onCreate, when the dialog's layout inflater is available.
     */
    private val binding by lazy {
        DialogClearHistoryBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setOnClickAction(binding.tvCancel) {
            dismiss()
        }
        binding.tvEnsure.isSelected = true
        // The action runs before dismiss, so it executes while the dialog is still showing. Cancel
        // and back close the dialog without running it.
        setOnClickAction(binding.tvEnsure) {
            onConfirm.run()
            dismiss()
        }
        window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            val wlp = attributes
            wlp.gravity = Gravity.CENTER
            wlp.width = (DisplayUtil.getScreenWidth() * 0.778f).toInt()
            attributes = wlp
        }
        // Empty strings keep the layout's default text, so callers pass empty to use the defaults.
        if(content.isNotEmpty()){
            binding.tvContent.text = content
        }
        if(rightText.isNotEmpty()){
            binding.tvEnsure.text = rightText
        }
        setCanceledOnTouchOutside(false)
    }
}
