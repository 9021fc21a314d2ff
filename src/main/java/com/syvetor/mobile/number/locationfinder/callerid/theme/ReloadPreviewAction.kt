/*
 * Reruns the preview activity's permission check each time it is invoked.
 */
package com.syvetor.mobile.number.locationfinder.callerid.theme

class ReloadPreviewAction (private val activity: PreviewELActivity) : () -> Unit {
    override fun invoke() {
        PreviewELActivity.checkSamsungPermissions(activity)
    }
}
