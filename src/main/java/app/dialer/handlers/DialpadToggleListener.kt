package app.dialer.handlers

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.PathInterpolator
import app.device.DisplayUtil
import app.ui.setVisible
import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.CallActivity

/**
 * Listener được sử dụng để tạo hiệu ứng đóng bàn quay số.
 *
 * @param activity Activity chứa bàn quay số
 * @param mode Mode của listener (đóng bàn phím hoặc hoàn tất việc đóng)
 */
class DialpadToggleListener(
    private val activity: CallActivity,
    private val mode: Int
) : ValueAnimator.AnimatorUpdateListener {
    
    /**
     * Each update of the driving animator re-checks mode, so one instance only ever runs one
     * branch; MODE_CLOSE drives the close button scale, any other mode acts as the finishing step.
     */
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
            // Mode đóng bàn phím
            MODE_CLOSE -> {
                // The driving animator must produce Float values, or this cast throws.
                val scale = animator.animatedValue as Float
                activity.binding.ivDialpadClose.scaleX = scale
                activity.binding.ivDialpadClose.scaleY = scale
                
                // Khi scale <= 0.75f thì thực hiện hiệu ứng đóng bàn phím
                if (scale <= 0.75f) {
                    // Every update with scale at or below 0.75 re-enters this block and starts a
                    // new animator set, so the block runs more than once unless the driver stops
                    // or skips past 0.75 quickly.
                    activity.binding.bgDialpadClose.setVisible(false)
                    
                    // Hiệu ứng hiện lại nút dialpad
                    val alphaShow = ObjectAnimator.ofFloat(
                        activity.binding.ivDialpad, 
                        "alpha", 
                        0f, 1f
                    ).apply {
                        // Icon fades in over 200 ms after a 300 ms delay, ending at 500 ms, the
                        // same total as the set.
                        duration = DIALPAD_HIDE_DURATION
                        startDelay = DIALPAD_HIDE_DELAY
                    }
                    
                    // Hiệu ứng ẩn dần overlay
                    val alphaHide = ObjectAnimator.ofFloat(
                        activity.binding.bgDialpadMask,
                        "alpha",
                        1f, 0f
                    ).apply {
                        // Overlay fades out over the first 300 ms while the icon is still hidden.
                        duration = DIALPAD_HIDE_DELAY
                    }
                    
                    // Hiệu ứng thu nhỏ view
                    val reveal = ViewAnimationUtils.createCircularReveal(
                        activity.binding.clDialpad,
                        (activity.binding.clDialpad.width - DisplayUtil.dpToPx(60f)).toInt(),
                        (activity.binding.clDialpad.height - DisplayUtil.dpToPx(90f)).toInt(),
                        activity.binding.clDialpad.height * 1.414f,  // sqrt(2)
                        0f
                    )
                    
                    // Hiệu ứng thay đổi màu
                    val colorAnim = ValueAnimator.ofArgb(
                        Color.parseColor("#091521"),
                        Color.parseColor("#00B031")
                    ).apply {
                        addUpdateListener(DialpadColorListener(activity))
                    }
                    
                    // Hiệu ứng scale Y
                    val scaleY = ObjectAnimator.ofFloat(
                        activity.binding.clDialpad,
                        "scaleY",
                        1.0f, 1.1f
                    )
                    
                    // Hiệu ứng translate Y
                    val translateY = ObjectAnimator.ofFloat(
                        activity.binding.clDialpad,
                        "translationY",
                        0f, 60f
                    )
                    
                    // Kết hợp các hiệu ứng
                    val animatorSet = AnimatorSet().apply {
                        // The duration set here overrides each child's own duration, so all six
                        // run 500 ms; only the start delay of alphaShow still applies.
                        playTogether(reveal, colorAnim, scaleY, translateY, alphaShow, alphaHide)
                        duration = DIALPAD_ANIMATION_DURATION
                        interpolator = PathInterpolator(0.33f, 0f, 0.08f, 0.99f)
                    }
                    
                    // The listener added below is attached after start, so the finishing step
                    // reads frames from the already running color animator.
                    animatorSet.start()
                    
                    // Thêm listener để hoàn tất việc đóng khi animation gần xong
                    colorAnim.addUpdateListener(DialpadToggleListener(activity, MODE_CLOSE_END))
                }
            }
            
            // Hoàn tất việc đóng bàn phím
            else -> {
                // Khi animation gần hoàn thành
                if (animator.animatedFraction > 0.99f && !activity.isActivityGone) {
                    // Đặt lại scale
                    activity.binding.ivDialpad.scaleX = 1f
                    // Scale is reset before hiding so the icon has normal size when shown again
                    // later.
                    activity.binding.ivDialpad.scaleY = 1f
                    
                    // Ẩn nút mở bàn phím
                    activity.binding.ivDialpad.setVisible(false)
                    
                    // Ẩn group bàn phím
                    activity.binding.groupDialpad.setVisible(false)
                    
                    // Hiện lại nút hiện bàn phím ở màn hình call log
                    val fragment = activity.callLogFragment
                    // The fragment binding is only touched when its view exists, since a detached
                    // fragment has no views to update.
                    if (fragment.view != null) {
                        fragment.binding.ivDialpad.visibility = View.VISIBLE
                    }
                    
                    // Hiện lại nút bàn phím nếu đang ở trạng thái tìm kiếm
                    val isSearching = activity.binding.groupSearch.visibility == View.VISIBLE
                    // When the search group is visible the icon is shown again, overriding the
                    // hide a few lines above.
                    if (isSearching) {
                        activity.binding.ivDialpad.setVisible(true)
                    }
                }
            }
        }
    }
    
    /**
     * Durations must keep HIDE_DELAY plus HIDE_DURATION equal to ANIMATION_DURATION, here 300 +
     * 200 = 500 ms.
     */
    companion object {
        // Mode cho hiệu ứng đóng bàn quay số
        private const val MODE_CLOSE = 0
        
        // Mode hoàn tất việc đóng bàn quay số
        private const val MODE_CLOSE_END = 1
        
        // Thời gian animation cho hiệu ứng
        private const val DIALPAD_ANIMATION_DURATION = 500L
        private const val DIALPAD_HIDE_DURATION = 200L
        private const val DIALPAD_HIDE_DELAY = 300L
    }
}
