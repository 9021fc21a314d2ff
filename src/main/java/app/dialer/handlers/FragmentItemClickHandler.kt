/*
 * Opens the tapped contact's location screen once the interstitial ad step runs its Runnable, and
 * passes the contact's entity along as an extra.
 */
package app.dialer.handlers

import android.content.Intent
import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.NumberLocationActivity
import app.listener.ValueCallback
import app.model.ContactListItem
import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.ContactFragment
import com.syvetor.mobile.number.locationfinder.callerid.ad.AdHelper

class FragmentItemClickHandler(private val fragment: ContactFragment) : ValueCallback<ContactListItem> {
    override fun onValue(value: Any) {
        // Same ad placement as the contact click, then the contact's location screen; no
        // analytics event.
        val item = value as ContactListItem
        AdHelper.showInterstitialAd(fragment.requireActivity(), "Inter_ContactsClick", Runnable {
            val intent = Intent(fragment.activity, NumberLocationActivity::class.java)
            intent.putExtra("contact entity", item.entity)
            // The result comes back to this fragment under request code 275, and the entity
            // travels under the key "contact entity".
            fragment.startActivityForResult(intent, 275)
        })
    }
}
