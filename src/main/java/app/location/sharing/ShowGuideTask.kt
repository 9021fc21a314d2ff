/*
 * Reveals the guide view group and logs its display; since it touches views, callers run it on the
 * main thread.
 */
package app.location.sharing

import analytics.EventTracker
import app.ui.setVisible
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.LocationSharingActivity

class ShowGuideTask(private val activity: LocationSharingActivity) {

    suspend operator fun invoke() {
        activity.binding.groupGuide.setVisible(true)
        EventTracker.logEvent("location_history_guide_display")
    }
}
