/*
 * Shows a 280 dp wide, centered message dialog with a title, body and one action button, and
 * optionally a friend row with a circular initial avatar. The row is filled from accountData or
 * friendData; when both are given, friendData's values overwrite the account's. The action button
 * dismisses and then calls action, while the close icon cancels, which reaches onCancel through
 * the cancel listener. Both callbacks default to the no-op EmptyAction2.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import app.device.DisplayUtil
import app.ui.QueuedDialog
import app.ui.setOnClickAction
import app.ui.setVisible
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity
import com.syvetor.mobile.number.locationfinder.callerid.databinding.DialogCommonBinding
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.AccountBean
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.FriendNotificationBean

/**
 * JvmOverloads generates Java constructors that drop the trailing defaulted parameters one by one,
 * from action back to accountData.
 */
class FriendInfoDialog @JvmOverloads constructor(
    mContext: BaseActivity,
    val title: String,
    val content: String,
    val btText: String,
    val accountData: AccountBean.DataDTO? = null,
    val friendData: FriendNotificationBean.DataDTO? = null,
    val onCancel: () -> Unit = EmptyAction2,
    val action: () -> Unit = EmptyAction2
) : QueuedDialog(mContext) {
    val mContext: Context = mContext

    private val binding by lazy { DialogCommonBinding.inflate(LayoutInflater.from(context)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // 设置宽度
        window!!.apply {
            attributes = attributes.apply {
                gravity = Gravity.CENTER
                width = DisplayUtil.dpToPx(280f)
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
        setCanceledOnTouchOutside(false)
        binding.tvTitle.text = title
        binding.tvContent.text = content
        binding.tvAction.text = btText

        binding.tvAction.setOnClickAction {
            // dismiss runs first, so the dialog is already closing when action runs, and
            // dismissing does not trigger onCancel.
            dismiss()
            action.invoke()
        }
        if (accountData != null) {
            binding.groupFriend.setVisible(true)
            // The avatar shows the first letter of the name, uppercased: a name "xyz" gives "X".
            binding.tvAvatar.text = accountData.friendUserName.substring(0, 1).uppercase()
            val color = Color.parseColor(accountData.avatarColor)
            binding.tvAvatar.setTextColor(color)
            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.OVAL
            // The same colour draws the letter and a 1.67 dp ring around a white filled circle.
            drawable.setStroke(DisplayUtil.dpToPx(1.67f), color)
            drawable.setColor(Color.WHITE)
            binding.tvAvatar.setBackgroundDrawable(drawable)
            binding.tvName.text = accountData.friendUserName
        }
        if (friendData != null) {
            binding.groupFriend.setVisible(true)
            binding.tvAvatar.text = friendData.friendUserName.substring(0, 1).uppercase()
            val color = Color.parseColor(friendData.friendAvatarColor)
            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.OVAL
            drawable.setStroke(DisplayUtil.dpToPx(1.67f), color)
            drawable.setColor(Color.WHITE)
            binding.tvAvatar.setBackgroundDrawable(drawable)
            binding.tvAvatar.setTextColor(color)
            binding.tvName.text = friendData.friendUserName
        }
        binding.ivClose.setOnClickAction {
            // cancel rather than dismiss, so the cancel listener below fires and onCancel runs.
            cancel()
        }
        // Set at the end of onCreate; a back-key cancel also reaches this listener.
        setOnCancelListener(DialogInterface.OnCancelListener {
            onCancel.invoke()
        })
    }
}
