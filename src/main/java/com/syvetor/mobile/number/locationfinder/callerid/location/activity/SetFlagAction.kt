/*
 * Callback that, when invoked, sets the activity's returnFromGpsSettings flag to true.
 */
package com.syvetor.mobile.number.locationfinder.callerid.location.activity

class SetFlagAction(private val activity: LocationSharingActivity) : () -> Unit
{
    override fun invoke() {
        activity.returnFromGpsSettings = true
    }
}
