/*
 * Reads the saved dialer theme from CountryPrefs and marks it as selected in the fragment's
 * dialerAdapter, then redraws the list.
 */
package app.dialer.handlers

import android.content.Context
import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.ThemeFragment
import com.syvetor.mobile.number.locationfinder.callerid.util.CountryPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun refreshDialerTheme(
    context: Context,
    fragment: ThemeFragment,
) {
    // Constructed only to set up the shared preferences read below
    CountryPrefs(context)
    // The saved value is one-based with a default of 1. A stored 3 selects adapter index 2.
    val selectedTheme = CountryPrefs.preferences.getInt("selected dialer theme index", 1)
    // The preference read happens on the caller's dispatcher, and only the adapter change moves to
    // the main thread.
    withContext(Dispatchers.Main) {
        fragment.dialerAdapter.selectedIndex = selectedTheme - 1
        fragment.dialerAdapter.notifyDataSetChanged()
    }
}
