/*
 * Reacts to configuration-change broadcasts by reading the app's current orientation rather than
 * the intent. In portrait, a shown overlay is re-added through showOverlay with a null view and
 * focus off. In any other orientation, a shown and attached overlay view is only hidden with GONE,
 * not removed.
 */
package app.dao

import appbase.AppContext

import android.view.View
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.Configuration.ORIENTATION_PORTRAIT

class OrientationChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (AppContext.context.getResources().getConfiguration().orientation) {
            ORIENTATION_PORTRAIT -> if (CallUiHelper.shown) CallUiHelper.showOverlay(
                null,
                false
            )
            else -> {
                if (CallUiHelper.shown && CallUiHelper.attached) CallUiHelper.overlayView
                    ?.let {
                        it.visibility = View.GONE
                    }
            }


        }
    }
}
