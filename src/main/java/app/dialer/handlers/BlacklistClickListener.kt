package app.dialer.handlers

import android.app.AlertDialog
import android.view.View
import com.syvetor.mobile.number.locationfinder.callerid.databinding.DialogAddBlackListBinding
import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.ContactDetailActivity
import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils

/**
 * Listener được sử dụng cho nút xác nhận thêm vào danh sách đen.
 *
 * @param binding Binding của dialog
 * @param activity Activity hiện tại
 * @param dialog Dialog chứa các view
 */
class BlacklistClickListener(
    private val binding: DialogAddBlackListBinding,
    private val activity: ContactDetailActivity,
    private val dialog: AlertDialog
) : View.OnClickListener {
    
    /**
     * The dialog is dismissed right away, without waiting for the background add to finish.
     */
    override fun onClick(view: View) {
        // Ẩn bàn phím
        PhoneUtils.hideKeyboard(view)
        
        // Lấy số và tên từ input
        val phoneNumber = binding.etNumber.text.toString()
        // An empty name falls back to the number, so the entry always has a label; a blank name
        // with spaces is kept.
        val name = binding.etName.text.toString().let { 
            if (it.isEmpty()) phoneNumber else it 
        }
        
        // Thêm vào danh sách đen trong background
        PhoneUtils.loadInBackground(
            activity.currentActivity, 
            phoneNumber, 
            name
        ) {
            // Runs after the background work; the dialog is already dismissed by then.
            activity.onBlacklistAdded()
        }
        
        // Đóng dialog
        dialog.dismiss()
    }
}
