/*
 * Starts an address search when the keyboard's search action fires.
 */
package app.route

import android.view.KeyEvent
import android.widget.TextView
import com.syvetor.mobile.number.locationfinder.callerid.route.SearchPlacesActivity

class SearchSubmitListener(
    val activity: SearchPlacesActivity,
) : TextView.OnEditorActionListener {

    override fun onEditorAction(
        view: TextView?,
        actionId: Int,
        event: KeyEvent?,
    ): Boolean {
        // 3 is EditorInfo.IME_ACTION_SEARCH; returning false leaves the event unconsumed for
        // default handling.
        if (actionId == 3) {
            activity.searchAddress()
        }
        return false
    }
}
