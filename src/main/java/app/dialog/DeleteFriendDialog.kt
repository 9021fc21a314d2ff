/*
 * Asks the user to confirm deleting a friend, showing that friend's name, initial and coloured
 * marker icon when one is passed in. The delete button hands the dialog to onConfirm without
 * closing it, the reject button just dismisses, and a cancel such as the back key calls onCancel.
 * Touches outside the 280 dp wide centered window are ignored.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.graphics.Color
import androidx.appcompat.app.AppCompatActivity
import app.device.DisplayUtil
import app.ui.QueuedDialog
import app.ui.setOnClickAction
import com.syvetor.mobile.number.locationfinder.callerid.databinding.DialogDeleteFriendBinding
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.FriendBean
import com.syvetor.mobile.number.locationfinder.callerid.location.vm.LocationMapViewModel

class DeleteFriendDialog(
    activity: AppCompatActivity,
    private val onConfirm: (Dialog) -> Unit,
    private val onCancel: () -> Unit,
    private val friend: FriendBean.DataDTO? = null
) : QueuedDialog(activity) {
    /**
     * Created on first access without synchronization; that first access is in onCreate.
     */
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
        // Fires only on cancel, not on dismiss, so the reject button never reaches onCancel.
        setOnCancelListener {
            onCancel.invoke()
        }
        // The friend to delete: name, initial and bubble as in the friend list.
        friend?.let {
            binding.tvName.text = it.displayName
            // take(1) yields an empty string for an empty name instead of throwing.
            binding.tvAcronym.text = it.displayName.take(1).uppercase()
            // A null avatar colour falls back to the fixed #3B6BE8, but the marker icon lookup
            // below still receives the null value.
            binding.tvAcronym.setTextColor(Color.parseColor(it.friendAvatarColor ?: "#3B6BE8"))
            binding.ivAvatar.setImageResource(LocationMapViewModel.getMarkerIconRes(it.friendAvatarColor))
        }
        binding.tvReject.setOnClickAction {
            dismiss()
        }
        binding.tvDelete.setOnClickAction {
            // The dialog stays open here; onConfirm receives it and decides when to dismiss.
            onConfirm.invoke(this)
        }

    }

}
