/*
 * Closes the preview activity whatever success value it receives.
 */
package com.syvetor.mobile.number.locationfinder.callerid.theme

class FinishOnResult(private val activity: PreviewELActivity) : (Boolean) -> Unit{
    override fun invoke(success: Boolean) {
        activity.finish()
    }

}
