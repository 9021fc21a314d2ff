package app.location.sharing

import android.content.DialogInterface
import com.syvetor.mobile.number.locationfinder.callerid.theme.LiveThemesFragment

/**
 * A dialog's dismissal refreshes the fragment that showed it. Kind 1: the live-themes list
 * (the overlay-permission dialog of its permission switch).
 */
class FragmentDismissListener(private val fragment: Any, private val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            1 -> (fragment as LiveThemesFragment).refresh()
        }
    }
}
