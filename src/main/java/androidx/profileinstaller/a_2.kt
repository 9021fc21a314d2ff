/*
 * Opens the number-location screen for one call-log entry: the task holds a fragment, a list and a
 * position, and when run it looks up the contact for that entry's phone number and starts
 * NumberLocationActivity for a result.
 */
package androidx.profileinstaller

import android.content.Intent
import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.CallLogFragment
import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.NumberLocationActivity
import com.syvetor.mobile.number.locationfinder.callerid.enity.ContactsEntity
import model.CallLogEntry

// Runs one of several task bodies, selected by [kind].
class a_2 : Runnable {
    @JvmField val kind: Int
    @JvmField val target: Any?
    @JvmField val index: Int
    @JvmField val payload: Any?

    constructor(
        target: Any?,
        index: Int,
        payload: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.target = target
        this.index = index
        this.payload = payload
    }

    /**
     * Takes the same values as the first constructor but with payload and index swapped in the
     * argument order, so each caller must match the order it passes.
     */
    constructor(
        target: Any?,
        payload: Any?,
        index: Int,
        kind: Int
    ) {
        this.kind = kind
        this.target = target
        this.payload = payload
        this.index = index
    }

    override fun run() {
        // With only an else branch, every kind value, including 0, runs the call-log body.
        when (kind) {
            // Kinds 0-2 (profile installer, AppLovin and InMobi internals) are cut: no app code builds them.
            else -> {
                val fragment = target as CallLogFragment
                val callLogList = payload as ArrayList<*>
                val intent = Intent(fragment.activity, NumberLocationActivity::class.java)
                // Only open the entry when the position is still inside the list.
                if (callLogList.lastIndex >= index) {
                    val activity = fragment.activity
                    // Spaces are stripped before the lookup, so "12 34" is searched as "1234".
                    val phoneNumber = (callLogList[index] as CallLogEntry).phoneNumber
                    intent.putExtra(
                        "contact entity",
                        ContactsEntity.lookupByNumber(activity, phoneNumber.replace(" ", ""))
                    )
                    fragment.startActivityForResult(intent, 275)
                }
            }
        }
    }
}
