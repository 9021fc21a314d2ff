/*
 * Saves KEY_CALLER_ID as true in CountryPrefs' preferences with a blocking commit, then switches
 * to the main dispatcher so the fragment's adapter, if set, starts loading themes in the
 * fragment's lifecycle scope; invoke must run inside a coroutine.
 */
package com.syvetor.mobile.number.locationfinder.callerid.theme

import androidx.lifecycle.lifecycleScope
import com.syvetor.mobile.number.locationfinder.callerid.util.CountryPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ThemesCallerIdCoroutine(val themesAct: ThemesAct, val fragment: LiveThemesFragment) {
    suspend fun invoke() {
        themesAct.viewModel.let { CountryPrefs.preferences }.edit().putBoolean("KEY_CALLER_ID", true).commit()
        withContext(Dispatchers.Main) {
            CallerIdRefreshCoroutine(fragment).invokeSuspend()
        }
    }

    class CallerIdRefreshCoroutine(val fragment: LiveThemesFragment) {
        fun invokeSuspend() {
            val liveThemesAdapter = fragment.adapter
            if (liveThemesAdapter != null) {
                liveThemesAdapter.startThemeLoading(fragment.lifecycleScope, fragment = fragment)
            }
        }
    }
}
