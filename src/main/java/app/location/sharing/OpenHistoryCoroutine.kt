/*
 * Reads the saved account and avatar colour for the current activity on the caller's dispatcher,
 * then starts the history screen on the main dispatcher.
 */
package app.location.sharing

import com.syvetor.mobile.number.locationfinder.callerid.location.activity.LocationSharingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OpenHistoryCoroutine(private val activity: LocationSharingActivity) {
  suspend fun run() {
    val ctx = activity.currentActivity
    val savedAccount = activity.getSavedAccount(ctx)
    val avatarColor = activity.getOrCreateAvatarColor(ctx)
    withContext(Dispatchers.Main) {
      StartHistoryActivity(activity, savedAccount, avatarColor).run()
    }
  }
}
