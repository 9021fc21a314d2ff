/*
 * Click action that shows the map again, toggles the view model's full-screen flag and logs a
 * cancel-full-screen click event.
 */
package app.streetview

import analytics.EventTracker
import com.syvetor.mobile.number.locationfinder.callerid.streetview.StreetViewActivity

class FullScreenExitAction(private val activity: StreetViewActivity) : () -> Unit {
    override fun invoke() {
        activity.setMapVisibility(true)
        activity.viewModel.toggleFullScreen()
        EventTracker.logEvent("street_view_page_click", "cancel_full_screen")
    }
}
