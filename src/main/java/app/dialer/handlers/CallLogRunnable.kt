package app.dialer.handlers

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.callLogClickCoroutine
import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.CallLogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.CallLogEntry

/**
 * Runnable khởi chạy coroutine xử lý item trong danh sách lịch sử cuộc gọi
 * trong lifecycleScope của fragment.
 *
 * @property fragment Fragment chứa view
 * @property position Vị trí của item được click
 * @property list Danh sách dữ liệu
 * @property activity Activity chứa fragment
 */
class CallLogRunnable(
    private val fragment: CallLogFragment,
    private val position: Int,
    private val list: ArrayList<CallLogEntry>,
    private val activity: FragmentActivity
) : Runnable {
    
    /**
     * Each run launches a new coroutine on the IO dispatcher; it is cancelled when the fragment
     * lifecycle is destroyed.
     */
    override fun run() {
        // Launch a coroutine to handle call log click operations
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            callLogClickCoroutine(position, list, activity, fragment)
        }
    }
}
