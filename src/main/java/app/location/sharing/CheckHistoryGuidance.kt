/*
 * Shows the location-history guide at most once: a stored flag ends the call early, the guide
 * appears on the main thread only when the account is linked or either counter exceeds the
 * threshold, and the flag is saved only after that.
 */
package app.location.sharing

import android.content.Context
import app.api.PrefUtils
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.LocationSharingActivity
import com.syvetor.mobile.number.locationfinder.callerid.location.vm.LocationMapViewModel
import com.syvetor.mobile.number.locationfinder.callerid.main.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckHistoryGuidance(
    private val activity: LocationSharingActivity
) {

    suspend operator fun invoke() {
        val currentActivity = activity.currentActivity
        val prefs = currentActivity.getSharedPreferences("RealLocation", Context.MODE_PRIVATE)
        // A missing key counts as not yet shown.
        val alreadyShown = if (prefs.contains("HAS_SHOWN_GUIDE_HISTORY")) {
            prefs.getBoolean("HAS_SHOWN_GUIDE_HISTORY", false)
        } else {
            false
        }

        if (alreadyShown) {
            return
        }

        val threshold = 1

        // Each counter must reach at least 2 to pass; for example, requestCount 2 passes and 1
        // does not.
        if (HomeActivity.accountLinked || LocationMapViewModel.requestCount > threshold || LocationMapViewModel.retryCount > threshold) {
            val guideTask = ShowGuideTask(activity)

            // The guide changes view visibility, so it is switched to the main dispatcher.
            withContext(Dispatchers.Main) {
                guideTask()
            }

            // Nothing is written when the condition fails, so later calls check again.
            val editor = PrefUtils.getPrefsEditor(currentActivity)
            editor.putBoolean("HAS_SHOWN_GUIDE_HISTORY", true)
            editor.commit()
        }
    }
}
