package app.dialer.handlers

import android.animation.ValueAnimator
import app.ui.setVisible
import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.CallActivity

/**
 * Listener đặc biệt được sử dụng để ẩn nút mở bàn quay số khi animation hoàn thành.
 *
 * @param activity Activity chứa bàn quay số
 */
class DialpadHideListener(
    private val activity: CallActivity
) : ValueAnimator.AnimatorUpdateListener {
    
    /**
     * Runs only on the frame where the fraction reaches 1, and skips work once the activity is
     * gone.
     */
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Khi animation hoàn tất và activity chưa bị hủy
        if (animator.animatedFraction >= 1f && !activity.isActivityGone) {
            // Ẩn nút mở bàn phím
            activity.binding.ivDialpad.setVisible(false)
        }
    }
}
