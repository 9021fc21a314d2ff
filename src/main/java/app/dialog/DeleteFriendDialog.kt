package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import app.device.DisplayUtil
import app.ui.QueuedDialog
import app.ui.setOnClickAction
import com.syvetor.mobile.number.locationfinder.callerid.databinding.DialogDeleteFriendBinding

/**
 * The delete button does not dismiss; onConfirm receives the dialog and must dismiss it itself, so
 * it can keep it open while work runs.
 */
class DeleteFriendDialog(
    activity: AppCompatActivity,
    private val onConfirm: (Dialog) -> Unit,
    private val onCancel: () -> Unit
) : QueuedDialog(activity) {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { DialogDeleteFriendBinding.inflate(layoutInflater) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // 设置宽度
        window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            attributes = attributes.apply {
                gravity = Gravity.CENTER
                width = DisplayUtil.dpToPx(280f)
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            setCanceledOnTouchOutside(false)
        }
        // Runs only on cancel (back key); the reject button calls dismiss and skips onCancel.
        setOnCancelListener {
            onCancel.invoke()
        }
        binding.tvReject.setOnClickAction {
            dismiss()
        }
        binding.tvDelete.setOnClickAction {
            onConfirm.invoke(this)
        }

    }

}
