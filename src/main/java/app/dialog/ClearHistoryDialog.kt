/*
 * Centred confirmation dialog whose message and confirm label can be overridden. The cancel button
 * only dismisses, while the confirm button runs onConfirm and then dismisses. Tapping outside
 * never closes it.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import app.device.DisplayUtil
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity
import com.syvetor.mobile.number.locationfinder.callerid.databinding.DialogClearHistoryBinding

class ClearHistoryDialog(
    activity: BaseActivity,
    private val cancelable: Boolean,
    private val content: String,
    private val rightText: String,
) :
    Dialog(activity) {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    private val activity: AppCompatActivity = activity
    /**
     * Read when confirm is tapped; if it is null, confirm only dismisses.
     */
    var onConfirm: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogClearHistoryBinding.inflate(LayoutInflater.from(activity), null, false)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)

        //设置自定义内容
        if (content.isNotEmpty()) {
            binding.tvContent.text = content
        }
        if (rightText.isNotEmpty()) {
            binding.tvEnsure.text = rightText
            binding.tvEnsure.setTextColor(Color.WHITE)
        }
        binding.tvCancel.setOnClickListener { dismiss() }
        //dialog设置居中的样式
        val window = window
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent)
            val lp = window.attributes
            lp.gravity = Gravity.CENTER
            // Width is 77.8% of the screen width; for example, a 1080 px screen gives (0.778 *
            // 1080).toInt() = 840 px.
            lp.width = (0.778f * DisplayUtil.getScreenWidth()).toInt()
            window.attributes = lp
        }
        binding.tvEnsure.setOnClickListener {
            onConfirm?.invoke()
            dismiss()
        }
    }
}
