/*
 * Suspending refresh for LiveThemesAdapter: it reads the caller-ID flag and edge-lighting settings
 * on the calling dispatcher, then passes them to updateState on the main thread.
 */
package app.preview

import androidx.fragment.app.Fragment
import app.dao.EdgeSettings
import app.ui.isFragmentActive
import com.syvetor.mobile.number.locationfinder.callerid.util.CountryPrefs
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity
import com.syvetor.mobile.number.locationfinder.callerid.theme.LiveThemesAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LiveThemesAdapter.updateViewParams(
    fragment: Fragment?,
    activity: BaseActivity?,
) {
    val callerIdEnabled = lazyLoader.let { CountryPrefs.isCallerIdEnabled() }
    val selectedThemeId = EdgeSettings.borderColorGroupId
    val borderSpeed = EdgeSettings.borderSpeed
    val clockwise = EdgeSettings.isClockwise
    withContext(Dispatchers.Main) {
        // A null host is not checked; a removed fragment or gone activity skips the update, so
        // nothing touches a dead UI.
        if (fragment != null && !fragment.isFragmentActive()
            || activity != null && activity.isActivityGone()) {
            return@withContext
        }
        updateState(callerIdEnabled, selectedThemeId, borderSpeed, clockwise)
    }
}
