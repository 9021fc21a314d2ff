/*
 * Adapts a call-log row click to a_2, giving it the fragment, the position, the whole call list
 * and the fixed argument 3. It runs a_2 straight away on the calling thread.
 */
package com.syvetor.mobile.number.locationfinder.callerid.dialer.view

import androidx.profileinstaller.a_2
import app.listener.OnItemClickListener
import model.CallLogEntry

/** A call-log row's location icon: opens the number's location (a_2 kind 3). */
class CallLogClickListener(
    private val fragment: CallLogFragment,
    private val callLogs: ArrayList<CallLogEntry>,
) : OnItemClickListener {
    override fun onItemClick(position: Int) {
        a_2(fragment, position, callLogs, 3).run()
    }
}
