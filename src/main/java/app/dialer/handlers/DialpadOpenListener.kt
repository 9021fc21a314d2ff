package app.dialer.handlers

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.ViewAnimationUtils
import android.view.animation.PathInterpolator
import app.device.DisplayUtil
import app.ui.setVisible
import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.CallActivity

/**
 * Listener được sử dụng để tạo hiệu ứng mở bàn quay số.
 *
 * @param activity Activity chứa bàn quay số
 */
class DialpadOpenListener(
    private val activity: CallActivity
) : ValueAnimator.AnimatorUpdateListener {
    
    /**
     * Mirror of the closing effect: the same centre, radius and timings, with start and end values
     * swapped.
     */
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val scale = animator.animatedValue as Float
        
        // Cập nhật scale cho nút mở bàn phím
        activity.binding.ivDialpad.scaleX = scale
        // The driving animator must produce Float values for this cast.
        activity.binding.ivDialpad.scaleY = scale
        
        // Khi scale <= 0.75f thì thực hiện hiệu ứng mở bàn phím
        if (scale <= 0.75f) {
            // Ẩn overlay và hiện bàn phím
            activity.binding.bgDialpad.setVisible(false)
            // The group is made visible before the reveal starts so the circular reveal has a laid
            // out view to clip.
            activity.binding.groupDialpad.setVisible(true)
            
            // Hiệu ứng ẩn nút dialpad
            val alphaHide = ObjectAnimator.ofFloat(
                activity.binding.ivDialpad,
                "alpha",
                1f, 0f
            ).apply {
                // The set's 500 ms duration overrides this value; it takes effect only when this
                // animator runs alone.
                duration = DIALPAD_HIDE_DURATION
            }
            
            // Hiệu ứng hiển thị overlay
            val alphaShow = ObjectAnimator.ofFloat(
                activity.binding.bgDialpadMask,
                "alpha",
                0f, 1f
            ).apply {
                duration = DIALPAD_HIDE_DELAY
                // Overlay appears after a 200 ms delay and ends at 500 ms, the same total as the
                // set.
                startDelay = DIALPAD_HIDE_DURATION
            }
            
            // Hiệu ứng mở rộng bàn phím
            val reveal = ViewAnimationUtils.createCircularReveal(
                activity.binding.clDialpad,
                (activity.binding.clDialpad.width - DisplayUtil.dpToPx(60f)).toInt(),
                (activity.binding.clDialpad.height - DisplayUtil.dpToPx(90f)).toInt(),
                0f,
                activity.binding.clDialpad.height * 1.414f  // scale factor sqrt(2)
            )
            
            // Hiệu ứng thay đổi màu
            val backColor = ValueAnimator.ofArgb(
                Color.parseColor("#00B031"),
                Color.parseColor("#091521")
            ).apply {
                addUpdateListener(DialpadColorListener(activity))
                // Hides the open icon on the final frame, after the alpha fade has already made it
                // invisible.
                addUpdateListener(DialpadHideListener(activity))
            }
            
            // Hiệu ứng scale Y của bàn phím
            val scaleY = ObjectAnimator.ofFloat(
                activity.binding.clDialpad,
                "scaleY",
                1.1f, 1.0f
            )
            
            // Hiệu ứng dịch chuyển Y
            val translateY = ObjectAnimator.ofFloat(
                activity.binding.clDialpad,
                "translationY",
                60f, 0f
            )
            
            // Kết hợp các hiệu ứng
            AnimatorSet().apply {
                playTogether(reveal, backColor, scaleY, translateY, alphaHide, alphaShow)
                duration = DIALPAD_ANIMATION_DURATION
                interpolator = PathInterpolator(0.33f, 0f, 0.08f, 0.99f)
                start()
            }
        }
    }
    
    companion object {
        // Thời gian animation cho hiệu ứng
        private const val DIALPAD_ANIMATION_DURATION = 500L
        private const val DIALPAD_HIDE_DURATION = 200L
        private const val DIALPAD_HIDE_DELAY = 300L
    }
}
