package app.streetview

import android.view.View
import androidx.core.content.ContextCompat
import app.ui.setOnClickAction
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.streetview.StreetViewActivity

/**
 * When fullscreen is true the button is given the enter action, and when false it is given the
 * exit action.
 */
class FullScreenStateHandler(private val activity: StreetViewActivity) : (Boolean) -> Unit {
    override fun invoke(fullscreen:Boolean) {
        if (fullscreen){
            // Restores the visibility saved in pendingId; with nothing saved (the first delivery) the
            // location button keeps the visibility onCreate gave it.
            activity.pendingId?.let { activity.binding.ivMyLocation.visibility = it }
            activity.binding.btnFullScreenSwitcherAsv
                .setImageDrawable(ContextCompat.getDrawable(activity.currentActivity,R.mipmap.ic_fullscreen))
            activity.binding.btnFullScreenSwitcherAsv.setOnClickAction(FullScreenEnterAction(activity))
        }else{
            // Remember the location button's visibility so it can be restored later
            activity.pendingId = activity.binding.ivMyLocation.visibility
            activity.binding.ivMyLocation.visibility = View.GONE
            activity.binding.btnFullScreenSwitcherAsv
                .setImageResource(R.mipmap.ic_exit_fullscreen)
            activity.binding.btnFullScreenSwitcherAsv.setOnClickAction(FullScreenExitAction(activity))
        }
    }
}
