/*
 * Turns toggle-group checks into the route screen's travel mode string, walking, cycling or
 * driving, and logs each choice to analytics.
 */
package app.route

import analytics.EventTracker
import com.google.android.material.button.MaterialButtonToggleGroup
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.route.FindRoutesActivity

class TravelModeListener(
    val activity: FindRoutesActivity,
) : MaterialButtonToggleGroup.OnButtonCheckedListener {

    override fun onButtonChecked(
        group: MaterialButtonToggleGroup?,
        checkedId: Int,
        isChecked: Boolean,
    ) {
        // Uncheck callbacks are ignored, so the mode follows the button that just became checked;
        // unknown ids change nothing.
        when (checkedId) {
            R.id.iv_walk -> {
                if (isChecked) {
                    activity.travelMode = "walking"
                    EventTracker.logEvent("route_finder_page_click", "walk")
                }
            }

            R.id.iv_cycle -> {
                if (isChecked) {
                    activity.travelMode = "cycling"
                    EventTracker.logEvent("route_finder_page_click", "cycling")
                }
            }

            R.id.iv_drive -> {
                // The mode is set before the flag test, so it changes whether or not the selection
                // is logged.
                if (isChecked) {
                    activity.travelMode = "driving"
                    // When the flag is set, this selection is not logged and the flag is cleared.
                    if (activity.isDrivingMode) {
                        activity.isDrivingMode = false
                    } else {
                        EventTracker.logEvent("route_finder_page_click", "drive")
                    }
                }
            }
        }
    }
}
