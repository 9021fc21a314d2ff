package app.dialer.handlers

import androidx.core.content.res.a_2
import app.listener.ValueCallback
import app.model.ContactListItem
import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.ContactFragment
import com.syvetor.mobile.number.locationfinder.callerid.ad.AdHelper

class FragmentItemClickHandler(private val fragment: ContactFragment) : ValueCallback {
    override fun onValue(value: Any) {
        // Same ad placement as the contact click, but with code 20 and no analytics event.
        AdHelper.showInterstitial(
            fragment.requireActivity(), "Inter_ContactsClick",
            a_2(20, fragment, value as ContactListItem)
        )
    }
}
