package com.syvetor.mobile.number.locationfinder.callerid.dialer.view

import com.syvetor.mobile.number.locationfinder.callerid.util.CountryPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** A dialer-style pick: stores it (1-based, as the call log and the dialpad read it) and marks it. */
suspend fun themeClickCoroutine(fragment: ThemeFragment, position: Int) {
    CountryPrefs(fragment.requireContext())
    CountryPrefs.preferences.edit().putInt("selected dialer theme index", position + 1).apply()
    withContext(Dispatchers.Main) {
        fragment.dialerAdapter.selectedIndex = position
        fragment.dialerAdapter.notifyDataSetChanged()
    }
}

/** A dialpad button-style pick: stores it (1-based) and marks it. */
suspend fun buttonStyleClickCoroutine(fragment: ThemeFragment, position: Int) {
    CountryPrefs(fragment.requireContext())
    CountryPrefs.preferences.edit().putInt("selected button style index", position + 1).apply()
    withContext(Dispatchers.Main) {
        fragment.dialpadAdapter.selectedIndex = position
        fragment.dialpadAdapter.notifyDataSetChanged()
    }
}
