/*
 * Records in preferences that the history guide was shown; commit writes synchronously, blocking
 * the calling thread until done.
 */
package app.location.sharing

import com.syvetor.mobile.number.locationfinder.callerid.location.activity.LocationSharingActivity
import app.api.PrefUtils

internal class MarkHistoryGuideShown(private val activity: LocationSharingActivity) {
  suspend fun run() {
    val editor = PrefUtils.getEditor(activity.currentActivity).putBoolean(
      "HAS_SHOWN_GUIDE_HISTORY",
      true
    )
    editor.commit()
  }
}
