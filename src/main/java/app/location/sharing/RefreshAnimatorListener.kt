/*
 * Resets the refresh icon's rotation to zero when its animation is cancelled, so a cancelled spin
 * leaves no tilt; the other callbacks do nothing.
 */
package app.location.sharing

import android.animation.Animator
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.LocationSharingActivity

internal class RefreshAnimatorListener(private val activity: LocationSharingActivity) : Animator.AnimatorListener {
  override fun onAnimationCancel(animator: Animator) {
    activity.binding?.ivRefresh?.rotation = 0f
  }

  override fun onAnimationEnd(animator: Animator) {
  }

  override fun onAnimationRepeat(animator: Animator) {
  }

  override fun onAnimationStart(animator: Animator) {
  }
}
