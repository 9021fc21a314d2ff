/*
 * Opens LocationHistoryActivity for the user's own account, passing the name and avatar colour as
 * intent extras.
 */
package app.location.sharing

import android.content.Intent
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.LocationHistoryActivity
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.LocationSharingActivity

internal class StartHistoryActivity(
  private val activity: LocationSharingActivity,
  private val name: String,
  private val avatarColor: String
) {
  suspend fun run() {
    val ctx = activity.currentActivity
    val intent = Intent(ctx, LocationHistoryActivity::class.java)
    intent.putExtra("EXTRA_NAME", name)
    // The user id extra is the literal text "null", not a null value, so the receiving screen gets
    // a non-null string.
    intent.putExtra("EXTRA_USER_ID", "null")
    intent.putExtra("EXTRA_AVATAR_COLOR", avatarColor)
    activity.startActivity(intent)
  }
}
