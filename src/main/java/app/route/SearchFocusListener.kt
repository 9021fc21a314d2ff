/*
 * Clears the activity's address-entered flag whenever the search field loses focus; gaining focus
 * leaves it untouched.
 */
package app.route

import android.view.View
import com.syvetor.mobile.number.locationfinder.callerid.route.SearchPlacesActivity

class SearchFocusListener(
    val activity: SearchPlacesActivity,
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            activity.addressEntered = false
        }
    }
}
