/*
 * Handles a tap on a contact row. It logs whether the tap came from the plain list or from search,
 * then shows an interstitial ad and hands the fragment and the tapped item to a DispatchRunnable.
 */
package app.dialer.handlers

import analytics.EventTracker
import app.listener.ValueCallback
import app.model.ContactListItem
import app.runner.DispatchRunnable
import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.ContactFragment
import com.syvetor.mobile.number.locationfinder.callerid.ad.AdHelper

class ContactItemClickHandler(private val fragment: ContactFragment) : ValueCallback<ContactListItem> {
    override fun onValue(value: Any) {
        val item = value as ContactListItem
        val text: CharSequence = fragment.binding.etSearch.text
        // An empty search box means the tap came from the plain list; any text means it came from
        // search results.
        if (text.length == 0) {
            EventTracker.logEvent("contacts_tab_click", "contact_click")
        } else {
            EventTracker.logEvent("contacts_tab_click", "search_click")
        }
        AdHelper.showInterstitialAd(
            fragment.requireActivity(), "Inter_ContactsClick",
            DispatchRunnable(19, fragment, item)
        )
    }
}
