/*
 * Click action that hides the map, toggles the view model's full-screen flag and logs a
 * full-screen click event.
 */
package app.streetview

import analytics.EventTracker
import com.syvetor.mobile.number.locationfinder.callerid.streetview.StreetViewActivity

class FullScreenEnterAction(private val activity: StreetViewActivity) : () -> Unit {
    override fun invoke() {
        activity.setMapVisibility(false)
        activity.viewModel.toggleFullScreen()
        EventTracker.logEvent("street_view_page_click", "full_screen")
    }
}
