package app.dialer.handlers

import android.animation.ValueAnimator
import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.CallActivity

/**
 * Listener được sử dụng để cập nhật màu nền của bàn quay số khi hiệu ứng chuyển đổi diễn ra.
 *
 * @param activity Activity chứa bàn quay số
 */
class DialpadColorListener(
    private val activity: CallActivity
) : ValueAnimator.AnimatorUpdateListener {
    
    /**
     * The driving animator must be an ARGB animator, since its value is cast to Int.
     */
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Lấy giá trị màu hiện tại
        val color = animator.animatedValue as Int
        
        // Cập nhật màu cho overlay
        activity.binding.fgDialpad.setBackgroundColor(color)
        
        // Cập nhật alpha dựa trên phần trăm hoàn thành animation
        activity.binding.fgDialpad.alpha = animator.animatedFraction
    }
}
