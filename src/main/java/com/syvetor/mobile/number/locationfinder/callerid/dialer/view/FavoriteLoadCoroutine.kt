/*
 * Refreshes the favorite fragment's contacts through its view model, passing true as the second
 * argument.
 */
package com.syvetor.mobile.number.locationfinder.callerid.dialer.view

import androidx.fragment.app.FragmentActivity

suspend fun favoriteLoadCoroutine(
    fragment: FavoriteFragment,
    activity: FragmentActivity
) {
    fragment.contactViewModel.refreshContacts(activity, true)
}
