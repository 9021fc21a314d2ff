/*
 * A shared no-argument click action that logs the confirm-exit event, then calls finishAll on the
 * shared ActivityTracker.
 */
package com.syvetor.mobile.number.locationfinder.callerid.main

import com.syvetor.mobile.number.locationfinder.callerid.util.ActivityTracker
import analytics.EventTracker

class ConfirmExitAction : () -> Unit {
    override fun invoke() {
        EventTracker.logEvent("exit_page_click", "confirm_exit")
        ActivityTracker.shared.finishAll()
    }

    companion object {
        val instance = ConfirmExitAction()
    }
}
