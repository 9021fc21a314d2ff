/*
 * Shows a rating prompt on a transparent window background; both the close icon and the confirm
 * button only dismiss it, and nothing is reported to the caller.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity
import com.syvetor.mobile.number.locationfinder.callerid.databinding.DialogRateBinding

class RateDialog(activity: BaseActivity) : Dialog(activity) {

    private val activity: Activity = activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogRateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val window = window
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent)
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // Confirming does the same as closing: no rating action is started here.
        binding.tvSure.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
