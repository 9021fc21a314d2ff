/*
 * Shows a centered confirmation dialog on top of a BlockNumActivity; the ensure button runs
 * onEnsure and then closes it, while cancel only closes it.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import app.device.DisplayUtil
import app.ui.setOnClickAction
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.block.BlockNumActivity
import com.syvetor.mobile.number.locationfinder.callerid.databinding.DialogDeleteAllBinding

class DeleteAllDialog(activity: BlockNumActivity?, private val onEnsure: Runnable) :
    Dialog(activity!!) {

    private val mContext: Context? = activity

    /**
     * Inflated on first access, which happens in onCreate, using the dialog's own layout inflater.
     */
    private val binding by lazy { 
        DialogDeleteAllBinding.inflate(layoutInflater) 
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.tvCancel.setOnClickAction {
            dismiss()
        }
        binding.tvEnsure.setOnClickAction {
            // The callback runs before dismiss, so it executes while the dialog is still showing.
            onEnsure.run()
            dismiss()
        }
        val window = window
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent)
            val layoutParams = window.attributes
            layoutParams.gravity = Gravity.CENTER
            // Width is 77.8% of the screen width, truncated: a 1080 px wide screen gives 840 px.
            layoutParams.width = (DisplayUtil.getScreenWidth() * 0.778f).toInt()
            window.setAttributes(layoutParams)
        }
        // Only outside touches are ignored; the back key can still cancel, and no callback runs
        // then.
        setCanceledOnTouchOutside(false)
    }


}
