/*
 * Passes the search text to the contact view model. A null Editable becomes the string "null".
 */
package com.syvetor.mobile.number.locationfinder.callerid.dialer.view

import android.text.Editable

suspend fun contactSearchCoroutine(
    fragment: ContactFragment,
    s: Editable?
) {
    val query = s.toString()
    fragment.contactViewModel.searchContacts(query)
}
