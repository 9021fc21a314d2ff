/*
 * Works out which edge-lighting item should show as selected and applies it to the theme
 * fragment's adapter. run compares the fragment's items with the stored border color group id. It
 * clears the choice when overlays are not allowed or caller id is off, then switches to the main
 * thread to update the adapter.
 */
package app.dialer.handlers

import android.content.Context
import android.os.Build
import android.provider.Settings
import app.dao.EdgeSettings
import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.ThemeFragment
import com.syvetor.mobile.number.locationfinder.callerid.util.CountryPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshElCoroutine(
    private val context: Context,
    private val fragment: ThemeFragment,
) {
    class RefreshElUpdateTask(
        private val fragment: ThemeFragment,
        private val selected: Int,
    ) {
        fun run() {
            fragment.elAdapter.selectedPosition = selected
            fragment.elAdapter.notifyDataSetChanged()
        }
    }

    suspend fun run() {
        var selected = -1
        val id = EdgeSettings.borderColorGroupId
        // The loop has no break, so the last matching index wins; if items 1 and 3 both match,
        // selected ends as 3, and it stays -1 when nothing matches.
        for (i in fragment.elItems.indices) {
            if (fragment.elItems[i].themeEntity != null) {
                if (fragment.elItems[i].themeEntity!!.themeId == id) {
                    selected = i
                }
            } else {
                if (fragment.elItems[i].edgeLightingColorGroup?.id == id) {
                    selected = i
                }
            }
        }
        // Below Android M no overlay permission check is made, and the branch is taken.
        if (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) Settings.canDrawOverlays(
                fragment.binding.root.context
            ) else true
        ) {
            // constructed before the static check below
            CountryPrefs(context)
            if (!CountryPrefs.isCallerIdEnabled()) {
                selected = -1
            }
        } else {
            selected = -1
        }
        // The adapter is only changed on the main thread.
        withContext(Dispatchers.Main) {
            RefreshElUpdateTask(fragment, selected).run()
        }
    }
}
